/*
 * Serves the local half of the badge data by wrapping BadgeCache calls in Observables, so callers
 * can use it and the cloud store through the same interface. The cache work is deferred: it runs
 * on each subscription, on whatever thread subscribes, not when the method is called. Every
 * server-backed operation instead throws UnsupportedOperationException right away.
 */
package com.belredex.allysian.data.repository.datastorage;

import com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity;
import com.belredex.allysian.data.api.models.badge.BadgeDetailResponse;
import com.belredex.allysian.data.api.models.badge.BadgeHomeEntity;
import com.belredex.allysian.data.api.models.badge.BadgeSectionEntity;
import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.data.cache.BadgeCache;
import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DiskBadgeDataStore implements BadgeDataStore {

    /**
     * Cache behind both local operations; the store keeps no data of its own.
     */
    private BadgeCache badgeCache;

    public DiskBadgeDataStore(BadgeCache badgeCache) {
        this.badgeCache = badgeCache;
    }

    @Override
    public Observable<RedeemResponse> redeemBadge(String badgeId) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<BadgeDetailResponse> getBadgeId(String badgeId) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<List<WinBadge>> badgeEntityListToShow(final List<String> typeList) {
        return Observable.create(new Observable.OnSubscribe<List<WinBadge>>() {
            @Override
            public void call(Subscriber<? super List<WinBadge>> subscriber) {
                // Reads the cache for the given types each time someone subscribes, then emits
                // that one list and completes.
                List<WinBadge> winBadgeList = badgeCache.getBadgesList(typeList);
                subscriber.onNext(winBadgeList);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Void> saveBadgeIdToShow(final WinBadge winBadge) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // The save runs only on subscription, so an Observable returned here and never
                // subscribed writes nothing.
                badgeCache.saveWinBadge(winBadge);
                // No onNext is sent, in line with the Void type, so subscribers should act in
                // onCompleted rather than onNext.
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BadgeSectionEntity> badgeSection(String sectionId, String userId, String page) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<BadgeHomeEntity> badgeHomeList(String userId) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<BadgeDashboardEntity> badgeDashboard(String userId) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Observable<Void> trackLogin() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }
}
