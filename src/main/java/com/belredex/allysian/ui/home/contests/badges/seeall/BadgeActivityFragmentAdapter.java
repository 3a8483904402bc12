package com.belredex.allysian.ui.home.contests.badges.seeall;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of BadgesActivity. The adapter keeps the same list object that the activity edits, so
 * adding or removing the prize page shows up after notifyDataSetChanged.
 */
class BadgeActivityFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BadgeSeeAllFragment> fragments;

    BadgeActivityFragmentAdapter(FragmentManager fm, List<BadgeSeeAllFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Every page is looked up again on notifyDataSetChanged, so a removed page disappears.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    void release() {
        fragments = null;
    }
}
