/*
 * Supplies two ChannelTabsFragment pages to a ViewPager, each built from its position. It also
 * keeps a list of the fragments currently attached, indexed by page position, so callers can reach
 * them through getFragmentList. FragmentStatePagerAdapter may restore a page from saved state
 * without calling getItem, so tracking happens in instantiateItem.
 */
package com.belredex.allysian.ui.channel;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ChannelFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count returned by getCount.
     */
    private static int TOTAL_TABS = 2;
    private List<Fragment> fragmentList = new ArrayList<>();

    ChannelFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Called whenever the pager creates a page. The fragment list is kept by page position in
     * instantiateItem and destroyItem.
     */
    @Override
    public Fragment getItem(int position) {
        return ChannelTabsFragment.newInstance(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Pads with nulls up to the position. For example, instantiating position 1 first on an
        // empty list adds two nulls, then fills index 1.
        while (fragmentList.size() <= position) {
            fragmentList.add(null);
        }
        fragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Destroyed slots are set to null rather than removed, so the other indices stay aligned;
        // callers of getFragmentList must expect null entries.
        if (position < fragmentList.size()) {
            fragmentList.set(position, null);
        }
        super.destroyItem(container, position, object);
    }

    List<Fragment> getFragmentList() {
        // Returns the live list, which later page changes keep updating.
        return fragmentList;
    }

    @Override
    public int getCount() {
        return TOTAL_TABS;
    }
}
