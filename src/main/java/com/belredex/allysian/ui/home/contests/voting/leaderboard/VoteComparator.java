/*
 * Ranks contest photos for the leaderboard; for example, 10 votes comes before 7, and at equal
 * votes a created value of 100 comes before 200.
 */
package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;

import java.util.Comparator;

/**
 * Orders photos by votes descending; ties are ordered by creation time ascending.
 */
public class VoteComparator implements Comparator<SelfieContestPhoto> {
    @Override
    public int compare(SelfieContestPhoto left, SelfieContestPhoto right) {
        if (left.votes == right.votes) {
            if (left.created == right.created) {
                return 0;
            } else {
                // A larger created value sorts later, so the older photo ranks first on a tie.
                return (left.created > right.created) ? 1 : -1;
            }
        } else {
            // Returns 1 when left has fewer votes, which places higher counts first.
            return (left.votes < right.votes) ? 1 : -1;
        }
    }
}
