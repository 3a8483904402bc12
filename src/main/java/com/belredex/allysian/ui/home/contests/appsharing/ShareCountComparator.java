/*
 * Orders leaderboard entries by the count that type_of_share selects, highest first. Ties are
 * broken by creation time, with the earliest entry first. With no type, or an unknown one, both
 * counts stay 0, so entries are ordered by creation time alone.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.text.TextUtils;

import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ShareCountComparator implements Comparator<LeaderBoardUser> {

    private String type_of_share;

    public ShareCountComparator() {}

    public ShareCountComparator(String type_of_share) {
        this.type_of_share = type_of_share;
    }


    @Override
    public int compare(LeaderBoardUser leaderBoardUser, LeaderBoardUser t1) {
        int action = 0;
        int action_t1 = 0;
        if (!TextUtils.isEmpty(type_of_share)) {
            if ("SHARE".toLowerCase().equals(type_of_share.toLowerCase())) {
                action = leaderBoardUser.share_number;
                action_t1 = t1.share_number;
            } else if ("SIGNUP".toLowerCase().equals(type_of_share.toLowerCase())) {
                action = leaderBoardUser.signup;
                action_t1 = t1.signup;
            } else if ("DOWNLOAD".toLowerCase().equals(type_of_share.toLowerCase())) {
                action = leaderBoardUser.download;
                action_t1 = t1.download;
            }
        }

        // Example: share counts of 5 and 3 return -1, which puts 5 first; equal counts fall
        // through to the dates.
        if (action == action_t1)
        {
            // created must hold at least 19 characters in yyyy-MM-ddTHH:mm:ss form. Anything after
            // the seconds, such as fractions or a zone, is cut off, and both values are read in
            // the formatter's default time zone.
            String created = leaderBoardUser.created.substring(0, 19);
            String created_t1 = t1.created.substring(0, 19);

            Date dateCreated = null;
            Date dateCreated_t1 = null;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                dateCreated = formatter.parse(created);
                dateCreated_t1 = formatter.parse(created_t1);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
            if (dateCreated_t1.equals(dateCreated))
                return 0;

            // If t1 was created earlier it sorts first, so this entry returns 1.
            if (dateCreated_t1.before(dateCreated))
                return 1;
            return -1;
        }

        // The entry with the smaller count returns 1, so it sorts after the larger one.
        if (action < action_t1) return 1;
        return -1;
    }
}
