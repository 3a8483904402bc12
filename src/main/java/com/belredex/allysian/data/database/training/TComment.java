/*
 * ActiveAndroid model for a comment row in TComments, linked to its post and its author through
 * foreign keys that cascade on delete. compareTo orders comments by their timestamp text, which it
 * parses in one of two formats. TPost.comments returns them unsorted, so ordering is up to the
 * caller.
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Table(name = "TComments")
public class TComment extends Model implements Comparable<TComment> {

    @Column(name = "hashkey")
    public String hashkey;

    @Column(name = "TPost", onDelete = Column.ForeignKeyAction.CASCADE)
    public TPost TPost;

    @Column(name = "Tuser", onDelete = Column.ForeignKeyAction.CASCADE)
    public TUser TUser;

    @Column(name = "text")
    public String text;

    /**
     * Kept as raw text and read only by compareTo, which parses it again on every comparison.
     */
    @Column(name = "timestamp")
    private String timestamp;

    @Column(name = "comment_id")
    public String comment_id;

    public static List<TComment> all() {
        return new Select().from(TComment.class).execute();
    }

    public static TComment getByCommentId(String commentId) {
        return new Select().from(TComment.class).where("comment_id=?", commentId).executeSingle();
    }

    @Override
    public int compareTo(TComment comment) {

        // A missing timestamp sorts after any present one, so an ascending sort puts undated
        // comments last; two missing ones count as equal.
        if (timestamp == null && comment.timestamp == null)
            return 0;
        else if (timestamp == null)
            return 1;
        else if (comment.timestamp == null)
            return -1;


        // The first pattern matches text with a literal T between date and time followed by a
        // zone. The second is the space-separated form without a zone and is tried only if the
        // first fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(timestamp);
        } catch (Exception e) {
        }

        if (d1 == null) {
            try {
                d1 = sdf2.parse(timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            d2 = sdf.parse(comment.timestamp);
        } catch (Exception e) {
        }

        if (d2 == null) {
            try {
                d2 = sdf2.parse(comment.timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If either side is still unparsed, the pair counts as equal; Collections.sort is stable,
        // so it leaves those two in their input order.
        if (d1 != null && d2 != null)
            return d1.compareTo(d2);
        else
            return 0;
    }
}
