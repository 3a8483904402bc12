/*
 * ActiveAndroid table of channel posts. Each post belongs to a CChannel through the "hunt" column
 * and owns CContent and CComment rows through their "post" columns. Authors are kept as a JSON
 * array string that getAuthors turns into Author objects. getAll sorts posts by their string order
 * and puts null orders last.
 */
package com.belredex.allysian.data.database.channel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.belredex.allysian.data.database.training.Author;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Table(name = "CPosts")
public class CPost extends Model {
    @Column(name="post_id")
    public String post_id;

    @Column(name="rating")
    public String rating;

    @Column(name="comments")
    public String comments;

    @Column(name="price")
    public String price;

    @Column(name="contents")
    public String contents;

    @Column(name="image_name_med")
    public String image_name_med;

    @Column(name="title")
    public String title;

    /**
     * String order, so sorting compares text: "10" comes before "2".
     */
    @Column(name="Corder")
    public String order;

    @Column(name="image_name_large")
    public String image_name_large;

    @Column(name="summary")
    public String summary;

    @Column(name="image_name_small")
    public String image_name_small;

    /**
     * JSON array text, read only through getAuthors.
     */
    @Column(name="authors")
    private String authors;

    /**
     * CChannel.posts() queries this column to list a channel's posts.
     */
    @Column(name="hunt", onDelete = Column.ForeignKeyAction.CASCADE)
    public CChannel CChannel;

    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    @Column(name="opened")
    public Boolean opened;

    @Column(name="liked")
    private Boolean isLiked = false;

    @Column(name="timestamp")
    public String timestamp;

    @Column(name="noOfLikes")
    private int noOfLikes = 0;

    @Column(name="hashkey")
    public String hashkey;

    @Column(name="image_path")
    public String image_path;

    @Column(name="image_name")
    public String image_name;

    @Column(name="isPublished")
    public boolean isPublished;

    // Make sure to have an empty constructor for the ActiveAndroid to work
    public CPost() {
        super();
    }

    public static List<CPost> getAll() {
        List<CPost> items = new Select().from(CPost.class).execute();
        // Same comparator as CChannel.posts(): posts with a null order go last, and the rest sort
        // by text.
        Collections.sort(items, (lhs, rhs) -> {
            if (lhs.order == null && rhs.order == null) return 0;
            if (lhs.order == null) return 1;
            if (rhs.order == null) return -1;
            return lhs.order.compareTo(rhs.order);
        });
        return items;
    }

    public static void deleteAll() {
       new Delete().from(CPost.class).execute();
    }

    public static CPost getByHashKey(String hashkey) {
        return new Select().from(CPost.class).where("hashkey=?", hashkey).executeSingle();
    }

    public static CPost getByPostId(String postId) {
        return new Select().from(CPost.class).where("post_id=?", postId).executeSingle();
    }

    /**
     * Content blocks in database order. CContent.order is not sorted here.
     */
    public List<CContent> content() {
        return getMany(CContent.class, "post");
    }

    /**
     * Unsorted; callers can sort with CComment.compareTo.
     */
    public List<CComment> comments() {
        return getMany(CComment.class, "post");
    }

    /**
     * A null or empty string gives an empty list. Otherwise each array element becomes one Author
     * built from its JSONObject.
     */
    public List<Author> getAuthors() {
        List<Author> authorList = new ArrayList<>();
        if (authors != null && !authors.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(authors);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject authorJSON = jsonArray.getJSONObject(i);
                        Author author = new Author(authorJSON);
                        authorList.add(author);
                    }
                }
            } catch (Exception ignored){

            }

        }
        return authorList;
    }
}
