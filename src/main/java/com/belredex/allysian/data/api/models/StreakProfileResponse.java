/*
 * Holds a parsed reply whose "user-streak-info" object carries the user's best and current streak
 * counts.
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;

public class StreakProfileResponse {
    @SerializedName("user-streak-info")
    public UserStreakInfo userStreakInfo;

    public class UserStreakInfo {
        @SerializedName("best_streak")
        public int bestStreak;
        @SerializedName("current_streak")
        public int currentStreak;

    }
}
