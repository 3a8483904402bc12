/*
 * Serializable record for a place, holding contact data, coordinates as strings, a favourite flag,
 * categories and images. getCategories joins each top-level category name and its chain of
 * children into one string separated by bullets, using a recursive helper for the children.
 */
package com.belredex.allysian.data.api.models;

import java.io.Serializable;
import java.util.List;

public class Location implements Serializable {

    public int id;

    public String title;
    public String url;
    public String description;
    public String phone;
    public String address;
    public String distance;

    public String latitude;
    public String longitude;

    public boolean is_favorite;

    public List<Category> categories;

    public List<Images> images;

    /**
     * Each category links to at most one child, so nesting forms a chain rather than a tree.
     */
    public class Category implements Serializable {
        public String name;
        public String slug;
        public int id;
        public String description;
        public Category children;
    }

    public class Images implements Serializable {
        public String post_thumbnail;
        public String thumbnail_caption;
        public String thumbnail;
    }

    /**
     * Returns "" for a null or empty list. For example, categories A (child B, whose child is C)
     * and D give "A • B • C • D". This loop adds the bullet between top-level entries, and the
     * helper adds it before each child.
     */
    public String getCategories() {
        String categories = "";
        if (this.categories != null) {
            for (int i = 0; i < this.categories.size(); i++) {
                // No bullet before the first entry, so the result never starts with a separator.
                if (categories.length() > 0) {
                    categories = categories + " \u2022 ";
                }
                categories = categories + this.categories.get(i).name + getCategories(this.categories.get(i).children);
            }
        }
        return categories;
    }

    // Appends the chain of nested child categories, each preceded by a bullet separator.
    private String getCategories(Category categories) {
        if (categories != null) {
            return " \u2022 " + categories.name + getCategories(categories.children);
        }
        return "";
    }
}
