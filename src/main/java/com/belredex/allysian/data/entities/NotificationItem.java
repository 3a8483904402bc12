/*
 * A notification record mapped from JSON, with each field named by @SerializedName. Inner classes
 * hold the acting users and the action's target object. getUser turns the first acting user into a
 * UserEntity.
 */
package com.belredex.allysian.data.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationItem {

    @SerializedName("action_object")
    public ActionObject action_object;

    @SerializedName("message_structure")
    public Message message_structure;

    @SerializedName("action_users")
    public List<UserObject> action_users;

    @SerializedName("date")
    public String date;

    @SerializedName("action")
    public int action;

    @SerializedName("status")
    public int status;

    @SerializedName("user_notification_ids")
    public List<String> user_notification_ids;

    public NotificationItem() {
    }

    /**
     * Copies id, names, location, image name and path, and bio from the first entry of
     * action_users. The small, medium and large image names are not copied. With an empty list, it
     * returns a UserEntity with none of these fields set.
     */
    public UserEntity getUser() {
        UserEntity user = new UserEntity();
        if (action_users.size() > 0) {
            user.user_id = action_users.get(0).user_id;
            user.first_name = action_users.get(0).first_name;
            user.last_name = action_users.get(0).last_name;
            user.location = action_users.get(0).location;
            user.image_name = action_users.get(0).image_name;
            user.image_path = action_users.get(0).image_path;
            user.bio = action_users.get(0).bio;
        }

        return user;
    }

    /**
     * This is an inner (non-static) class, so each instance belongs to an enclosing
     * NotificationItem.
     */
    public class UserObject {

        @SerializedName("user_id")
        public String user_id;

        @SerializedName("first_name")
        public String first_name;

        @SerializedName("last_name")
        public String last_name;

        @SerializedName("location")
        public String location;

        @SerializedName("image_name")
        public String image_name;

        @SerializedName("image_name_med")
        public String image_name_med;

        @SerializedName("image_name_large")
        public String image_name_large;

        @SerializedName("image_name_small")
        public String image_name_small;

        @SerializedName("image_path")
        public String image_path;

        @SerializedName("bio")
        public String bio;
    }

    public class ActionObject {

        @SerializedName("id")
        public int id;

        @SerializedName("type")
        public String type;

    }
}
