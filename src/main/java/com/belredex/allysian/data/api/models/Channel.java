/*
 * Data model for a content channel whose snake_case public field names match the JSON keys
 * directly. It covers display images and their size variants, counters, status flags, tag-based
 * visibility and access rules, and per-user permissions. Posts and authors are kept as plain
 * string lists.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class Channel {
    public String id;
    public String title;
    public String summary;
    public String user;
    public String image_path;
    public String image_name;
    public String image_name_large;
    public String image_name_med;
    public String image_name_small;
    public String image_vrad;
    public String image_offset;
    public int like_count;
    public boolean is_dark;
    public int follower_count;
    public boolean recently_added;
    public boolean featured;
    public String price;
    public int comment_count;
    public boolean locked;
    public boolean followed;
    public boolean opened;
    public int experience;
    public int rating;
    public int rank;
    public boolean is_published;
    public boolean active;
    public List<String> categories;
    public Permissions permissions;

    /**
     * Visibility and access rules each pair integer tag ids with a filter operator string that
     * states how those tags are combined.
     */
    public boolean visibility_show;
    public List<Integer> visibility_tag_ids;
    public String visibility_filter_operator;
    public boolean access_locked;
    public List<Integer> access_tag_ids;
    public String access_filter_operator;
    public List<String> posts;
    public List<String> authors;

    /**
     * Actions the current user may take on this channel, each as a separate flag.
     */
    public class Permissions {
        public boolean can_edit;
        public boolean can_delete;
        public boolean can_publish_post;
        public boolean can_add_post;
        public boolean can_delete_post;
        public boolean can_add_curator_author;
    }


}
