/*
 * Declares the badge operations the domain uses, each returning an RxJava 1 Observable of domain
 * types. These are Badge for details, BadgeSection, BadgeHome and BadgeDashboard for lists, and
 * WinBadge for won badges.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.domain.model.BadgeDashboard;
import com.belredex.allysian.domain.model.BadgeHome;
import com.belredex.allysian.domain.model.BadgeSection;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import java.util.List;
import rx.Observable;

/**
 * Badges: the dashboard, sections and details from the server, and badges won but not yet shown.
 */
public interface BadgesRepository {

    Observable<RedeemResponse> redeemBadge(String badgeId);

    Observable<Badge> getBadgeId(String id);

    Observable<List<WinBadge>> getBadgesListToShow(List<String> badgesId);

    /**
     * Emits Void, so callers learn only that it completed or failed.
     */
    Observable<Void> saveBadgeToShow(WinBadge badge);

    Observable<BadgeSection> getBadgeSection(String sectionId, String userId, String page);

    Observable<BadgeHome> getBadgeHomeLayout(String userId);

    Observable<BadgeDashboard> getBadgeDashboard(String userId);

    Observable<Void> trackLogin();
}
