/*
 * ActiveAndroid table of a post's content blocks, such as text, summary and file or image names.
 * Each row belongs to a CPost through the "post" column, and CPost.content() lists the blocks of
 * one post. Static methods look up one block by hashkey or load all of them.
 */
package com.belredex.allysian.data.database.channel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "CContent")
public class CContent extends Model {
    @Column(name="content_id")
    public String content_id;

    @Column(name="text")
    public String text;

    @Column(name="type")
    public String type;

    /**
     * Stored in column Corder, the same column name CPost uses for its order.
     */
    @Column(name="Corder")
    public String order;

    @Column(name="summary")
    public String summary;

    /**
     * CPost.content() reads this column. Its cascade action ties the row's deletion to the
     * referenced post.
     */
    @Column(name="post", onDelete = Column.ForeignKeyAction.CASCADE)
    public CPost CPost;

    @Column(name="file_path")
    public String file_path;

    @Column(name="image_name_large")
    public String image_name_large;

    @Column(name="image_name_med")
    public String image_name_med;

    @Column(name="image_name_small")
    public String image_name_small;

    @Column(name="file_name")
    public String file_name;

    @Column(name="hashkey")
    public String hashkey;

    // Make sure to have an empty constructor for the ActiveAndroid to work
    public CContent() {
        super();
    }

    /**
     * Returns the first row with this hashkey, or null when there is none.
     */
    public static CContent getByHashKey(String hashkey) {
        return new Select().from(CContent.class).where("hashkey=?", hashkey).executeSingle();
    }

    public static List<CContent> getAll() {
        return new Select().from(CContent.class).execute();
    }
}
