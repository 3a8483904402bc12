/*
 * Holds one badge, read from the JSON key badge through @SerializedName.
 */
package com.belredex.allysian.data.api.models.badge;

import com.google.gson.annotations.SerializedName;


public class BadgeDetailResponse {

    @SerializedName("badge")
    public BadgeEntity badgeEntity;
}
