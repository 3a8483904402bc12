/*
 * Models a training catalogue reply. The top-level "LEVELS" list holds levels, each level holds a
 * list of tiers, and each tier carries a nested settings object and a list of authors. Levels and
 * tiers repeat the same visibility and access fields: tag id lists with a filter operator, a show
 * flag, and locked and access_locked flags. Only the top-level list has an explicit JSON key;
 * every other field takes its key from its own name.
 */
package com.belredex.allysian.data.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingResponse {

    @SerializedName("LEVELS")
    public List<Level> levels;

    public class Level {
        /**
         * order, id and rating are kept as strings, not numbers.
         */
        public String order;
        public boolean is_published;
        public List<String> visibility_tag_ids;
        public String visibility_filter_operator;
        public boolean visibility_show;
        public List<String> access_tag_ids;
        public String access_filter_operator;
        public boolean locked;
        public boolean active;
        public String hashkey;
        public boolean is_dark;
        public String lock_option;
        public String summary;
        public String title;
        public int type;
        public String id;
        public String image_offset;
        public String image_vrad;
        public String image_name_large;
        public String image_name_small;
        public String image_path;
        public String image_name;
        public String image_name_med;
        public String name;
        public boolean access_locked;
        public String rating;
        /**
         * The tiers that belong to this level, parsed from a nested array.
         */
        public List<Tier> tiers;
    }

    public class Tier {
        public String image_offset;
        public String image_vrad;
        public String image_name_large;
        public String image_name_small;
        public String image_path;
        public String image_name;
        public String image_name_med;
        public int like_count;
        public String order;
        public boolean is_dark;
        public boolean is_published;
        public List<String> visibility_tag_ids;
        public String visibility_filter_operator;
        public boolean visibility_show;
        public List<String> access_tag_ids;
        public String access_filter_operator;
        /**
         * posts holds plain strings. The tier's progress is carried separately by
         * total_posts_count and completed_posts_count.
         */
        public List<String> posts;
        public int experience;
        public boolean locked;
        public String hashkey;
        public String summary;
        public String title;
        public boolean purchased;
        public String id;
        public String price;
        public boolean access_locked;
        public boolean active;
        /**
         * Parsed from the tier's nested tier_setting object, which holds limit and sequencing
         * values.
         */
        public TierSetting tier_setting;
        public int level;
        public int total_posts_count;
        public int completed_posts_count;
        public int comment_count;
        public List<Author> authors;
    }

    /**
     * Settings parsed from each tier's tier_setting object.
     */
    public class TierSetting {
        public int limit_value;
        public String limit_period;
        public boolean is_sequential;
        public boolean is_limit;
    }

    /**
     * Author is private, so code outside TrainingResponse cannot refer to the type of the elements
     * in Tier.authors.
     */
    private class Author {
        public String image_path;
        public String image_name;
        public String image_name_large;
        public String image_name_med;
        public String image_name_small;
        public String user_id;
        public String location;
        public String hashkey;
        public String first_name;
        public String last_name;
    }
}
