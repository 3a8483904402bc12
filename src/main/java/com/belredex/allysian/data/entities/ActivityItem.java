/*
 * Holds one activity feed entry as Gson parses it, with nested LinkTo, Icon, ObjectID,
 * TaskCategory, RelatedObject and DataSource objects, and derives image and avatar URLs, icon
 * colors and link kinds from those fields. @Parcel marks the class and each nested type for
 * Parceler, and the $$Parcelable classes read and write every field in a fixed order, so a new
 * field has to be added to both read and write there. The helper methods only read fields; none of
 * them changes the entry.
 */
package com.belredex.allysian.data.entities;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.utils.AWSUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ActivityItem {

    public TaskCategory task_category;

    public String user_env_id;

    public String icon_name_large;

    @SerializedName("icon_path")
    public String icon_path;

    @SerializedName("image_path")
    public String image_path;

    public LinkTo linkto;

    @SerializedName("summary_icon_name")
    public String summary_icon_name;

    public DataSource source_data;

    @SerializedName("card_size")
    public String cardSize;

    public RelatedObject related_object;

    @SerializedName("comment_count")
    public String commentCount;

    public String audience;

    @SerializedName("hashkey")
    public String hashKey;

    public String summary;

    public String likes;

    public String timestamp;

    public String id;

    public String icon_name_med;

    public boolean bad_flagged_by_me;

    public String highlight;

    public String image_name_med;

    @SerializedName("image_name")
    public String image_name;

    @SerializedName("activity_id")
    public String activityId;

    public String image_name_large;

    public String task_count;

    @SerializedName("user_liked")
    public int userLiked;

    @SerializedName("icon_name")
    public String icon_name;

    @SerializedName("action_description")
    public String actionDescription;

    /**
     * Compared with 1 in showOptions.
     */
    public int photo_verify;

    public Icon icon;

    @SerializedName("show_category_tasks")
    public String showCategoryTasks;

    public String icon_name_small;

    @SerializedName("summary_icon_path")
    public String summaryIconPath;

    @SerializedName("action_title")
    public String actionTitle;

    public String user;

    @SerializedName("activity_type")
    public String activityType;

    public String image_name_small;

    @SerializedName("video_id")
    public String video_id;

    @SerializedName("users")
    public List<UserEntity> users;

    public List<Task> user_tasks;

    public ObjectID object_id;

    /**
     * Starts as an empty string rather than null when nothing assigns it.
     */
    public String source_model = "";

    /**
     * Picks image_name_large when it is non-empty and image_name otherwise, both under image_path;
     * for example image_name a.png with an empty image_name_large builds the Uri from image_path
     * and a.png.
     */
    public String getImageUrl() {
        Uri uri = AWSUtils.getUri(image_path, image_name);
        if (!TextUtils.isEmpty(image_name_large))
            uri = AWSUtils.getUri(image_path, image_name_large);
        // toString is called directly on the result of AWSUtils.getUri.
        return uri.toString();
    }

    /**
     * Uses the icon's png path and name only when highlight is exactly user and both are
     * non-empty; in every other case, including a null icon, it falls back to icon_path and
     * icon_name.
     */
    public String getAvatarUrl() {
        if (!TextUtils.isEmpty(highlight) && highlight.equals("user")) {
            if (icon != null && !TextUtils.isEmpty(icon.png_path) && !TextUtils.isEmpty(icon.png_name)) {
                Uri uri = AWSUtils.getUri(icon.png_path, icon.png_name);
                return uri.toString();
            }
        }
        Uri uri = AWSUtils.getUri(icon_path, icon_name);
        return uri.toString();
    }


    /**
     * Returns the category's circle background color only for user-highlighted items whose
     * category has a png icon path, a png icon name and that color; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public int getBackgroundIconAction() {
        if (!TextUtils.isEmpty(highlight) && highlight.equals("user")) {
            if (task_category != null && !TextUtils.isEmpty(task_category.png_icon_path)
                    && !TextUtils.isEmpty(task_category.png_icon_name)
                    && !TextUtils.isEmpty(task_category.icon_activity_circle_bg_color)) {
                return Color.parseColor(task_category.icon_activity_circle_bg_color);
            }
        }
        // #FFFFFF parses to opaque white, the fallback for every other case.
        return Color.parseColor("#FFFFFF");
    }

    /**
     * Same conditions as getBackgroundIconAction but reads the foreground color; when they fail it
     * returns 0, which as an Android color int is fully transparent.
     */
    public int colorFilterIconAction() {
        if (!TextUtils.isEmpty(highlight) && highlight.equals("user")) {
            if (task_category != null && !TextUtils.isEmpty(task_category.png_icon_path)
                    && !TextUtils.isEmpty(task_category.png_icon_name)
                    && !TextUtils.isEmpty(task_category.icon_activity_circle_fg_color)) {
                return Color.parseColor(task_category.icon_activity_circle_fg_color);
            }
        }
        return 0;
    }

    @Parcel
    public static class LinkTo {
        public String url;
        public String level_id;
        public String title;
        public String post_id;
        public String tier_id;
        public String tier_title;
        public String value;

        /**
         * These checks are not exclusive: value post with a url, level_id and tier_id makes both
         * isChannel and isPostLesson true, so the order in which they are tested matters.
         */
        public boolean isChannel() {
            return "post".equals(value) && !TextUtils.isEmpty(url);
        }

        /**
         * Only value is checked; url may still be empty.
         */
        public boolean isFeature() {
            return "chat".equals(value);
        }

        public boolean isPostLesson() {
            return "post".equals(value) && !TextUtils.isEmpty(level_id) && !TextUtils.isEmpty(tier_id);
        }

        public boolean isExternalLink() {
            return "external_url".equals(value);
        }

        public boolean isInternalLink() {
            return "internal_url".equals(value);
        }
    }

    /**
     * True for user-highlighted entries, and also for any entry with photo_verify equal to 1
     * whatever its highlight.
     */
    public boolean showOptions() {
        return "user".equals(highlight) || photo_verify == 1;
    }

    /**
     * True only when the wrapper and its badge data are both present, so a true result means
     * object_data can be read without a null check.
     */
    public boolean hasRelatedObject() {
        return related_object != null && related_object.object_data != null;
    }


    @Parcel
    public static class Icon {
        public String png_name;
        public String png_path;
        public String svg_name;
        public String svg_path;
    }


    @Parcel
    public static class ObjectID {
        public String label;
        public String type;
        public String post_id;
        public String channel_id;
        public String channel_title;
        public String level_id;
        public String url;
        public String tier_id;
        public String tier_title;

        /**
         * For type post, isChannelPost and isTrainingPost can both be true when channel_id,
         * post_id, level_id, tier_id and tier_title are all set.
         */
        public boolean isChannel() {
            return "channel".equals(type) && !TextUtils.isEmpty(channel_id);
        }

        public boolean isChannelPost() {
            return "post".equals(type) && !TextUtils.isEmpty(channel_id) && !TextUtils.isEmpty(post_id);
        }

        public boolean isTrainingPost() {
            return "post".equals(type) && !TextUtils.isEmpty(level_id)
                    && !TextUtils.isEmpty(tier_id) && !TextUtils.isEmpty(tier_title);
        }

        /**
         * Only type is checked; url may still be empty.
         */
        public boolean isExternalLink() {
            return "link".equals(type);
        }
    }

    @Parcel
    public static class TaskCategory {
        public String icon_web_modal_count_fg_color;
        public String png_icon_path;
        public String icon_web_activity_detail_unselected_color;
        public String icon_web_activity_detail_selected_color;
        public String overlay_button_color;
        public String icon_web_modal_count_bg_color;
        public String svg_icon_name;
        public String icon_web_activity_detail_count_bg_color;
        public String icon_web_activity_detail_count_fg_color;
        public String svg_icon_path;
        /**
         * Both iconActivityCircleBgColor and icon_activity_circle_bg_color exist; the color
         * getters above read only the snake_case one.
         */
        public String iconActivityCircleBgColor;
        public String count_circle_color;
        public String overlay_bg_color;
        public String png_icon_name;
        public String icon_activity_circle_bg_color;
        public String icon_activity_circle_fg_color;
        public String icon_web_modal_unselected_color;
        public String icon_web_modal_selected_color;
    }

    @Parcel
    public static class RelatedObject {
        public BadgeDetailEntity object_data;
        public String object_type;

        /**
         * Case-insensitive, so Badge and BADGE also count; a null object_type gives false.
         */
        public boolean isBadgeType() {
            return "badge".equalsIgnoreCase(object_type);
        }
    }


    @Parcel
    public static class DataSource {
        public boolean active;
        public String timestamp;
        /**
         * This user may also appear in the outer users list; parceling keeps such a shared
         * instance shared.
         */
        public UserEntity user;
        public String text;
        public int id;
    }
}
