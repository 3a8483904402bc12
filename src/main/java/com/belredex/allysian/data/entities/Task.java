/*
 * Describes a task and its grouping as plain public fields. Gson's SerializedName maps the
 * camelCase fields to snake_case keys, and the other names are used as is. Task, Completions and
 * Category carry Parceler's @Parcel and are moved through Android Parcels by the matching
 * $$Parcelable classes. Those classes fix their own field order, independent of declaration order
 * here.
 */
package com.belredex.allysian.data.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Task {

    public boolean show_counter_bubble;

    public String period;

    public int audience;

    @SerializedName("hashkey")
    public String hashKey;

    @SerializedName("image_name")
    public String imageName;

    @SerializedName("image_path")
    public String imagePath;

    /**
     * May be the same Completions object as another task's or a category's; the Parcelable
     * wrappers keep that sharing.
     */
    public Completions completions;

    /**
     * completed is an int, stored as received rather than as a flag.
     */
    public int completed;

    public String title;

    /**
     * A double here, while Completions.points is an int.
     */
    public double points;

    @SerializedName("max_completions")
    public int maxCompletions;

    public String png_icon_name;

    public String interval;

    public int id;

    public int order;

    public String png_icon_path;

    @Parcel
    public static class Completions {

        public int count;

        public int points;

    }

    @Parcel
    public static class Category {
        public String image_name;
        public String description;
        public String group;
        public int order;
        public String title;
        public int id;
        @SerializedName("image_path")
        public String imagePath;
        public Completions completions;
        /**
         * A null list and an empty list survive parcelling as distinct values.
         */
        public List<Task> tasks;

    }
}
