/*
 * A contact relation between two users, read with Parceler. Acceptor and Initiator are separate
 * nested classes with the same fields: user id, names, bio, timezone, an image path and image file
 * names in several sizes.
 */
package com.belredex.allysian.data.entities;

import org.parceler.Parcel;

/**
 * A contact relation between the user who asked (initiator) and the one who accepted.
 */
@Parcel
public class ContactItem {
    public Acceptor acceptor;
    public Initiator initiator;

    @Parcel
    public static class Acceptor {
        public String user_id;
        public String first_name;
        public String last_name;
        public String bio;
        public String timezone;
        public String image_path;
        public String image_name;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
    }

    /**
     * Mirrors Acceptor field for field.
     */
    @Parcel
    public static class Initiator {
        public String user_id;
        public String first_name;
        public String last_name;
        public String bio;
        public String timezone;
        public String image_path;
        public String image_name;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
    }
}
