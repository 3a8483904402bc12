/*
 * Holds a tier as plain public fields: display and visibility data, limit settings in TierSetting,
 * its posts, the caller's permissions, and each post's authors. Every nested type implements
 * Serializable so the graph can go through Java serialization. The nested classes are non-static,
 * so each keeps a reference to an enclosing TierPost and must be created through one.
 */
package com.belredex.allysian.data.entities;

import java.io.Serializable;
import java.util.List;

public class TierPost implements Serializable {

    public String id;

    public int order;

    /**
     * Kept as a String even though order is an int, so any comparison needs explicit parsing.
     */
    public String max_post_order;

    public TierSetting tier_setting;

    public String title;

    public String summary;

    public String image_offset;

    public String image_path;

    public String image_name_med;

    public String image_name_large;

    public String image_name_small;

    public boolean is_dark;

    public boolean is_published;

    /**
     * At tier level like_count and comment_count are Strings, whereas the same names in Post are
     * ints.
     */
    public String like_count;

    public String comment_count;

    public boolean active;

    public String image_name;

    public int experience;

    public boolean locked;

    public String visibility_filter_operator;

    public boolean visibility_show;

    public List<String> visibility_tag_ids;

    public String access_filter_operator;

    public boolean access_locked;

    public List<String> access_tag_ids;

    public int level;

    public List<Post> posts;

    public Permissions permissions;

    /**
     * Non-static inner class holding limit values: a flag, an int amount and a String period.
     */
    public class TierSetting implements Serializable {
        public boolean is_limit;

        public int limit_value;

        public String limit_period;
        public boolean is_sequential;

    }

    /**
     * Non-static inner class. order, rating and price are Strings here, while PostDetail keeps
     * order and rating as ints.
     */
    public class Post implements Serializable {
        public String id;

        /**
         * An int here, whereas PostDetail.contents is a List of content objects.
         */
        public int contents;

        public String title;

        public String summary;

        public String image_offset;

        public String image_path;

        public String image_name_med;

        public String image_name_large;

        public String image_name_small;

        public boolean is_dark;

        public boolean is_published;

        public int like_count;

        public int comment_count;

        public int total_likes;

        public int total_comments;

        public String order;

        public String hashkey;

        public String image_vrad;

        public String image_name;

        public String rating;

        public String price;

        public boolean opened;

        public boolean completed;

        public boolean has_comments;

        public boolean locked;

        public boolean liked;

        public String visibility_filter_operator;

        public boolean visibility_show;

        public List<String> visibility_tag_ids;

        public String access_filter_operator;

        public boolean access_locked;

        public boolean purchased;

        /**
         * Refers to TierPost.Author, which lacks the bio field present in PostDetail.Author.
         */
        public List<Author> authors;

        public List<String> access_tag_ids;

        public boolean is_used_to_published;


    }

    /**
     * A set of boolean flags, each defaulting to false when not set.
     */
    public class Permissions implements Serializable {
        public boolean can_edit;

        public boolean can_delete;

        public boolean can_add_post;

        public boolean can_delete_post;

        public boolean can_add_curator_author;

        public boolean can_publish_post;

    }

    public class Author implements Serializable {
        public String user_id;
        public String first_name;
        public String last_name;
        public String image_name;
        public String image_name_med;
        public String image_name_small;
        public String image_name_large;
        public String image_path;
        public String timezone;

    }
}
