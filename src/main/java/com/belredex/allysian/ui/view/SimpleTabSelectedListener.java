package com.belredex.allysian.ui.view;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab listener for callers that only need the selection: unselect and reselect do nothing.
 */
public abstract class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
