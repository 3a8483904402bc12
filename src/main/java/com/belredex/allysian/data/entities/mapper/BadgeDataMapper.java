/*
 * Converts badge API response entities into domain models through transform overloads, one per
 * response type. Home and section responses are copied field by field into their models. A
 * dashboard response has each of its three category lists converted item by item through the
 * private overloads.
 */
package com.belredex.allysian.data.entities.mapper;

import com.belredex.allysian.data.api.models.badge.BadgeCategoryEntity;
import com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity;
import com.belredex.allysian.data.api.models.badge.BadgeHomeEntity;
import com.belredex.allysian.data.api.models.badge.BadgeSectionEntity;
import com.belredex.allysian.domain.model.BadgeCategory;
import com.belredex.allysian.domain.model.BadgeDashboard;
import com.belredex.allysian.domain.model.BadgeHome;
import com.belredex.allysian.domain.model.BadgeSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper class used to transform badge entities fetched remotely into domain models.
 */
public class BadgeDataMapper {

    public BadgeHome transform(BadgeHomeEntity badgeHomeEntity){
        // The three lists from results are handed over unconverted, in achievement, training,
        // prize order.
        return new BadgeHome(badgeHomeEntity.results.achievement, badgeHomeEntity.results.training,
                badgeHomeEntity.results.prize);
    }

    public BadgeDashboard transform(BadgeDashboardEntity entity) {
        final List<BadgeCategory> achievements = transform(entity.results.achievement);
        final List<BadgeCategory> prizes = transform(entity.results.prize);
        final List<BadgeCategory> trainings = transform(entity.results.training);
        // The constructor takes achievements, prizes, trainings, an order that differs from the
        // home layout above.
        return new BadgeDashboard(achievements, prizes, trainings);
    }

    private List<BadgeCategory> transform(List<BadgeCategoryEntity> categoryEntities) {
        // Builds a new list in input order; an empty input yields an empty list.
        final List<BadgeCategory> categories = new ArrayList<>();

        for (BadgeCategoryEntity badgeCategoryEntity : categoryEntities) {
            categories.add(transform(badgeCategoryEntity));
        }

        return categories;
    }

    private BadgeCategory transform(BadgeCategoryEntity entity) {
        return new BadgeCategory(entity.hashkey, entity.title,
                entity.chevron, entity.badges);
    }

    public BadgeSection transform(BadgeSectionEntity sectionEntity){
        // count, next, previous and results are passed through unconverted.
        return new BadgeSection(sectionEntity.count,
                sectionEntity.next,
                sectionEntity.previous,
                sectionEntity.results);
    }
}
