/*
 * Badges split into achievement, training and prize lists; unlike the dashboard, each list holds
 * badges directly, not categories.
 */
package com.belredex.allysian.data.api.models.badge;

import java.util.List;

public class BadgeHomeEntity {

    public Results results;

    public static class Results {
        public List<BadgeEntity> achievement;
        public List<BadgeEntity> training;
        public List<BadgeEntity> prize;
    }
}
