package com.belredex.allysian.ui.home.contests.badges.seeall.group;

import android.content.Context;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.ui.home.contests.badges.BadgeAdapter;

import java.util.List;

/**
 * The badge group screen as BadgeGroupPresenter drives it; badge taps come from the grid.
 */
public interface BadgeGroupView extends BadgeAdapter.BadgeListener {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String message);

    Context context();

    void redeemClicked();

    void renderBadgeList(List<BadgeEntity> badgeList);

    void appendBadgeList(List<BadgeEntity> badgeList);

    void setBrandingColor(String colorCode);
}
