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

    Observable<RedeemResponse> redeemBadge(String redeemCode);

    Observable<Badge> getBadgeId(String id);

    Observable<List<WinBadge>> getBadgesListToShow(List<String> badgesId);

    Observable<Void> saveBadgeToShow(WinBadge badge);

    Observable<BadgeSection> getBadgeSection(String type, String ctr, String nxt);

    Observable<BadgeHome> getBadgeHomeLayout(String type);

    Observable<BadgeDashboard> getBadgeDashboard(String goal);

    Observable<Void> trackLogin();
}
