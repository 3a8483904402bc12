/*
 * ActiveAndroid model for a training level in TLevels. Each level owns tiers that point back to it
 * through the Tier.TLevel foreign key. Levels are listed by their torder text, and tiers() loads a
 * level's tiers and sorts them numerically by their own order.
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Table(name = "TLevels")
public class TLevel extends Model implements Comparable<TLevel> {

    @Column(name = "level_id")
    public String level_id;

    @Column(name = "hashkey")
    public String hashkey;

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

    @Column(name = "rating")
    public String rating;

    @Column(name = "torder")
    public String order;

    public TLevel() {
        super();
    }

    public static List<TLevel> all() {
        // The ordering uses the text column, so it is lexical: an order of "10" comes before "2".
        return new Select().from(TLevel.class).orderBy("torder").execute();
    }

    public static TLevel mindhack() {
        // Matches the title exactly and returns the first such level, or null.
        return new Select().from(TLevel.class).where("title=?", "Mindhack").executeSingle();
    }

    public static TLevel getByHashKey(String hashKey) {
        return new Select().from(TLevel.class).where("hashkey=?", hashKey).executeSingle();
    }

    public static void deleteAll() {
        new Delete().from(TLevel.class).execute();
    }

    public List<Tier> tiers() {
        // Reads the tiers whose TLevel column refers to this level's id; the sort below replaces
        // the query's order.
        List<Tier> tiers = getMany(Tier.class, "TLevel");
        Collections.sort(tiers, tiersComparator);
        return tiers;

    }

    /**
     * Parses each order as an integer and falls back to 0 when it is null or not numeric. For
     * example, orders "3", "x" and "1" come out as x, 1, 3.
     */
    private Comparator<Tier> tiersComparator = new Comparator<Tier>() {
        @Override
        public int compare(Tier p1, Tier p2) {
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

    @Override
    public int compareTo(TLevel l) {

        // A missing order on either side makes the two levels equal. Otherwise the comparison is
        // case-insensitive text, so it is lexical like all().
        if (order == null || l.order == null)
            return 0;

        return order.toUpperCase().compareTo(l.order.toUpperCase());
    }
}
