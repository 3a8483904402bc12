/*
 * Holds one batch of comments in results, together with a count and the previous and next strings.
 * Each comment carries its author as a User. Its nested classes are static, unlike PostDetail's,
 * so they can be created without an outer TComment.
 */
package com.belredex.allysian.data.entities;

import java.io.Serializable;
import java.util.List;

public class TComment implements Serializable {


    public String previous;

    public String next;

    /**
     * count is stored as received and is not computed from results, which may be null or a
     * different length.
     */
    public int count;

    public List<Comment> results;





    static public class Comment implements Serializable {

        public String id;

        public String text;

        public String timestamp;

        public User user;

        public boolean active;

        public boolean bad_flagged_by_me;


    }

    static public class User implements Serializable {

        /**
         * This User has both a String id and a user_id, whereas PostDetail.User has an int id.
         */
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
}
