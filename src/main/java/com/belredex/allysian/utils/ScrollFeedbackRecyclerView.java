/*
 * Expands the host screen's collapsed app bar when the list is back at its top. A fling towards
 * the top and the end of any scroll both check the same two conditions through Callbacks: the bar
 * is collapsed, and the list cannot scroll further up. The screen is taken from getContext, so it
 * must be the context the view was created with.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List under a collapsing app bar: a fling downwards that reaches the top of the list also
 * expands the collapsed bar of the screen (when the screen implements Callbacks).
 */
public class ScrollFeedbackRecyclerView extends RecyclerView {

    public interface Callbacks {
        boolean isAppBarCollapsed();

        void setExpanded(boolean expanded);
    }

    public ScrollFeedbackRecyclerView(Context context) {
        super(context);
    }

    public ScrollFeedbackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFeedbackRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean handled = super.fling(velocityX, velocityY);
        // A negative velocityY is a fling towards the start of the list.
        if (velocityY < 0 && getContext() instanceof Callbacks) {
            Callbacks callbacks = (Callbacks) getContext();
            // This sees the list before the fling has moved it, so it fires only when the list is
            // already at its top.
            if (callbacks.isAppBarCollapsed() && !canScrollVertically(-1)) {
                callbacks.setExpanded(true);
            }
        }
        return handled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Covers flings and drags that reach the top only after moving, once the list has come to
        // rest.
        if (state == SCROLL_STATE_IDLE && getContext() instanceof Callbacks && !canScrollVertically(-1)) {
            Callbacks callbacks = (Callbacks) getContext();
            if (callbacks.isAppBarCollapsed()) {
                callbacks.setExpanded(true);
            }
        }
    }
}
