/*
 * Holds three badge lists set once by the constructor and returned as stored, without copies.
 * Arguments go in the order achievement, training, prize, while BadgeDashboard takes prize before
 * training. All three share one type here, so swapping them still compiles but mixes the lists.
 */
package com.belredex.allysian.domain.model;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;

import java.util.List;


/**
 * The badges the home screen shows, by kind.
 */
public class BadgeHome {

    private final List<BadgeEntity> achievement;
    private final List<BadgeEntity> training;
    private final List<BadgeEntity> prize;

    public BadgeHome(List<BadgeEntity> achievement, List<BadgeEntity> training, List<BadgeEntity> prize) {
        this.achievement = achievement;
        this.training = training;
        this.prize = prize;
    }

    public List<BadgeEntity> getAchievement() {
        return achievement;
    }

    public List<BadgeEntity> getTraining() {
        return training;
    }

    public List<BadgeEntity> getPrize() {
        return prize;
    }
}
