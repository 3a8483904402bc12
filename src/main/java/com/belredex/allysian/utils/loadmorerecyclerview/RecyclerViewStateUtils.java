/*
 * Static helpers that drive the loading footer of a paged list whose RecyclerView uses a
 * HeaderAndFooterRecyclerViewAdapter; with any other adapter every method does nothing, and the
 * getter reports Normal. The Activity overload creates the footer on first use, and only once the
 * inner data fills a page; the two-argument overload only restyles a footer that already exists.
 * Each method treats the adapter's single footer as a LoadingFooter, so a different footer view
 * must not be installed through RecyclerViewUtils.
 */
package com.belredex.allysian.utils.loadmorerecyclerview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerViewStateUtils的Utils
 */
public class RecyclerViewStateUtils {

    /**
     * 设置FooterView的状态
     *
     * @param pageSize     分页加载的数量 < pageSize隐藏FooterView
     */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int pageSize
            , LoadingFooter.State state, View.OnClickListener errorListener) {
        // Bails out for a finishing Activity, since a new LoadingFooter is built from that
        // Activity as its context.
        if (activity == null || activity.isFinishing() || recyclerView == null)
            return;
        RecyclerView.Adapter outerAdapter;
        if ((outerAdapter = recyclerView.getAdapter()) == null || !(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter))
            return;
        // With pageSize 10 and 7 inner items, the check below returns before any footer is created
        // or changed.
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
        // 只有页面的满页时才显示Footer
        if (adapter.getInnerAdapter().getItemCount() < pageSize)
            return;
        if (adapter.getFooterViewsCount() > 0) {
            // The cast requires that the footer was installed as a LoadingFooter; any other view
            // type would throw here.
            LoadingFooter footerView = (LoadingFooter) adapter.getFooterView();
            footerView.setState(state);
            // The error listener lets the user tap the footer to retry; on other states an earlier
            // listener is left as it was.
            if (state == LoadingFooter.State.NetWorkError) {
                footerView.setOnClickListener(errorListener);
            } else if (state == LoadingFooter.State.Loading){
                // The last position of the wrapping adapter is the footer row, so this scrolls the
                // loading indicator into view.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            LoadingFooter footerView = new LoadingFooter(activity);
            footerView.setState(state);
            if (state == LoadingFooter.State.NetWorkError) {
                footerView.setOnClickListener(errorListener);
            }
            // The listener and state are set before adding, so the footer shows the right state
            // when it is first bound.
            adapter.addFooterView(footerView);
            // The scroll comes after addFooterView so the last position already is the new footer.
            if (state == LoadingFooter.State.Loading){
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 获得Footer当前的状态
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        // Null is kept for a missing view, unlike the Normal fallback below for a list with no
        // footer.
        if (null == recyclerView) {
            return null;
        }
        RecyclerView.Adapter outerAdapter;
        if ((outerAdapter = recyclerView.getAdapter()) != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) adapter.getFooterView();
                return footerView.getState();
            }
        }
        return LoadingFooter.State.Normal;
    }

    /**
     * 可以设置状态，Loading，TheEnd等
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        // The RecyclerView must be non-null; this overload never creates a footer, so it has no
        // effect until the other one has added one.
        RecyclerView.Adapter outerAdapter;
        if ((outerAdapter = recyclerView.getAdapter()) != null
                && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) adapter.getFooterView();
                footerView.setState(state);
            }
        }
    }

}
