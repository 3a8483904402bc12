/*
 * Lets a caller switch off the pager's own touch handling while setCurrentItem keeps working.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so that only setCurrentItem changes the page.
 */
public class DisableSwipeViewPager extends ViewPager {
    /**
     * Starts enabled, so the pager acts as a plain ViewPager until told otherwise.
     */
    private boolean pagingEnabled = true;

    public DisableSwipeViewPager(Context context) {
        super(context);
    }

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false without calling super means the disabled pager never takes a gesture
        // from its children.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // It also never consumes one itself, so no drag moves the page.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
