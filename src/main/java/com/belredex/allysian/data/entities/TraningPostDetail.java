/*
 * Holds a training post, with Level and Tier in place of a channel. Its three methods classify
 * each content item by content_type_id, comparing the string form of PostContentType constants.
 * They report whether the videos, the audio items, or everything else has reached 100 percent.
 * Between them, those groups cover every content item exactly once. Author also builds a styled
 * line of text through Html.fromHtml. All nested classes are non-static inner classes and
 * Serializable.
 */
package com.belredex.allysian.data.entities;

import android.text.Html;
import android.text.Spanned;

import com.belredex.allysian.data.enums.PostContentType;

import java.io.Serializable;
import java.util.List;

public class TraningPostDetail implements Serializable {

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
    public int order;
    public String price;
    public boolean active;
    public boolean is_published;
    public boolean is_used_to_published;
    public boolean can_edit_post;
    public boolean liked;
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
    public List<Content> contents;
    public List<Comment> comments;
    public int comment_count;
    public int total_comments;
    public int rating;
    public boolean opened;
    public boolean completed;
    public boolean locked;
    public boolean is_dark;
    public Level level;
    public Tier tier;
    public List<Author> authors;


    /**
     * A null or empty contents list gives true, since nothing fails. Only VIDEO, VIMEO and S3VIDEO
     * items are checked, and any other type is skipped. For example, a VIDEO at 100, a VIMEO at 40
     * and an MP3 at 0 give false because of the VIMEO. The MP3 plays no part.
     */
    public boolean isAllVideosCompleted(){
        if(contents != null && contents.size() > 0){
            for (Content content : contents) {
                // Each constant is the receiver, so a null content_type_id matches none of them
                // instead of throwing.
                if((PostContentType.VIDEO.toString().equals(content.content_type_id)
                        || PostContentType.VIMEO.toString().equals(content.content_type_id)
                        || PostContentType.S3VIDEO.toString().equals(content.content_type_id))
                        && !content.isCompleted()){
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Same scan as for videos, but only items whose type is MP3 are checked. A list without any
     * MP3 item returns true.
     */
    public boolean isAllAudiosCompleted(){
        if(contents != null && contents.size() > 0){
            for (Content content : contents) {
                if(PostContentType.MP3.toString().equals(content.content_type_id)
                        && !content.isCompleted()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Covers every item that is neither MP3 nor one of the three video types. This includes items
     * with a null or unknown content_type_id. Each such item must have percent_complete of at
     * least 100.
     */
    public boolean isOtherContentsCompleted(){
        if(contents != null && contents.size() > 0){
            for (Content content : contents) {
                if(!PostContentType.MP3.toString().equals(content.content_type_id)
                        && !PostContentType.VIDEO.toString().equals(content.content_type_id)
                        && !PostContentType.VIMEO.toString().equals(content.content_type_id)
                        && !PostContentType.S3VIDEO.toString().equals(content.content_type_id)
                        && !content.isCompleted()){
                    return false;
                }
            }
        }
        return true;
    }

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
         * Completion means percent_complete of at least 100, so the default 0 is incomplete.
         */
        public boolean isCompleted(){
            return percent_complete >= 100;
        }
    }

    public class Comment implements Serializable {
        public String id;
        public String text;

        public String timestamp;

        public User user;

        public boolean active;
        public boolean bad_flagged_by_me;
    }

    public class User implements Serializable {

        public String id;

        public String user_id;

        public String first_name;

        public String last_name;

        public String email;


        public String location;

        public String city;

        public String state;

        public String country;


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

        /**
         * Concatenates the author's first and last name, then string, then content wrapped in a
         * font tag of the given color, and parses the result as HTML. For example, first_name "F",
         * last_name "L", string "in", color "#ff0000" and content "Intro" give "F L in <font
         * color="#ff0000">Intro</font> ". A null name part turns into the text "null". Markup
         * inside content or string is interpreted, not shown literally.
         */
        public Spanned getAuthor(String color, String content, String string){
            String author = first_name + " " + last_name + " " + string + " <font color=\"" + color +"\">" + content + "</font> ";
            return Html.fromHtml(author);
        }

    }

    /**
     * Minimal level reference with id, title, hashkey and a published flag.
     */
    public class Level implements Serializable {
        public String id;
        public String title;
        public String hashkey;
        public boolean is_published;
    }

    /**
     * Same shape as Level, kept as its own type.
     */
    public class Tier implements Serializable {
        public String id;
        public String title;
        public String hashkey;
        public boolean is_published;
    }
}
