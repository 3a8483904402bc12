/*
 * Holds ranking display settings parsed from JSON by Gson, where SerializedName maps the
 * snake_case keys onto the camelCase fields.
 */
package com.belredex.allysian.data.api.models.rankings;

import com.google.gson.annotations.SerializedName;

public class RankingSettings {

    @SerializedName("podium_path")
    public String podiumImagePath;

    @SerializedName("podium_name")
    public String podiumImageName;

    @SerializedName("stat_action_id")
    public Integer statActionId;

    public String period;

    public String title;
}
