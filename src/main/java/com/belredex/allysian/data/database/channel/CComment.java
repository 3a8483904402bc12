/*
 * ActiveAndroid table of comments. Each row links to its CPost through the "post" column and to a
 * CUser through "Cuser", and both links use a cascade delete action. Comments sort by timestamp,
 * which is parsed with two possible formats.
 */
package com.belredex.allysian.data.database.channel;

import android.annotation.SuppressLint;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Table(name = "CComments")
public class CComment extends Model implements Comparable<CComment> {
    @Column(name="comment_id")
    public String comment_id;

    @Column(name="text")
    public String text;

    /**
     * CPost.comments() queries this column to list a post's comments.
     */
    @Column(name="post", onDelete = Column.ForeignKeyAction.CASCADE)
    public CPost CPost;

    @Column(name="Cuser", onDelete = Column.ForeignKeyAction.CASCADE)
    public CUser CUser;

    /**
     * Private, so it is read only by compareTo here.
     */
    @Column(name="timestamp")
    private String timestamp;

    @Column(name="hashkey")
    public String hashkey;


    // Make sure to have an empty constructor for the ActiveAndroid to work
    public CComment() {
        super();
    }

    public static CComment getByCommentId(String commentId) {
        return new Select().from(CComment.class).where("comment_id=?", commentId).executeSingle();
    }

    public static List<CComment> getAll() {
        return new Select().from(CComment.class).execute();
    }

    /**
     * Reads CUser rows whose CComment column references this comment, not the Cuser column above.
     */
    public List<CUser> users() {
        return getMany(CUser.class, "CComment");
    }

    /**
     * Comments without a timestamp sort after those with one. Each timestamp is parsed first with
     * a zone-suffixed 'T' format, then with a space-separated format that has no zone. If either
     * side fails both formats, the two compare as equal.
     */
    @Override
    public int compareTo(CComment rhs) {
        if (timestamp == null && rhs.timestamp == null) return 0;
        if (timestamp == null) return 1;
        if (rhs.timestamp == null) return -1;

        // New formatters are made on each call, so no SimpleDateFormat instance is shared.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date leftDate = null;
        try {
            leftDate = sdf1.parse(timestamp);
        } catch(Exception ignored) {}

        // Falls back only when the first format failed, and the second failure is logged.
        if (leftDate == null) {
            try {
                leftDate = sdf2.parse(timestamp);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        Date rightDate = null;
        try {
            rightDate = sdf1.parse(rhs.timestamp);
        } catch(Exception ignored) {}

        if (rightDate == null) {
            try {
                rightDate = sdf2.parse(rhs.timestamp);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        // An unparseable timestamp gives 0 instead of throwing, so a sort keeps going.
        if (leftDate == null || rightDate == null) {
            return 0;
        }
        return leftDate.compareTo(rightDate);
    }
}
