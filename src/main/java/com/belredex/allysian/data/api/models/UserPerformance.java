/*
 * Holds one user's leaderboard entry as parsed from JSON, exposing rank, points, name, location
 * and image fields through read-only getters.
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;

public class UserPerformance {

    /**
     * Points arrive as a string rather than a number, so callers must parse them before doing
     * arithmetic.
     */
    @SerializedName("leaderboard_points")
    private String rankPoints;
    /**
     * Rank position is an int, so it reads as 0 when the key is missing.
     */
    @SerializedName("leaderboard_rank")
    private int rankPosition;
    @SerializedName("image_name")
    private String imageName;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("image_name_large")
    private String imageNameLarge;
    @SerializedName("image_name_med")
    private String imageNameMedium;
    @SerializedName("image_name_small")
    private String imageNameSmall;
    @SerializedName("image_path")
    private String imagePath;
    @SerializedName("user_id")
    private String userId;
    private String location;

    /**
     * Returns the raw string from the response, which is null if the key was absent.
     */
    public String getRankPoints() {
        return rankPoints;
    }

    public int getRankPosition() {
        return rankPosition;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageNameSmall() {
        return imageNameSmall;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }

    public String getUserId() {
        return userId;
    }
}
