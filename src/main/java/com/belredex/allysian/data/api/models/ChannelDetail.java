/*
 * Detailed channel model mapped field by field from JSON keys. It extends the fields of Channel
 * with max_post_order, unsubscribe_at and subscribed, and has a numeric id. Tag ids here are lists
 * of strings rather than integers, and posts are full nested objects with their contents and
 * authors. The nested Post, Content and Author types are private, so code outside this class
 * cannot name them, and the posts field is declared with the private Post type.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class ChannelDetail {
    public int id;
    public String title;
    public String summary;
    public String user;
    public String unsubscribe_at;
    public String image_path;
    public String image_name;
    public String image_vrad;
    public String image_offset;
    public String image_name_large;
    public String image_name_med;
    public String image_name_small;
    public int like_count;
    public boolean is_dark;
    public int follower_count;
    public boolean recently_added;
    public boolean featured;
    public String price;
    public int comment_count;
    public boolean locked;
    public boolean followed;
    public int experience;
    public int rating;
    public int rank;
    public boolean is_published;
    public boolean active;
    public List<String> categories;
    public Permissions permissions;

    public boolean visibility_show;
    /**
     * Tag ids are strings here, while Channel uses integers, so code moving values between the two
     * models must convert them.
     */
    public List<String> visibility_tag_ids;
    public String visibility_filter_operator;
    public boolean access_locked;
    public List<String> access_tag_ids;
    public String access_filter_operator;
    public int max_post_order;
    /**
     * Each post carries its own contents, authors and visibility and access rules.
     */
    public List<Post> posts;
    public List<String> authors;
    public boolean subscribed;

    public class Permissions {
        public boolean can_edit;
        public boolean can_delete;
        public boolean can_publish_post;
        public boolean can_add_post;
        public boolean can_delete_post;
        public boolean can_add_curator_author;
    }

    /**
     * A post inside the channel, with its order, counters and published state. Its access and
     * visibility rules follow the same tag-id and filter-operator pattern as the channel's own.
     */
    private class Post {
        public int id;
        public String title;
        public String image_path;
        public String image_vrad;
        public String image_offset;

        public String image_name;
        public String image_name_large;
        public String image_name_med;
        public String image_name_small;

        public boolean is_dark;
        public boolean is_published;
        public int order;
        public int like_count;
        public boolean active;
        public String price;
        public int rating;
        public boolean locked;
        public boolean completed;
        public int total_contents;
        public boolean has_comments;
        public int total_likes;
        public int comment_count;
        public int total_comments;
        public boolean is_used_to_published;
        public String timestamp;
        public boolean opened;
        public String modified;

        public boolean access_locked;
        public List<String> access_tag_ids;
        public String access_filter_operator;

        public boolean visibility_show;
        public List<String> visibility_tag_ids;
        public String visibility_filter_operator;

        public String summary;
        public List<Content> contents;
        public List<Author> authors;


    }

    /**
     * One piece of post content with a numeric type id, file name variants by size, completion
     * percentage and its own visibility rule.
     */
    private class Content {

        public int id;
        public String text;
        public int content_type_id;
        public String file_path;
        public String file_name;

        public String file_name_large;
        public String file_name_med;
        public String file_name_small;

        public int order;
        public int like_count;
        public int percent_complete;
        public String summary;
        public String hashkey;
        public boolean active;
        public boolean liked;

        public boolean visibility_show;
        public List<String> visibility_tag_ids;
        public String visibility_filter_operator;
    }

    /**
     * Author profile attached to a post: name, bio, timezone and image file name variants.
     */
    private class Author {
        public String user_id;
        public String first_name;
        public String last_name;
        public String bio;
        public String timezone;

        public String image_path;
        public String image_name;

        public String image_name_large;
        public String image_name_med;
        public String image_name_small;
    }


}
