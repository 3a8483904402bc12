package com.belredex.allysian.ui.home.contests.badges.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The lower panel of the badge detail dialog, holding the badge's texts, progress and redeem
 * actions.
 */
public class BadgeBottomSheet extends LinearLayout {

    public BadgeBottomSheet(Context context) {
        super(context);
    }

    public BadgeBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
