package com.belredex.allysian.ui.home.contests.badges;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;

/**
 * A badge as the badge screens and dialogs show it.
 */
public class Badge {

    public final BadgeEntity badgeEntity;

    public Badge(BadgeEntity badgeEntity) {
        this.badgeEntity = badgeEntity;
    }
}
