/*
 * Tag model carried by Parceler and partly mapped from JSON through Gson, with nested TagGroup and
 * TagCategory objects. Two static helpers work on a list of tags. One derives the distinct group
 * titles sorted by group order, and the other picks out one tag per title within a named group.
 * Tags are equal and hash by tagId alone and sort by their own order field, while groups sort by
 * theirs. getClone copies the scalar fields but shares the group and category objects with the
 * original.
 */
package com.belredex.allysian.data.database.homedata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Tags implements Comparable<Tags> {

    public boolean isChecked = false;

    public String title;

    public String type;

    public Tags.TagCategory tag_category;

    public Tags.TagGroup tag_group;

    @SerializedName("user_count")
    public int userCount;

    @SerializedName("tag_id")
    public int tagId;

    public boolean tagged;

    public int order;

    /**
     * Takes the first group object seen for each title, sorts those groups by order and returns
     * their titles. For example, groups Skills/2, Roles/1, Skills/2 give [Roles, Skills]. Tags
     * without a group are skipped, and an empty input gives an empty list.
     */
    public static List<String> getGroupList(List<Tags> mTagses){
        List<String> back = new ArrayList<>();
        List<Tags.TagGroup> list = new ArrayList<>();
        // Holds the titles already taken so that later groups with the same title are dropped,
        // even when they have a different order value.
        List<String> back2 = new ArrayList<>();
        for(Tags tags : mTagses){
            if(tags.tag_group != null) {
                if(!back2.contains(tags.tag_group.title)){
                    back2.add(tags.tag_group.title);
                    list.add(tags.tag_group);
                }
            }
        }
        // List sorting in Java is stable, so groups with equal order keep the sequence in which
        // they were first seen.
        Collections.sort(list);
        for(Tags.TagGroup tg : list){
            back.add(tg.title);
        }

        return back;
    }

    /**
     * Returns, in input order, the first tag for each distinct title whose group title equals
     * group. For example, A, A, B in the group give [A, B].
     */
    public static List<Tags> getTagsByGroup(String group, List<Tags> mTagses){
        List<Tags> list = new ArrayList<>();
        List<String> back2 = new ArrayList<>();
        for(Tags tags : mTagses){
            if(tags.tag_group != null && tags.tag_group.title.equals(group) &&
                    !back2.contains(tags.title)){
                list.add(tags);
                back2.add(tags.title);
            }
        }

        return list;
    }

    @Override
    public int compareTo(Tags tags) {
        // Ordering uses the tag's own order field. For example, 3 versus 7 gives -1, and equal
        // values give 0.
        if(this.order == tags.order)
            return 0;
        else
            return this.order > tags.order ? 1 : -1;

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // An exact class match is required, so a subclass instance is never equal to a Tags.
        if (obj.getClass() != getClass()) {
            return false;
        }

        Tags rhs = (Tags) obj;
        // Only tagId is compared, so tags differing in title or flags but sharing a tagId are
        // equal.
        return (this.tagId == rhs.tagId);
    }

    @Override
    public int hashCode() {
        // Hashing on tagId matches equals, which also uses only tagId.
        return tagId;
    }

    @Parcel
    public static class TagGroup implements Comparable<TagGroup> {
        @SerializedName("show_on_profile")
        public boolean show_on_profile;
        public String hashkey;
        @SerializedName("show_on_onboarding")
        public boolean show_on_onboarding;
        @SerializedName("is_ecosystem_group")
        public boolean is_ecosystem_group;
        public String title;
        @SerializedName("experience")
        public int experience;
        @SerializedName("is_multiple")
        public boolean is_multiple;
        @SerializedName("show_company")
        public boolean show_company;
        @SerializedName("is_required")
        public boolean is_required;
        @SerializedName("id")
        public int id;
        @SerializedName("limit_by_language")
        public boolean limit_by_language;
        public int order;
        @SerializedName("shown_in_tab")
        public String shown_in_tab;

        /**
         * Used by the sort in getGroupList, where a lower order comes first and equal orders
         * compare as 0.
         */
        @Override
        public int compareTo(TagGroup tagGroup) {
            if(this.order == tagGroup.order)
                return 0;
            else
                return this.order > tagGroup.order ? 1 : -1;
        }
    }

    @Parcel
    public static class TagCategory {
        public String hashkey;
        public String title;
        public int order;
    }

    /**
     * The copy is shallow for the nested objects. clone.tag_group and clone.tag_category are the
     * same instances as the original's, so editing them through the clone also changes the
     * original.
     */
    public Tags getClone() {
        Tags point = new Tags();
        point.title = title;
        point.type = type;
        point.userCount = userCount;
        point.tagId = tagId;
        point.isChecked = isChecked;
        point.tag_category = tag_category;
        point.tag_group = tag_group;
        point.tagged = tagged;
        point.order = order;
        return point;
    }
}
