/*
 * Shows one category row: an upper-cased title, an optional tinted arrow that opens the category,
 * and a horizontal nested list of the category's badges. The adapter must call setSeeAllListener,
 * setColor and setLayoutInflater before bindData, since binding reads all three.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.domain.model.BadgeCategory;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.PreCachingLayoutManager;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;

class BadgeSeeAllViewHolder extends BaseHolder<BadgeCategory> {
    @BindView(R.id.badge_see_all_title_textview)
    TextView titleTextView;

    @BindView(R.id.badge_see_all_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.badge_see_all_arrow)
    ImageView arrowButton;

    @BindView(R.id.badge_see_all_view)
    View view;

    private BadgeSeeAllAdapter.Listener seeAllListener;
    private int color;
    private LayoutInflater layoutInflater;

    BadgeSeeAllViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(final BadgeCategory data) {
        super.bindData(data);
        titleTextView.setText(data.getTitle().toUpperCase());
        // The arrow sends the category hash key as the url argument, with the raw title rather
        // than the upper-cased one.
        arrowButton.setOnClickListener((View v) -> seeAllListener.onParentClicked(data.getHashKey(), data.getTitle()));
        if (data.isChevron()) {
            // Wrapping the background lets the tint apply to it, using the color given through
            // setColor.
            Drawable wrappedDrawable = DrawableCompat.wrap(arrowButton.getBackground());
            DrawableCompat.setTint(wrappedDrawable, color);
            arrowButton.setBackground(wrappedDrawable);
            arrowButton.setVisibility(View.VISIBLE);
        } else {
            arrowButton.setVisibility(View.GONE);
        }
        // The view is hidden for the row at position 0 and shown for every other row.
        if (getAdapterPosition() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // A new adapter and layout manager are built on every bind, so a recycled holder does not
        // keep the badges of the row it showed before.
        BadgeAdapter adapter = new BadgeAdapter(layoutInflater, seeAllListener);
        adapter.setDataSource(data.getBadgeEntities());

        recyclerView.setLayoutManager(new PreCachingLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // With nested scrolling off, the inner horizontal list does not dispatch its scrolls to
        // the outer vertical list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    void setSeeAllListener(BadgeSeeAllAdapter.Listener seeAllListener) {
        this.seeAllListener = seeAllListener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }
}
