/*
 * Holds a category and its tasks as plain Java-serializable objects, with colour and image fields
 * kept as strings and completion tallies kept in Completions at both category and task level.
 */
package com.belredex.allysian.data.entities;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable
{
    public int id;
    public String title;
    public String description;
    public int order;
    public List<Task> tasks;
    public String image_name;
    public String image_path;
    public String count_circle_color;
    public String group;
    public String overlay_button_color;
    public Completions completions;
    public int max_completions;
    public String overlay_bg_color;
    public String overlay_bg_color_alpha;
    public String overlay_bg_color_with_alpha;

    public String rootHash;

    /**
     * Sets only id; every other field keeps its default value until it is assigned.
     */
    public Category(int _id) {
        id = _id;
    }

    /**
     * Static nested, so a Task can be constructed and serialized without a Category instance.
     */
    public static class  Task implements Serializable
    {
        public int id;
        public String title;
        public String period;
        public String interval;
        public int max_completions;
        public String image_name;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_path;

        public int points;
        public int audience;
        public int order;

        public String png_icon_name;
        public String png_icon_path;
        public String svg_icon_name;
        public String svg_icon_path;

        public Completions completions;

        public boolean show_counter_bubble;

        public String linkto_url;
        public LinktoData linkto_data;
        public int photo_verify;

        /**
         * linkto holds a title and a string value, while linkto_data holds a title, help text and
         * an integer value.
         */
        public Linkto linkto;
        public String hashkey;
        public boolean isOpenLinkto = false;
        public boolean show;


    }

    public static class Linkto implements Serializable
    {
        public String title;
        public String value;
    }

    /**
     * Not static, so each Completions instance belongs to an enclosing Category and can only be
     * created through one.
     */
    public class Completions implements Serializable
    {
        public long cancellation;
        public int count;
        public int points;
    }

    /**
     * Like Completions, an inner class that needs an enclosing Category instance, even when a Task
     * holds it.
     */
    public class LinktoData implements Serializable
    {
        public String help_text;
        public String title;
        public int value;
    }
}
