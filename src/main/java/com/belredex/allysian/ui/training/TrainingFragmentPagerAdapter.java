/*
 * Turns a list of training levels into one TabsTrainingFragment per level for the ViewPager.
 * setLevels builds every fragment up front from each level's published tiers. getItem, getCount
 * and getPageTitle then read from that fragment list and the stored levels.
 */
package com.belredex.allysian.ui.training;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.training.Tier;

import java.util.ArrayList;
import java.util.List;

class TrainingFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<TLevel> tLevels = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();

    TrainingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * For each level, isActions is true when more than one tier is published. The first published
     * tier supplies tierId and hashKey, and both stay null when none is published. Example: tiers
     * A (unpublished), B and C (published) give isActions true with B's id and hashkey.
     */
    void setLevels(List<TLevel> tLevels) {
        this.tLevels = tLevels;
        fragmentList.clear();
        for (int i = 0; i < tLevels.size(); i++) {
            TLevel level = tLevels.get(i);
            String levelId = level.level_id;
            List<Tier> tiers = getPublishedTiers(level.tiers());
            boolean isActions = false;
            if (tiers.size() > 1) {
                isActions = true;
            }
            Tier tier = null;
            if (tiers.size() > 0) {
                tier = tiers.get(0);
            } else {
                tier = new Tier();
            }

            String tierId = null;
            if (tiers.size() > 0) {
                if (tier != null) {
                    tierId = tier.tier_id;
                }
            }

            String hashKey = null;
            if (tiers.size() > 0) {
                if (tier != null) {
                    hashKey = tier.hashkey;
                }
            }
            // i is passed as the page position, which matches the level's index.
            Fragment fragment = TabsTrainingFragment.newInstance(levelId, tierId, hashKey, isActions, i);
            fragmentList.add(fragment);
        }
        notifyDataSetChanged();
    }

    private List<Tier> getPublishedTiers(List<Tier> tiers) {
        List<Tier> publishedTiers = new ArrayList<>();
        for (Tier tier : tiers) {
            if (tier.isPublished) {
                publishedTiers.add(tier);
            }
        }
        return publishedTiers;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // After setLevels both lists have the same size, so a valid page position is also a valid
        // level index.
        return tLevels.get(position).title;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
