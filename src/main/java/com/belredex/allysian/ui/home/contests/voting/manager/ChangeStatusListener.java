package com.belredex.allysian.ui.home.contests.voting.manager;

/**
 * Registered on a Selfie to hear when uploading is allowed again and when the contest ends.
 */
public interface ChangeStatusListener {
    void changeUploadStatus(boolean canUpload);

    void endGame();
}
