/*
 * Most keys are snake_case and reach camelCase fields through @SerializedName, while title,
 * description and linkto keep their own names as keys. EntityInfo carries the entity's user id,
 * first name and three image sizes. StatData wraps a list of StatItem name and value pairs behind
 * a getter.
 */
package com.belredex.allysian.data.api.models.spotlight;

import com.belredex.allysian.data.entities.LinkTo;
import com.google.gson.annotations.SerializedName;

import java.util.List;


/**
 * The entity (user or other) in the spotlight, with its stats and link.
 */
public class SpotlightResponse {

    public String title;

    public String description;

    /**
     * A boolean read from html_description; it stays false when the key is absent.
     */
    @SerializedName("html_description")
    public boolean htmlDescription;

    @SerializedName("entity_id")
    public String entityId;

    @SerializedName("entity_name")
    public String entityName;

    @SerializedName("entity_type")
    public String entityType;

    @SerializedName("entity_info")
    public EntityInfo entityInfo;

    @SerializedName("image_name")
    public String imageName;

    @SerializedName("image_path")
    public String imagePath;

    @SerializedName("sponsor_image_name")
    public String sponsorImageName;

    @SerializedName("sponsor_image_path")
    public String sponsorImagePath;

    public LinkTo linkto;

    @SerializedName("stat_data")
    public StatData statData;

    public static class EntityInfo {
        @SerializedName("user_id")
        public String userId;

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("image_name_small")
        public String imageNameSmall;

        @SerializedName("image_name_med")
        public String imageNameMed;

        @SerializedName("image_name_large")
        public String imageNameLarge;
    }

    public static class StatData {
        /**
         * Private with no setter, so getItems returns null when the reply has no items.
         */
        private List<StatItem> items;

        public List<StatItem> getItems() {
            return items;
        }
    }
}
