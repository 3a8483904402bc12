/*
 * Same dashboard button as ActionDashBoardView but inflated from item_action_dashboard_button_2;
 * the parent looks up the same four ids in it, and any missing one leaves that field null.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belredex.allysian.R;

public class ActionDashBoardTopTitleView extends ActionDashBoardView {
    public ActionDashBoardTopTitleView(Context context) {
        super(context);
    }

    public ActionDashBoardTopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionDashBoardTopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the parent's constructor, before this subclass has any state of its own, so it
     * returns a constant.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_action_dashboard_button_2;
    }
}
