/*
 * Fields marked @SerializedName map snake_case keys onto camelCase names; id, order, period and
 * linkto use their own names as keys, so renaming one of those breaks the mapping.
 */
package com.belredex.allysian.data.api.models.rankings;

import com.belredex.allysian.data.entities.LinkTo;
import com.google.gson.annotations.SerializedName;


/**
 * One ranking card: a period and a statistic, with its colours, sponsor and link.
 */
public class RankingModel {

    public int id;

    public int order;

    public String period;

    @SerializedName("period_name")
    public String periodName;

    @SerializedName("stat_action_id")
    public int statActionId;

    @SerializedName("stat_action_name")
    public String statActionName;

    @SerializedName("bg_start_color")
    public String bgStartColor;

    @SerializedName("bg_end_color")
    public String bgEndColor;

    @SerializedName("sponsor_image_name")
    public String sponsorImageName;

    @SerializedName("sponsor_image_path")
    public String sponsorImagePath;

    public LinkTo linkto;

    /**
     * The link URL arrives under its own key, separate from the linkto object.
     */
    @SerializedName("linkto_url")
    public String linkToUrl;
}
