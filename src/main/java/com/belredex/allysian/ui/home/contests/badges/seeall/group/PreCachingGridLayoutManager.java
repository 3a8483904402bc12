package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that lays out items in extra space beyond the viewport, so they are
 * ready before they are scrolled into view.
 *
 * The amount of extra space is controlled by setting the Extra Layout Space, which in most
 * cases should be something like the height of your viewport; a default is used otherwise.
 */
class PreCachingGridLayoutManager extends GridLayoutManager {

    /**
     * Extra layout space, in pixels, used when none has been set.
     */
    private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 600;
    /**
     * -1 means unset. Any value of zero or below falls back to the default.
     */
    private int extraLayoutSpace = -1;


    public PreCachingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Set the amount of extra layout space to lay out beyond the viewport.
     *
     * @param extraLayoutSpace Pixels of extra layout space
     */
    void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Only a positive value is used, e.g. a 1920 px screen height. 0 or -1 gives 600.
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }

        return DEFAULT_EXTRA_LAYOUT_SPACE;
    }

}
