/*
 * An immutable badge category holding a hash key, a title, a chevron flag it only stores and
 * returns, and the list of badges. The list is kept as passed in, so any change the caller makes
 * to it shows through getBadgeEntities.
 */
package com.belredex.allysian.domain.model;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;

import java.util.List;


public class BadgeCategory {

    private final String hashKey;
    private final String title;
    private final boolean chevron;
    private final List<BadgeEntity> badgeEntities;

    public BadgeCategory(String hashKey, String title, boolean chevron, List<BadgeEntity> badgeEntities) {
        this.hashKey = hashKey;
        this.title = title;
        this.chevron = chevron;
        this.badgeEntities = badgeEntities;
    }

    public String getHashKey() {
        return hashKey;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChevron() {
        return chevron;
    }

    public List<BadgeEntity> getBadgeEntities() {
        return badgeEntities;
    }
}
