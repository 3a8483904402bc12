/*
 * Holds a post as a tree of plain public fields: the post's own flags and counters, its channel,
 * content items, comments with their users, and authors. Each nested type implements Serializable,
 * so the whole graph can go through Java serialization. Content, Channel, Comment, Author and User
 * are non-static inner classes, so each instance keeps a reference to an enclosing PostDetail and
 * must be created through one. ObjectID is the only static nested class and the only one marked
 * for Parceler. That lets PostDetail$ObjectID$$Parcelable construct it on its own.
 */
package com.belredex.allysian.data.entities;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

public class PostDetail implements Serializable {

    public String id;
    public String hashkey;

    public String timestamp;
    public String modified;

    public String title;

    public String summary;
    public String image_name;

    public String image_name_med;
    public String image_name_large;
    public String image_name_small;
    public String image_path;

    /**
     * order is an int while price is kept as a String, so price arrives and leaves as text without
     * numeric parsing.
     */
    public int order;
    public String price;

    public boolean active;
    public boolean is_published;
    public boolean is_used_to_published;
    public boolean can_edit_post;

    public boolean liked;
    /**
     * like_count and total_likes are separate fields; neither is computed from the other here.
     */
    public int like_count;
    public int total_likes;
    public boolean has_comments;

    public int total_contents;
    public int shares_count;

    public String image_offset;

    public String visibility_filter_operator;
    public boolean visibility_show;
    public List<String> visibility_tag_ids;

    public String access_filter_operator;
    public boolean access_locked;
    public List<String> access_tag_ids;

    public Channel channel;
    public List<Content> contents;

    public List<Comment> comments;
    /**
     * comment_count and total_comments are independent ints and are not derived from the size of
     * comments.
     */
    public int comment_count;

    public int total_comments;

    public int rating;

    public boolean opened;
    public boolean completed;
    public boolean locked;
    public boolean is_dark;

    public List<Author> authors;

    /**
     * Non-static, so code outside PostDetail needs an instance to create one, as in detail.new
     * Content().
     */
    public class Content implements Serializable {
        public String id;
        public String content_type_id;

        public String text;

        public String file_name;
        public String file_name_med;
        public String file_name_large;
        public String file_name_small;
        public String file_path;

        public String summary;
        /**
         * Describes what this content item points at; its is* methods classify that target.
         */
        public ObjectID objectID;

        public boolean active;

        public LinkTo linkto;

        public int order;
        public int like_count;
        public boolean liked;

        public int percent_complete;

        public boolean visibility_show;
        public String visibility_filter_operator;
        public List<String> visibility_tag_ids;

        public String hashkey;

        /**
         * True once percent_complete reaches 100: 99 gives false, while 100 or 150 gives true. The
         * int default of 0 counts as not completed.
         */
        public boolean isCompleted(){
            return percent_complete >= 100;
        }
    }

    public class Channel implements Serializable {
        public int id;

        public String title;

        public String hashkey;

        public boolean is_published;
    }

/**
 * Marked for Parceler and declared static so it can be built with new PostDetail.ObjectID()
 * without an enclosing post.
 */
@Parcel
    public static class ObjectID implements Serializable {
        public String channel_title;

        public String post_id;

        public String level_id;

        public String label;

        public String type;

        public String tier_id;

        public String tier_title;

        public String channel_id;

        public String url;


        /**
         * The literal is the receiver of equals, so a null type simply yields false. The match is
         * case-sensitive. TextUtils.isEmpty treats both null and "" as missing.
         */
        public boolean isChannel() {
            return "channel".equals(type)
                    && !TextUtils.isEmpty(channel_id);
        }

        /**
         * Needs type "post" plus both channel_id and post_id. An object with these and the
         * training fields set also passes isTrainingPost, so the order in which callers test them
         * decides the outcome.
         */
        public boolean isChannelPost() {
            return "post".equals(type)
                    && !TextUtils.isEmpty(channel_id) && !TextUtils.isEmpty(post_id);
        }

        /**
         * Needs type "post" plus level_id, tier_id and tier_title all non-empty; channel_id and
         * post_id are not consulted.
         */
        public boolean isTrainingPost() {
            return "post".equals(type)
                    && !TextUtils.isEmpty(level_id) && !TextUtils.isEmpty(tier_id) && !TextUtils.isEmpty(tier_title);
        }

        /**
         * Checks only type; url is not tested, so it may still be null or empty when this returns
         * true.
         */
        public boolean isExternalLink() {
            return "link".equals(type);
        }
    }

    /**
     * Inner class; user points at PostDetail.User, whose id is an int.
     */
    public class Comment implements Serializable {
        public String id;
        public String text;

        public String timestamp;

        public User user;

        public boolean active;
        public boolean bad_flagged_by_me;
    }

    /**
     * Author data for the post, including bio and timezone, as a non-static inner class.
     */
    public class Author implements Serializable {
        public String user_id;
        public String first_name;
        public String last_name;
        public String image_name;
        public String image_name_med;
        public String image_name_small;
        public String image_name_large;
        public String image_path;
        public String bio;
        public String timezone;
    }

    public class User implements Serializable {

        public String user_id;

        public String first_name;

        public String last_name;

        public String email;


        public String location;

        public String city;

        public String state;

        public String country;

        public int id;

        public String phone;

        public String generation;

        public int gender;

        public String image_name;

        public String image_name_med;

        public String image_name_small;

        public String image_name_large;

        public String image_path;

        public String timezone;

        public String language;

        public String bio;

        public boolean block_invites;

        public int sign_ups;

        public int shares;

        public int ripples;
    }
}
