/*
 * Declares the badge operations a data store offers, each returned as an RxJava 1 Observable. A
 * store can redeem a badge, fetch a badge's details, load sections, home and dashboard data for a
 * user, and track a login. It also keeps won badges (WinBadge) to show later: saveBadgeIdToShow
 * stores one, and badgeEntityListToShow returns them for a list of types.
 */
package com.belredex.allysian.data.repository.datastorage;

import com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity;
import com.belredex.allysian.data.api.models.badge.BadgeDetailResponse;
import com.belredex.allysian.data.api.models.badge.BadgeHomeEntity;
import com.belredex.allysian.data.api.models.badge.BadgeSectionEntity;
import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.event_bus.badges.WinBadge;
import rx.Observable;

import java.util.List;


/**
 * Where badges come from: the server (cloud) or the badges won and not yet shown (disk).
 */
public interface BadgeDataStore {

    Observable<RedeemResponse> redeemBadge(String badgeId);

    Observable<BadgeDetailResponse> getBadgeId(String badgeId);

    Observable<List<WinBadge>> badgeEntityListToShow(List<String> typeList);

    /**
     * Emits Void, so callers learn only that it completed or failed.
     */
    Observable<Void> saveBadgeIdToShow(WinBadge winBadge);

    Observable<BadgeSectionEntity> badgeSection(String sectionId, String userId, String page);

    Observable<BadgeHomeEntity> badgeHomeList(String userId);

    Observable<BadgeDashboardEntity> badgeDashboard(String userId);

    Observable<Void> trackLogin();
}
