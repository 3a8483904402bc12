/*
 * ActiveAndroid model for a training post in TPosts, belonging to a Tier and owning the TContent
 * and TComment rows that refer back to it. It also stores per-user state such as purchase, lock,
 * opened and liked flags. Authors are kept as raw JSON array text that getAuthors turns into
 * Author objects. OrderSorter sorts posts by integer order for Tier.posts, while contents() sorts
 * its items with a lenient numeric comparator.
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Table(name = "TPosts")
public class TPost extends Model {

    @Column(name = "hashkey")
    public String hashkey;

    @Column(name = "post_id")
    public String post_id;

    /**
     * Foreign key column TTier; deleting the parent Tier row cascades to its posts.
     */
    @Column(name = "TTier", onDelete = Column.ForeignKeyAction.CASCADE)
    public Tier tier;

    @Column(name = "title")
    public String title;

    @Column(name = "summary")
    public String summary;

    @Column(name = "price")
    public String price;

    @Column(name = "rating")
    public String rating;

    @Column(name = "noofcontent")
    public String noofcontent;

    @Column(name = "noofcomment")
    public String noofcomment;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "image_vrad")
    public String image_vrad;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_large")
    public String image_name_large;

    /**
     * Text holding an integer position, which OrderSorter requires to parse.
     */
    @Column(name = "torder")
    public String order;

    @Column(name = "authors")
    public String authors;

    @Column(name = "completed")
    public boolean isCompleted;

    /**
     * Boxed, so unlike the primitive flags these can be null when the column holds no value.
     */
    @Column(name = "purchased")
    public Boolean purchased;

    @Column(name = "isPublished")
    public Boolean isPublished;

    @Column(name = "noOfLike")
    public int noOfLike;

    /**
     * New posts start locked until this is set to false.
     */
    @Column(name = "locked")
    public boolean isLocked = true;

    public TPost() {
        super();
    }

    public static void deleteAll() {
        new Delete().from(TPost.class).execute();
    }

    public static List<TPost> all() {
        return new Select().from(TPost.class).execute();
    }

    public static TPost getByHashKey(String hashKey) {
        return new Select().from(TPost.class).where("hashkey=?", hashKey).executeSingle();
    }

    public static TPost getByPostId(String postId) {
        return new Select().from(TPost.class).where("post_id=?", postId).executeSingle();
    }

    public List<TContent> contents() {
        List<TContent> contents = getMany(TContent.class, "TPost");
        Collections.sort(contents, tContentComparator);
        return contents;
    }

    public List<TComment> comments() {
        // Returned unsorted; TComment is Comparable by timestamp for callers that want an order.
        return getMany(TComment.class, "TPost");
    }

    @Column(name = "opened")
    public Boolean isOpened = false;

    @Column(name = "liked")
    public Boolean isLiked = false;

    public static class OrderSorter implements Comparator<TPost> {

        @Override
        public int compare(TPost p1, TPost p2) {
            // getOrder parses with no fallback, so each post in the list must have a numeric
            // order. A null or non-numeric one throws NumberFormatException out of the sort.
            int aOrder = p1.getOrder();
            int bOrder = p2.getOrder();

            if (aOrder < bOrder) {
                return -1;
            } else if (p1.getOrder() > p2.getOrder()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Parses each content order and treats null or non-numeric text as 0. For example, orders "2",
     * "x" and "1" sort as x, 1, 2.
     */
    private Comparator<TContent> tContentComparator = new Comparator<TContent>() {
        @Override
        public int compare(TContent p1, TContent p2) {
            int p1Order = 0;
            int p2Order = 0;
            try {
                p1Order = Integer.valueOf(p1.order);
            } catch (Exception ex) {

            }

            try {
                p2Order = Integer.valueOf(p2.order);
            } catch (Exception ex) {

            }

            // ascending order; unparsable orders count as 0
            return p1Order - p2Order;
        }
    };

    /**
     * A null or empty price gives 0. Otherwise the text is parsed, so "4.99" gives 4.99f and
     * non-numeric text throws NumberFormatException.
     */
    public float getPrice() {
        if (price != null && price.length() > 0) {
            return Float.valueOf(price);
        } else {
            return 0;
        }
    }

    @Column(name = "countAudiosCompleted")
    private int countAudiosCompleted = 0;

    @Column(name = "countVideosCompleted")
    private int countVideosCompleted = 0;

    /**
     * Always returns a list, never null. The list is empty when no authors text is stored; if
     * parsing fails midway, the authors already added are kept and the rest are dropped.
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

    private int getOrder() {
        return Integer.parseInt(this.order);
    }

}
