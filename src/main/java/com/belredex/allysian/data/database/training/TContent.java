/*
 * ActiveAndroid model for one content item of a post in TContents, holding text, a type, file and
 * image names, a completion flag and its position within the post. TPost.contents loads these by
 * their TPost foreign key and sorts them by order.
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "TContents")
public class TContent extends Model {

    @Column(name = "hashkey")
    public String hashkey;

    /**
     * Because of the cascade, deleting the parent TPost row removes its contents too.
     */
    @Column(name = "TPost", onDelete = Column.ForeignKeyAction.CASCADE)
    public TPost TPost;

    @Column(name = "summary")
    public String summary;

    @Column(name = "text")
    public String text;

    @Column(name = "type")
    public String type;

    @Column(name = "file_path")
    public String file_path;

    @Column(name = "file_name")
    public String file_name;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_large")
    public String image_name_large;

    /**
     * Position stored as text in column torder. TPost parses it as an integer for sorting and
     * treats unparsable values as 0.
     */
    @Column(name = "torder")
    public String order;

    @Column(name = "completed")
    public boolean isCompleted;

    @Column(name = "content_id")
    public String content_id;

    public TContent() {
        super();
    }

    public static void deleteAll() {
        new Delete().from(TContent.class).execute();
    }

    /**
     * Returns the first row with this hashkey, or null if there is none.
     */
    public static TContent getByHashKey(String hashKey) {
        return new Select().from(TContent.class).where("hashkey=?", hashKey).executeSingle();
    }

    public static List<TContent> all() {
        return new Select().from(TContent.class).execute();
    }


}
