/*
 * Gson response model for action statistics per category. UserActionStat is marked @Parcel, so it
 * can be passed between Android components through its Parcelable wrapper.
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;
import com.belredex.allysian.data.entities.Task;

import java.util.List;

import org.parceler.Parcel;

public class ActionStatsResponse {

    /**
     * The JSON key contains hyphens, so it cannot match a Java field name and needs this explicit
     * mapping.
     */
    @SerializedName("user-action-stats")
    public List<UserActionStat> userActionStats;

    @Parcel
    public static class UserActionStat {
        public String title;
        @SerializedName("icon_filename")
        public String iconFilename;
        @SerializedName("icon_path")
        public String iconPath;
        @SerializedName("img_filename")
        public String imgFilename;
        @SerializedName("img_path")
        public String imgPath;
        public String png_stats_icon_path;
        public String png_icon_path;
        public String png_stats_icon_name;
        public String png_icon_name;
        @SerializedName("total_action")
        public int totalAction;
        public List<Task> tasks;
        @SerializedName("category_id")
        public int categoryId;
        public String group;
    }

}
