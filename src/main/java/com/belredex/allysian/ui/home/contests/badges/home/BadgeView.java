package com.belredex.allysian.ui.home.contests.badges.home;

import com.belredex.allysian.domain.model.BadgeHome;

/**
 * The home badge strip as BadgeHomeLayoutPresenter drives it.
 */
public interface BadgeView {
    void renderBadges(BadgeHome badgeHome);

    void showErrorBadges();

    void renderMainColor(String hex);
}
