/*
 * A Parceler-serializable page of users, with its count, next and previous links, results and the
 * search string. The nested Tag, TagCategory and TagGroup describe a tag together with its
 * category and group, and each of those carries a hashkey, title and order.
 */
package com.belredex.allysian.data.entities;

import org.parceler.Parcel;

import java.util.List;

/**
 * A page of users (contacts, tag members, rankings), with the search it answers.
 */
@Parcel
public class ContactBook {
    public int count;
    public String next;
    public String previous;
    public String search;
    public List<UserEntity> results;

    @Parcel
    public static class Tag {
        public int tag_id;
        public String title;
        public String type;
        public TagCategory tag_category;
        public TagGroup tag_group;
    }

    @Parcel
    public static class TagCategory {
        public String hashkey;
        public String title;
        public int order;
    }

    @Parcel
    public static class TagGroup {
        public String hashkey;
        public String title;
        public int order;
    }
}
