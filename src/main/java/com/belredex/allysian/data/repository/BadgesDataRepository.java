/*
 * Serves badge data by asking the factory for a store on every call. The cloud store handles
 * server queries and redemptions, and the disk store handles the badges queued to show. Section,
 * home and dashboard responses pass through BadgeDataMapper to become domain models, while the
 * rest are returned as the store emits them. No scheduler is set here, so threading is left to the
 * subscriber.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.data.entities.mapper.BadgeDataMapper;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.model.BadgeDashboard;
import com.belredex.allysian.domain.model.BadgeHome;
import com.belredex.allysian.domain.model.BadgeSection;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.ui.home.contests.badges.Badge;

import java.util.List;

import rx.Observable;

public class BadgesDataRepository implements BadgesRepository {

    private BadgeDataStoreFactory badgeDataStoreFactory;
    private BadgeDataMapper badgeDataMapper;

    public BadgesDataRepository(BadgeDataStoreFactory badgeDataStoreFactory){
        this.badgeDataStoreFactory = badgeDataStoreFactory;
        // The mapper has no fields, so one instance serves every call.
        this.badgeDataMapper = new BadgeDataMapper();
    }

    @Override
    public Observable<RedeemResponse> redeemBadge(String badgeId) {
        return this.badgeDataStoreFactory.createCloudDataStore().redeemBadge(badgeId);
    }

    @Override
    public Observable<Badge> getBadgeId(String id) {
        // Wraps each emitted response's badgeEntity in a new Badge.
        return this.badgeDataStoreFactory.createCloudDataStore().getBadgeId(id) .map(response -> new Badge(response.badgeEntity));
    }

    @Override
    public Observable<List<WinBadge>> getBadgesListToShow(List<String> badgesId) {
        // Goes to the disk store, not the server, passing the id list unchanged.
        return this.badgeDataStoreFactory.createDiskDataStore().badgeEntityListToShow(badgesId);
    }

    @Override
    public Observable<Void> saveBadgeToShow(WinBadge badge) {
        // Writes through the disk store, the same kind of store getBadgesListToShow reads from.
        return this.badgeDataStoreFactory.createDiskDataStore().saveBadgeIdToShow(badge);
    }

    @Override
    public Observable<BadgeSection> getBadgeSection(String sectionId, String userId, String page) {
        // The transform overload is chosen by the response type. userId and page are passed through
        // unchanged.
        return this.badgeDataStoreFactory.createCloudDataStore().badgeSection(sectionId, userId, page)
                .map(this.badgeDataMapper::transform);
    }

    @Override
    public Observable<BadgeHome> getBadgeHomeLayout(String userId) {
        // The method reference resolves to the BadgeHomeEntity overload of transform.
        return this.badgeDataStoreFactory.createCloudDataStore().badgeHomeList(userId)
                .map(this.badgeDataMapper::transform);
    }

    @Override
    public Observable<BadgeDashboard> getBadgeDashboard(String userId) {
        // Resolves to the dashboard overload, which converts each of the three category lists.
        return this.badgeDataStoreFactory.createCloudDataStore().badgeDashboard(userId)
                .map(this.badgeDataMapper::transform);
    }

    @Override
    public Observable<Void> trackLogin() {
        // Emits Void, so subscribers learn only of completion or error.
        return this.badgeDataStoreFactory.createCloudDataStore().trackLogin();
    }
}
