/*
 * ActiveAndroid model for a tier in TTiers, sitting between a TLevel parent and the TPost rows
 * that refer to it through their TTier column. posts() loads those posts and sorts them by integer
 * order. Price and authors are kept as text and turned into a number and Author objects on demand,
 * the same way TPost does. Completed and total post counts are stored columns rather than counted
 * from posts().
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// represent a record from table `TTiers` in selected Level
@Table(name = "TTiers")
public class Tier extends Model {

    @Column(name = "tier_id")
    public String tier_id;

    @Column(name = "hashkey")
    public String hashkey;

    /**
     * Deleting the parent TLevel row cascades to its tiers.
     */
    @Column(name = "TLevel", onDelete = Column.ForeignKeyAction.CASCADE)
    public TLevel TLevel;

    @Column(name = "title")
    public String title;

    @Column(name = "image_vrad")
    public String image_vrad;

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

    @Column(name = "price")
    public String price;

    @Column(name = "summary")
    public String summary;

    @Column(name = "rating")
    public String rating;

    @Column(name = "totalLikes")
    public String totalLikes;

    @Column(name = "totalComments")
    public String totalComments;

    /**
     * Text holding an integer; TLevel.tiers treats null or non-numeric values as 0 when sorting.
     */
    @Column(name = "torder")
    public String order;

    @Column(name = "authors")
    public String authors;

    /**
     * Primitive, unlike the boxed TPost.purchased, so it cannot hold null.
     */
    @Column(name = "purchased")
    public boolean purchased;

    @Column(name = "moduleSize")
    public int moduleSize;

    @Column(name = "completedPostsCount")
    public int completedPostsCount = 0; // number posts we've completed in this tier

    /**
     * The column name totalPostCount differs from the field name, and queries must use the column
     * name.
     */
    @Column(name = "totalPostCount")
    public int totalPostsCount = 0;

    /**
     * New tiers count as published until set otherwise.
     */
    @Column(name = "isPublished")
    public boolean isPublished = true;

    public Tier() {
        super();
    }

    public static void deleteAll() {
        new Delete().from(Tier.class).execute();
    }

    public static List<Tier> all() {
        return new Select().from(Tier.class).execute();
    }

    public static Tier getByHasKey(String hasKey) {
        return new Select().from(Tier.class).where("hashkey=?", hasKey).executeSingle();
    }

    public List<TPost> posts() {
        // Reads the posts whose TTier column refers to this tier. OrderSorter then throws
        // NumberFormatException if any of them has a null or non-numeric order.
        List<TPost> posts = getMany(TPost.class, "TTier");
        Collections.sort(posts, new TPost.OrderSorter());
        return posts;
    }

    public float getPrice() {
        // A null or empty price gives 0; other text is parsed with Float.valueOf, which throws if
        // it is not a number.
        if (price != null && price.length() > 0) {
            return Float.valueOf(price);
        } else {
            return 0;
        }
    }

    /**
     * Parses the same way as TPost.getAuthors: missing text gives an empty list, and on a parse
     * error the authors read before it are kept.
     */
    public List<Author> getAuthors() {
        List<Author> authors = new ArrayList<>();
        if (this.authors == null || this.authors.isEmpty()) {
            return authors;
        }
        try {
            JSONArray jsonArray = new JSONArray(this.authors);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    authors.add(new Author(jsonObject));
                }
            }
        } catch (Exception ignored) {
        }
        return authors;
    }
}
