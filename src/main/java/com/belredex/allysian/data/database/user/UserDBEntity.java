/*
 * ActiveAndroid model for the locally stored user profile, one column per field in the "User"
 * table. get() loads the first row and labels it with a completeness status worked out from which
 * fields are filled. clear() wipes the table, and the two factory methods build unsaved users that
 * carry an install timestamp and a starting status. isAdmin() folds three nullable flags into one
 * answer.
 */
package com.belredex.allysian.data.database.user;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.belredex.allysian.data.enums.user.UserInfoStatus;

import java.util.Date;

import javax.annotation.Nullable;

import ul.helpers.Validations;

@Table(name = "User")
public class UserDBEntity extends Model {

    public UserInfoStatus userInfoStatus;

    @Column(name = "first_name")
    public String first_name;

    @Column(name = "last_name")
    public String last_name;

    @Column(name = "city")
    public String city;

    @Column(name = "state")
    public String state;

    @Column(name = "country")
    public String country;

    @Column(name = "country_code")
    public String country_code;

    @Column(name = "location")
    public String location;

    @Column(name = "phone")
    public String phone;

    @Column(name = "phone_number")
    public String phone_number;

    @Column(name = "chanel_channel_id")
    public String chanel_channel_id;

    @Column(name = "chanel_post_title")
    public String chanel_post_title;

    @Column(name = "chanel_post_id")
    public String chanel_post_id;

    @Column(name = "allysian_dist_id")
    public String allysian_dist_id;

    @Column(name = "allysian_user_type")
    public String allysian_user_type;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "user_id")
    public String user_id;

    @Column(name = "generation")
    public String generation;

    @Column(name = "blocked")
    public Integer blocked;

    @Column(name = "bio")
    public String bio;

    @Column(name = "blocked_me")
    public Integer blocked_me;

    @Column(name = "email")
    public String email;

    @Column(name = "language")
    public String language;

    @Column(name = "gender")
    public Integer gender;

    @Column(name = "shares")
    public String shares;

    @Column(name = "ripples")
    public String ripples;

    @Column(name = "sign_ups")
    public String sign_ups;

    @Column(name = "traning_tier_id")
    public String traning_tier_id;

    @Column(name = "traning_tier_title")
    public String traning_tier_title;

    @Column(name = "traning_post_id")
    public String traning_post_id;

    @Column(name = "traning_level_id")
    public String traning_level_id;

    @Column(name = "required_fill_tag")
    public Boolean required_fill_tag;

    @Column(name = "is_ca")
    public Boolean is_ca;

    @Column(name = "is_sa")
    public Boolean is_sa;

    @Column(name = "refer_first_name")
    public String refer_first_name;

    @Column(name = "refer_last_name")
    public String refer_last_name;

    @Column(name = "refer_image_name")
    public String refer_image_name;

    @Column(name = "refer_image_path")
    public String refer_image_path;

    @Column(name = "hashkey")
    public String hashKey;

    /**
     * Private and written only by the factory methods, as the current epoch milliseconds turned
     * into a decimal string.
     */
    @Column(name = "installtm")
    private String installTimeStamp;

    @Column(name = "referId")
    public String referId;

    @Column(name = "isBEadmin")
    public Boolean isBEadmin;

    @Column(name ="admin_planet")
    public Boolean admin_planet;

    @Column(name ="admin_world")
    public Boolean admin_world;

    public UserDBEntity() {
        super();
    }

    @Nullable
    public static UserDBEntity get() {

        UserDBEntity user = new Select()
                .from(UserDBEntity.class)
                .executeSingle();

        if(user != null) {
            // The user_id check comes first, so a row with no user_id is NULL even if its names
            // and image are present. With user_id "42" and an empty image_name the row is
            // NOTFILLED; it is FILLED only when user_id, image_path, image_name, first_name and
            // last_name are all non-empty.
            if (Validations.isEmpty(user.user_id))
                user.userInfoStatus = UserInfoStatus.NULL;
            else if (Validations.isEmpty(user.image_path)
                        || Validations.isEmpty(user.image_name)
                        || Validations.isEmpty(user.first_name)
                        || Validations.isEmpty(user.last_name))
                    user.userInfoStatus = UserInfoStatus.NOTFILLED;
            else
                user.userInfoStatus = UserInfoStatus.FILLED;
        }
        return user;
    }

    public static void clear() {

        // Deletes every row, so a later get() returns null until a new user is saved.
        new Delete().from(UserDBEntity.class).execute();
    }

    public static UserDBEntity createNewUser() {

        UserDBEntity user = new UserDBEntity();
        user.userInfoStatus = UserInfoStatus.NOTFILLED;
        // Appending "" turns the millisecond count into a string, so 1700000000000 is stored as
        // "1700000000000".
        user.installTimeStamp = new Date().getTime()+"";

        return user;
    }

    public static UserDBEntity createNewReferredUser() {
        // Differs from createNewUser only in starting with NULL instead of NOTFILLED.
        UserDBEntity user = new UserDBEntity();
        user.userInfoStatus = UserInfoStatus.NULL;
        user.installTimeStamp = new Date().getTime()+"";

        return user;
    }

    public boolean isAdmin(){
        // Returns true if any one of admin_planet, admin_world or is_sa is TRUE. The null checks
        // make a missing flag count as false instead of throwing when the Boolean is unboxed.
        boolean admin = false;
        if (admin_planet != null && admin_planet) {
            admin = true;
        }
        if (admin_world != null && admin_world) {
            admin = true;
        }
        if (is_sa != null && is_sa) {
            admin = true;
        }

        return admin;
    }


}
