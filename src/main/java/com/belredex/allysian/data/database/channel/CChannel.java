/*
 * ActiveAndroid table of channels. Each row stores its flags, counters and image names directly,
 * while authors, posts, categories, permissions and tag ids are kept as plain strings. CPost rows
 * point back to a channel through their "hunt" column, and posts() follows that link. The static
 * methods read the whole table, the followed channels or one channel by its channelId, or wipe the
 * table.
 */
package com.belredex.allysian.data.database.channel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Collections;
import java.util.List;

@Table(name = "Channels2")
public class CChannel extends Model {
    /**
     * Server-side channel id, stored in column channelId, which getByID and getByChannelId query;
     * the row id comes from Model.
     */
    @Column(name="channelId")
    public String id;

    @Column(name="image_vrad")
    public String image_vrad;

    @Column(name="rank")
    public int rank;

    @Column(name="experience")
    public int experience;

    @Column(name="active")
    public boolean active;

    @Column(name="summary")
    public String summary;

    @Column(name="image_offset")
    public String image_offset;

    @Column(name="recently_added")
    public boolean recently_added;

    @Column(name="is_dark")
    public boolean is_dark;

    @Column(name="image_path")
    public String image_path;

    @Column(name="visibility_filter_operator")
    public String visibility_filter_operator;

    @Column(name="visibility_show")
    public boolean visibility_show;

    /**
     * New channels start opened, unfollowed and with zero counts until the stored or parsed values
     * overwrite them.
     */
    @Column(name = "opened")
    public boolean opened = true;

    @Column(name = "comment_count")
    public int comment_count = 0;

    @Column(name = "followed")
    public boolean followed = false;

    /**
     * Kept as raw strings; nothing in this class parses them.
     */
    @Column(name = "authors")
    public String authors;

    @Column(name = "rating")
    public int rating = 0;

    @Column(name = "posts")
    public String posts;

    @Column(name = "price")
    public String price;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "title")
    public String title;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "categories")
    public String categories;

    @Column(name = "follower_count")
    public int follower_count = 0;

    @Column(name = "like_count")
    public int like_count = 0;

    @Column(name = "user")
    public String user;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "is_published")
    public boolean is_published;

    @Column(name = "access_locked")
    public boolean access_locked;

    @Column(name = "access_tag_ids")
    public String access_tag_ids;

    @Column(name = "featured")
    public boolean featured;

    @Column(name = "locked")
    public boolean  locked;

    @Column(name = "permissions")
    public String permissions;

    @Column(name = "access_filter_operator")
    public String access_filter_operator;

    @Column(name = "visibility_tag_ids")
    public String visibility_tag_ids;

    @Column(name = "image_name")
    public String image_name;

    // Make sure to have an empty constructor for the ActiveAndroid to work
    public CChannel() {
        super();
    }

    /**
     * Sorts in memory by rank ascending using subtraction, so rank 1 before 3 gives 1 − 3 = −2 and
     * rank 1 comes first.
     */
    public static List<CChannel> getAll() {
        List<CChannel> items = new Select().from(CChannel.class).execute();
        Collections.sort(items, (lhs, rhs) -> lhs.rank - rhs.rank);
        return items;
    }

    /**
     * Only rows whose followed column is true, in database order and not sorted by rank.
     */
    public static List<CChannel> getFollowing() {
        return new Select().from(CChannel.class).where("followed=?", true).execute();
    }

    /**
     * Removes every channel row.
     */
    public static void deleteAll() {
        new Delete().from(CChannel.class).execute();
    }

    /**
     * Fetches the CPost rows whose "hunt" foreign key points at this channel.
     */
    public List<CPost> posts() {
        List<CPost> items = getMany(CPost.class, "hunt");
        // Posts without an order go last. order is a String, so "10" sorts before "9".
        Collections.sort(items, (lhs, rhs) -> {
            if (lhs.order == null && rhs.order == null) return 0;
            if (lhs.order == null) return 1;
            if (rhs.order == null) return -1;
            return lhs.order.compareTo(rhs.order);
        });
        return items;
    }

    /**
     * Same query as getByChannelId: returns the first row with this channelId, or null if there is
     * none.
     */
    public static CChannel getByID(String id) {
        return new Select().from(CChannel.class).where("channelId=?", id).executeSingle();
    }

    /**
     * Same as getByID.
     */
    public static CChannel getByChannelId(String id) {
        return new Select().from(CChannel.class).where("channelId=?", id).executeSingle();
    }
}
