/*
 * Creates each BadgeViewHolder from the badge layout and hands it the click listener and the span
 * flag; what a cell then shows is decided in BadgeViewHolder.
 */
package com.belredex.allysian.ui.home.contests.badges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.base.BaseAdapter;

public class BadgeAdapter extends BaseAdapter<BadgeEntity, BadgeViewHolder> {

    /**
     * Passed to every holder. When it is false, each holder sizes its cell to a third of the
     * screen width.
     */
    private boolean span = false;
    private BadgeListener badgeListener;
    public interface BadgeListener {
        void onBadgeClicked(BadgeEntity entity);
    }

    public BadgeAdapter(LayoutInflater layoutInflater, BadgeListener listener) {
        super(layoutInflater);
        badgeListener = listener;
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the layout parameters resolve, but not attached, because
        // the list attaches the row itself.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.badge_view_holder, parent, false);
        BadgeViewHolder holder = new BadgeViewHolder(inflatedView, span);
        holder.setListener(this.badgeListener);
        return holder;
    }

    public void clear() {
        // Drops only the adapter's own reference. Holders created earlier keep the listener they
        // were given, and holders created afterwards receive null.
        this.badgeListener = null;
    }
}
