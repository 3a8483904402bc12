package com.belredex.allysian.ui.home.contests.voting.manager;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;

/**
 * Registered on a Selfie to hear about votes, new photos and deleted photos of its contest.
 */
public interface UpdateListener {
    void updateVotes(SelfieContestPhoto photo, boolean isFromME, String userVoteId);

    void updatePhotos(SelfieContestPhoto photo);

    void updateDeletePhoto(SelfieContestPhoto photo);
}
