/*
 * Tag model filled from JSON through Gson's SerializedName mappings, holding a title, type,
 * counts, flags and optional group and category objects. Two tags are equal, and hash the same,
 * when their tagId matches. Tags are ordered by their group's order value. TagGroup and
 * TagCategory are marked for Parceler and are carried through parcels by their companion wrapper
 * classes.
 */
package com.belredex.allysian.data.database.homedata;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

public class TagForSignUp implements Comparable<TagForSignUp> {

    @SerializedName("isChecked")
    public boolean isChecked = false;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("tag_category")
    public TagCategory tag_category;

    @SerializedName("tag_group")
    public TagGroup tag_group;

    @SerializedName("user_count")
    public int userCount;

    @SerializedName("tag_id")
    public int tagId;

    public boolean tagged;

    public int order;

    public boolean verification_required;

    public String verification_code;

    public TagForSignUp() {
    }

    /**
     * Builds a tag with a new group that has only its title set. The group's order therefore stays
     * 0 and tagId stays 0, which matters for compareTo and equals.
     */
    public TagForSignUp(String title, String group) {
        this.title = title;
        this.tag_group = new TagGroup();
        this.tag_group.title = group;
    }

    @Override
    public int compareTo(TagForSignUp tags) {
        // Order comes from the group, not the tag: groups with order 2 and 5 give -1, and two tags
        // in the same group compare as 0.
        if (this.tag_group.order == tags.tag_group.order)
            return 0;
        else
            return this.tag_group.order > tags.tag_group.order ? 1 : -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to a plain
        // TagForSignUp.
        if (obj.getClass() != getClass()) {
            return false;
        }

        TagForSignUp rhs = (TagForSignUp) obj;
        // Only tagId counts, so two tags with different titles but the same tagId are equal, and a
        // set keeps just one of them.
        return (this.tagId == rhs.tagId);
    }

    @Override
    public int hashCode() {
        // Returning tagId keeps hashCode consistent with equals, which also depends only on tagId.
        return tagId;
    }

    @Parcel
    public static class TagGroup {
        @SerializedName("show_on_profile")
        public boolean show_on_profile;
        @SerializedName("hashkey")
        public String hashkey;
        @SerializedName("show_on_onboarding")
        public boolean show_on_onboarding;
        @SerializedName("is_ecosystem_group")
        public boolean is_ecosystem_group;
        @SerializedName("title")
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
        @SerializedName("order")
        public int order;
        @SerializedName("shown_in_tab")
        public String shown_in_tab;
    }

    @Parcel
    public static class TagCategory {
        @SerializedName("hashkey")
        public String hashkey;
        @SerializedName("title")
        public String title;
        @SerializedName("order")
        public int order;
    }
}
