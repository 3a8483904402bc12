/*
 * ActiveAndroid table of post authors, one row per author with name and image fields and the
 * post_id it belongs to.
 */
package com.belredex.allysian.data.database.channel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "Authors")
public class CAuthors extends Model {
    @Column(name="image_path")
    public String imagePath;

    @Column(name="image_name")
    public String imageName;

    @Column(name="image_name_med")
    public String image_name_med;

    @Column(name="image_name_large")
    public String image_name_large;

    @Column(name="image_name_small")
    public String image_name_small;

    @Column(name="first_name")
    public String firstName;

    @Column(name="last_name")
    public String lastName;

    @Column(name="post_id")
    public String postId;

    @Column(name="hashkey")
    public String hashKey;

    // Make sure to have an empty constructor for the ActiveAndroid to work
    public CAuthors() {
        super();
    }

    /**
     * Returns only the first row whose post_id matches, even if a post has several authors, or
     * null when no row matches.
     */
    public static CAuthors getByPostId(String postId) {
        return new Select().from(CAuthors.class).where("post_id=?", postId).executeSingle();
    }
}
