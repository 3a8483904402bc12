package com.belredex.allysian.utils.listener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Lets the pull-to-refresh gesture start only while the list is at its top, so pulling down inside
 * a scrolled list scrolls it instead of refreshing.
 */
public class SwipeRefreshLayoutToggleScrollListener extends RecyclerView.OnScrollListener {

    private final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshLayoutToggleScrollListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
        }
    }
}
