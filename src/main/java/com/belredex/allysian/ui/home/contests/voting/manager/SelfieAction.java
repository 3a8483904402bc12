package com.belredex.allysian.ui.home.contests.voting.manager;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;

/**
 * What a Selfie offers its screens: listener registration and the updates it fans out.
 */
public interface SelfieAction {
    void register(UpdateListener updateListener);

    void unRegister(UpdateListener updateListener);

    void updateChildVotes(SelfieContestPhoto photo, boolean isFromME, String userVoteId);

    void updateChildPhotos(SelfieContestPhoto photo);

    void updateDeletePhotos(SelfieContestPhoto photo);

    void register(ChangeStatusListener statusListener);

    void unRegister(ChangeStatusListener statusListener);

    void updateCanUpload(boolean canUpload);

    void endGame();
}
