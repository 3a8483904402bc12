package com.belredex.allysian.utils.listener;

import android.app.Dialog;

/**
 * Buttons of the action-icon dialog of a task.
 */
public interface ActionListForActionIconsListener {
    void onLearnMoreButtonListener(Dialog dialog);

    void onBuyNowButtonListener(Dialog dialog);

    void onAnalyticsButtonListener(Dialog dialog);
}
