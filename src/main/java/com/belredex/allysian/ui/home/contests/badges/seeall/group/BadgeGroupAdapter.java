/*
 * Shows badges in the group grid, widening the items that fall in an incomplete last row. The
 * activity calls setWidth with the normal item width, the last-row width and the last-row item
 * count before handing over data. Each bind then compares the position with the item count to
 * choose between the two widths, and always gives the title and description the normal width.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;
import com.belredex.allysian.ui.home.contests.badges.BadgeViewHolder;

class BadgeGroupAdapter extends BadgeAdapter {

    private boolean span = false;
    private int width;
    private int columns;
    private int defaultWidth;
    private BadgeListener badgeListener;

    /**
     * spanned goes to each BadgeViewHolder unchanged; the listener is also kept here, since the
     * holders created below get it directly.
     */
    BadgeGroupAdapter(LayoutInflater inflater, boolean spanned, BadgeListener listener) {
        super(inflater, listener);
        this.badgeListener = listener;
        this.span = spanned;
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false lets the RecyclerView attach the view and give it the
        // GridLayoutManager params that the width code casts to.
        View view = layoutInflater.inflate(R.layout.badge_view_holder, parent, false);
        BadgeViewHolder holder = new BadgeViewHolder(view, span);
        holder.setListener(badgeListener);
        return holder;
    }

    void setWidth(int defaultColumn, int width, int columns) {
        this.defaultWidth = defaultColumn;
        this.width = width;
        this.columns = columns;
    }

    @Override
    public void onBindViewHolder(BadgeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int itemCount = getItemCount();
        // With columns 2, the last two positions get the wide width; with 1, only the last one
        // does. With 3, every item, including the last row, gets the default width. For example,
        // with 8 items, positions 6 and 7 are widened.
        if (position == itemCount - 1 && columns == 2) {
            setupWidth(holder);
        } else if (position == itemCount - 2 && columns == 2) {
            setupWidth(holder);
        } else if (position == itemCount - 1 && columns == 1) {
            setupWidth(holder);
        } else {
            setupDefaultLayoutParams(holder);
        }
        // Title and description always take the default width, even inside a widened item, and are
        // centred by their layout gravity.
        setupTextViewLayoutParams(holder);
    }

    private void setupTextViewLayoutParams(BadgeViewHolder badgeViewHolder) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(defaultWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        badgeViewHolder.descriptionTextView.setLayoutParams(layoutParams);
        badgeViewHolder.titleTextView.setLayoutParams(layoutParams);
    }

    private void setupWidth(RecyclerView.ViewHolder viewHolder) {
        // The cast holds only while the RecyclerView uses a GridLayoutManager. Every bind path
        // rewrites the width, so a recycled view never keeps an earlier wide width.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        layoutParams.width = width;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    private void setupDefaultLayoutParams(RecyclerView.ViewHolder viewHolder) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        layoutParams.width = defaultWidth;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }
}
