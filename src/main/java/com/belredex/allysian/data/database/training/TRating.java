/*
 * ActiveAndroid model keeping one rating text per hashId in TRating. setRating updates the stored
 * row for that hashId or inserts one. getRating reads it back and returns null when none was
 * saved.
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "TRating")
public class TRating extends Model {

    @Column(name = "hashId")
    private String hashId;

    @Column(name = "rating")
    private String rating;

    public static void setRating(String hashId, String rating) {
        // Looking the row up first keeps a repeated call from adding a second row for the same
        // hashId.
        TRating rating1 = new Select().from(TRating.class).where("hashId=?", hashId).executeSingle();
        if(rating1==null)
            rating1 = new TRating();

        rating1.hashId = hashId;
        rating1.rating = rating;
        rating1.save();
    }

    public static synchronized TRating getRating(String hashId) {
        return new Select().from(TRating.class).where("hashId=?", hashId).executeSingle();
    }

    public static List<TRating> getAllRatings() {
        return new Select().from(TRating.class).execute();
    }

}
