/*
 * ActiveAndroid model for a user row in TUsers, holding name, location, image names, progress and
 * engagement figures, all stored as text. TComment rows point to a user through a foreign key that
 * cascades when the user row is deleted. getByHashKey fetches one user by hashkey.
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "TUsers")
public class TUser extends Model {

    @Column(name = "hashkey")
    public String hashkey;

    @Column(name = "user_id")
    public String user_id;

    @Column(name = "first_name")
    public String first_name;

    @Column(name = "last_name")
    public String last_name;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "location")
    public String location;

    @Column(name = "progress")
    public String progress;

    /**
     * The engagement fields are stored under shorter column names prefixed e_, and queries must
     * use those column names.
     */
    @Column(name = "e_hashkey")
    public String engagement_hashkey;

    @Column(name = "e_daily")
    public String engagement_daily;

    @Column(name = "e_weekly")
    public String engagement_weekly;

    @Column(name = "e_monthly")
    public String engagement_monthly;

    @Column(name = "e_to_date")
    public String engagement_to_date;


    public TUser() {
        super();
    }

    /**
     * Returns the first match, or null.
     */
    public static TUser getByHashKey(String hashKey) {
        return new Select().from(TUser.class).where("hashkey=?", hashKey).executeSingle();
    }

    public static List<TUser> all() {
        return new Select().from(TUser.class).execute();
    }


}
