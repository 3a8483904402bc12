/*
 * Lets BaseActivityPresenter hand the won badges to BaseActivity.
 */
package com.belredex.allysian.ui.base;

import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.List;

interface BaseActivityView {

    void showBadgeList(List<WinBadge> badges);
}
