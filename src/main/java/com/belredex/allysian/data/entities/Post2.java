/*
 * A post record holding its authors, comments, content items, access and visibility settings,
 * counts and image names. It is Serializable, and so are its nested Comment, Content and User
 * classes, as Java serialization requires of every object it reaches. The nested classes are inner
 * classes that each hold a reference to their Post2, so serializing one of them also writes its
 * enclosing post.
 */
package com.belredex.allysian.data.entities;

import java.io.Serializable;
import java.util.List;

public class Post2 implements Serializable {

    public boolean access_locked;

    public boolean visibility_show;

    public boolean liked;
    /**
     * The elements are the public nested Post2.User, not a shared user entity class.
     */
    public List<User> authors;
    public boolean is_used_to_published;
    public int like_count;
    public int total_likes;

    /**
     * Comment here is the private nested Post2.Comment, not
     * com.belredex.allysian.data.entities.Comment, so code outside Post2 cannot name its element
     * type.
     */
    public List<Comment> comments;
    public String image_name;
    public int rating;
    public String visibility_filter_operator;
    public boolean has_comments;
    public String image_path;
    public boolean is_dark;
    public String hashkey;
    public String image_offset;
    public int shares_count;
    public String image_name_small;
    public String access_filter_operator;
    public String image_vrad;
    public int order;
    public String modified;
    /**
     * Content is private to Post2, like its Comment, so code outside Post2 cannot name this list's
     * element type either.
     */
    public List<Content> contents;
    public boolean is_published;
    public String summary;
    public List<String> access_tag_ids;
    public boolean completed;
    public boolean active;
    public boolean opened;
    public int total_comments;
    public int comment_count;
    public List<String> visibility_tag_ids;
    public String timestamp;
    public String price;
    public int total_contents;
    public String image_name_med;
    public boolean locked;
    public String image_name_large;
    public String title;
    public String id;
    public boolean can_edit_post;

    /**
     * Each instance keeps a reference to its enclosing Post2, and Java serialization writes that
     * post along with it.
     */
    private class Comment implements Serializable {
        public User user;
        public int id;
        public String timestamp;
        public String text;
        public boolean active;
        public boolean bad_flagged_by_me;

    }

    private class Content implements Serializable {
        public int id;
        public String summary;
        public int order;
        public boolean liked;
        public boolean active;
        public List<String> visibility_tag_ids;
        public String text;
        public String visibility_filter_operator;
        public boolean visibility_show;
        public int percent_complete;
        public String hashkey;
        public String file_name_small;
        public int like_count;
        public String file_name;
        public int content_type_id;
        public String file_name_med;
        public String file_path;
        public String file_name_large;


    }

    /**
     * Public but inner, so it can only be created through a Post2 instance, as in post.new User().
     */
    public class User implements Serializable {
        public String first_name;
        public String generation;
        public String email;
        public String language;
        public int sign_ups;
        public int ripples;
        public String user_id;
        public String image_name_small;
        public String last_name;
        public int gender;
        public String location;
        public String image_path;
        public String country;
        public int shares;
        public String image_name;
        public String state;
        public String city;
        public String bio;
        public String image_name_large;
        public String timezone;
        public String image_name_med;

        public boolean block_invites;
        public String phone;
        public int id;

    }
}
