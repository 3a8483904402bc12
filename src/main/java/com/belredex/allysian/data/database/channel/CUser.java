/*
 * ActiveAndroid table of users linked to posts and comments. Each row holds identity, level and
 * tier ids, engagement figures kept as strings, and image names. A user row points at one CComment
 * through the "CComment" column, which CComment.users() queries.
 */
package com.belredex.allysian.data.database.channel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "CUsers")
public class CUser extends Model {
    @Column(name="user_id")
    public String user_id;

    @Column(name="post_id")
    public String post_id;

    @Column(name="location")
    public String location;

    @Column(name="image_path")
    public String image_path;

    @Column(name="level_id")
    public String level_id;

    @Column(name="tier_id")
    public String tier_id;

    /**
     * Engagement values use short column names (e_daily, e_weekly, e_monthly, e_to_date,
     * e_hashkey) and are stored as strings.
     */
    @Column(name="e_daily")
    public String engagement_daily;

    @Column(name="e_to_date")
    public String engagement_to_date;

    @Column(name="first_name")
    public String first_name;

    @Column(name="image_name_med")
    public String image_name_med;

    @Column(name="image_name_large")
    public String image_name_large;

    @Column(name="e_monthly")
    public String engagement_monthly;

    @Column(name="image_name_small")
    public String image_name_small;

    @Column(name="e_weekly")
    public String engagement_weekly;

    @Column(name="image_name")
    public String image_name;

    @Column(name="hashkey")
    public String hashkey;

    @Column(name="last_name")
    public String last_name;

    @Column(name = "e_hashkey")
    public String engagement_hashkey;

    @Column(name = "progress")
    public String progress;

    /**
     * Link back to the comment, and the column CComment.users() reads. Its cascade action ties the
     * row's deletion to that comment.
     */
    @Column(name="CComment", onDelete = Column.ForeignKeyAction.CASCADE)
    public CComment CComment;

    // Make sure to have an empty constructor for the ActiveAndroid to work
    public CUser() {
        super();
    }

    /**
     * Returns the first user with this hashkey, or null when there is none.
     */
    public static CUser getByHashKey(String hashKey) {
        return new Select().from(CUser.class).where("hashkey=?", hashKey).executeSingle();
    }

    /**
     * Every user row, in database order.
     */
    public static List<CUser> all() {
        return new Select().from(CUser.class).execute();
    }
}
