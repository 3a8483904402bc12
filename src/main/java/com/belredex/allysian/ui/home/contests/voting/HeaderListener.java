package com.belredex.allysian.ui.home.contests.voting;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;

/**
 * Clicks on the large photo at the top of a contest tab: open it, vote or take the vote back.
 */
public interface HeaderListener {
    void chooseHeaderPhoto(SelfieContestPhoto photo);

    void voteHeader(SelfieContestPhoto photo);

    void unVoteheader(SelfieContestPhoto photo);
}
