/*
 * Serves badge data by passing each supported call straight to ServerAPI and returning its
 * Observable unchanged, so request timing, threading and errors all come from that API. It is the
 * remote counterpart of the disk store. The two local-only operations, listing and saving badges
 * to show, throw UnsupportedOperationException as soon as they are called, before any Observable
 * exists, so callers must send those to the disk store.
 */
package com.belredex.allysian.data.repository.datastorage;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity;
import com.belredex.allysian.data.api.models.badge.BadgeDetailResponse;
import com.belredex.allysian.data.api.models.badge.BadgeHomeEntity;
import com.belredex.allysian.data.api.models.badge.BadgeSectionEntity;
import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.List;

import rx.Observable;

public class CloudBadgeDataStore implements BadgeDataStore {

    /**
     * Injected API client; every remote method goes through it, and the class holds no other
     * state.
     */
    private ServerAPI serverAPI;

    public CloudBadgeDataStore(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<RedeemResponse> redeemBadge(String badgeId) {
        return serverAPI.redeemBadge(badgeId);
    }

    @Override
    public Observable<BadgeDetailResponse> getBadgeId(String badgeId) {
        return serverAPI.getBadgeById(badgeId);
    }

    @Override
    public Observable<List<WinBadge>> badgeEntityListToShow(List<String> typeList) {
        // Thrown synchronously, so a subscriber's onError never sees it; the exception reaches the
        // caller's own code instead.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<Void> saveBadgeIdToShow(WinBadge winBadge) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<BadgeSectionEntity> badgeSection(String sectionId, String userId, String page) {
        // ServerAPI takes userId first and sectionId second, the reverse of this method's own
        // parameter order.
        return serverAPI.getBadgeSection(userId, sectionId, page);
    }

    @Override
    public Observable<BadgeHomeEntity> badgeHomeList(String userId) {
        return serverAPI.getBadgesHome(userId);
    }

    @Override
    public Observable<BadgeDashboardEntity> badgeDashboard(String userId) {
        return serverAPI.getBadgeDashboardList(userId);
    }

    @Override
    public Observable<Void> trackLogin() {
        return serverAPI.trackLogin();
    }
}
