/*
 * ActiveAndroid model for the PopupSelfie table. Each row pairs a contest id with a user id and
 * records whether the popup has been shown. getRow finds the row for a pair, and deleteAll clears
 * the table.
 */
package com.belredex.allysian.data.database.selfie_contest;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

@Table(name = "PopupSelfie")
public class PopupSelfie extends Model {
    @Column(name = "id_contest")
    public String id_contest;
    @Column(name = "id_user")
    public String idUser;
    @Column(name = "is_show")
    public boolean isShow;

    public PopupSelfie() {
        super();
    }

    public static void deleteAll() {
        new Delete().from(PopupSelfie.class).execute();
    }

    /**
     * executeSingle gives the first match or null, so a caller must create and save a row when
     * none exists yet.
     */
    public static PopupSelfie getRow(String idContest, String idUser) {
        return new Select().
                from(PopupSelfie.class).
                where("id_contest = ?", idContest).
                and("id_user =?", idUser).
                executeSingle();
    }
}
