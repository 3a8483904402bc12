package com.belredex.allysian.ui.channel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with a fixed count of two tabs. Each page is a ChannelTabsFragment built for its position.
 */
class ChannelFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private static int TOTAL_TABS = 2;
    private List<Fragment> fragmentList = new ArrayList<>();

    ChannelFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Called whenever the pager creates a page. The new fragment is appended, and entries are
     * never removed here.
     */
    @Override
    public Fragment getItem(int position) {
        ChannelTabsFragment channelTab = ChannelTabsFragment.newInstance(position);
        fragmentList.add(channelTab);
        return channelTab;
    }

    List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public int getCount() {
        // Positions 0 and 1 are the only ones requested.
        return TOTAL_TABS;
    }
}
