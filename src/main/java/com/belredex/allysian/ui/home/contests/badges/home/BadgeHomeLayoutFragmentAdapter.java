/*
 * Pager adapter that serves fragments straight from the list it shares with BadgeHomeLayout, so
 * additions and removals there change the pages after notifyDataSetChanged. Requesting page 0 also
 * signals the listener that the pager is ready.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

class BadgeHomeLayoutFragmentAdapter extends FragmentPagerAdapter {

    private List<BadgeLayoutFragment> badgeLayoutFragments;
    private BadgesFragmentAdapterListener listener;

    BadgeHomeLayoutFragmentAdapter(List<BadgeLayoutFragment> badgeLayoutFragments,
                                   FragmentManager fm, BadgesFragmentAdapterListener listener) {
        super(fm);
        this.listener = listener;
        this.badgeLayoutFragments = badgeLayoutFragments;
    }

    @Override
    public BadgeLayoutFragment getItem(int position) {

        if (position == 0){
            // This fires on every request for page 0, so the listener may be told more than once.
            listener.isReady();
        }
        return badgeLayoutFragments.get(position);

    }

    @Override
    public int getCount() {
        // Dropping the prize fragment from the shared list reduces the count from 3 to 2.
        return badgeLayoutFragments.size();
    }

    interface BadgesFragmentAdapterListener {
        void isReady();
    }
}
