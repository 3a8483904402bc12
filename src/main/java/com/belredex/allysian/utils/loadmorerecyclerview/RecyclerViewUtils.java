/*
 * Static helpers that add or remove the single header and footer view of a
 * HeaderAndFooterRecyclerViewAdapter and translate a ViewHolder's position back to an index in the
 * inner data. Each method first checks that the RecyclerView's adapter is that wrapper; otherwise
 * it does nothing, or the position methods return the holder's raw position. The RecyclerView
 * argument is dereferenced at once, so it must be non-null.
 */
package com.belredex.allysian.utils.loadmorerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一些Utils
 */
public class RecyclerViewUtils {

    /**
     * 设置HeaderView
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outerAdapter;
        // A header is only added when none exists, so a second call keeps the first view and
        // ignores the new one.
        if ((outerAdapter = recyclerView.getAdapter()) != null
                && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getHeaderViewsCount() == 0) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            adapter.addHeaderView(view);
        }
    }

    /**
     * 设置FooterView
     */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outerAdapter;
        // Same rule as for headers: an existing footer, such as a LoadingFooter, is never replaced
        // by this call.
        if ((outerAdapter = recyclerView.getAdapter()) != null
                && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterViewsCount() == 0) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            adapter.addFooterView(view);
        }
    }

    /**
     * 移除FooterView
     */
    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter;
        if ((outerAdapter = recyclerView.getAdapter()) != null
                && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (adapter.getFooterViewsCount() > 0) {
                // Removes whichever view getFooterView returns; with no footer the call is
                // skipped.
                adapter.removeFooterView(adapter.getFooterView());
            }
        }
    }

    /**
     * 移除HeaderView
     */
    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter;
        if ((outerAdapter = recyclerView.getAdapter()) != null
                && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (adapter.getHeaderViewsCount() > 0) {
                // Removes whichever view getHeaderView returns; with no header the call is
                // skipped.
                adapter.removeHeaderView(adapter.getHeaderView());
            }
        }
    }

    /**
     * 替换onBindViewHolder的position
     */
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter outerAdapter;
        if ((outerAdapter = recyclerView.getAdapter()) != null
                && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            // Header rows come before the inner items, so they are subtracted to get an index into
            // the inner data.
            int headersCount = adapter.getHeaderViewsCount();

            if (headersCount > 0) {
                // Example: with 1 header, a holder at layout position 3 maps to inner index 2, and
                // the header row itself maps to -1.
                return holder.getLayoutPosition() - headersCount;
            }
        }
        // With no wrapper or no headers the layout position already matches the inner data index.
        return holder.getLayoutPosition();
    }

    /**
     * 替换onBindViewHolder的position
     */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter outerAdapter;
        if ((outerAdapter = recyclerView.getAdapter()) != null
                && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            // Uses the adapter position, which reflects pending adapter changes, rather than the
            // position from the last layout pass.
            int headersCount = adapter.getHeaderViewsCount();

            if (headersCount > 0) {
                // Example: with 1 header, adapter position 5 becomes inner index 4.
                return holder.getAdapterPosition() - headersCount;
            }
        }
        return holder.getAdapterPosition();
    }
}
