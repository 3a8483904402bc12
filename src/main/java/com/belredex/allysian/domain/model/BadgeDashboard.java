/*
 * Holds three lists of badge categories, for achievements, prizes and training, set once in the
 * constructor and returned by reference. The constructor takes them in the order achievement,
 * prize, training, unlike BadgeHome's achievement, training, prize.
 */
package com.belredex.allysian.domain.model;

import java.util.List;

/**
 * The badge categories of the dashboard, by kind.
 */
public class BadgeDashboard {

    private final List<BadgeCategory> achievement;
    private final List<BadgeCategory> prize;
    private final List<BadgeCategory> training;

    public BadgeDashboard(List<BadgeCategory> achievement, List<BadgeCategory> prize, List<BadgeCategory> training) {
        this.achievement = achievement;
        this.prize = prize;
        this.training = training;
    }

    public List<BadgeCategory> getAchievement() {
        return achievement;
    }

    public List<BadgeCategory> getPrize() {
        return prize;
    }

    public List<BadgeCategory> getTraining() {
        return training;
    }
}
