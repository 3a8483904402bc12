/*
 * Declares the selfie-contest calls as RxJava 1 Observables. None takes a user id. Each call is
 * keyed by contestId, and the photo calls add a photoId.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.selfiecontest.LeaderBoardResponse;
import com.belredex.allysian.data.api.models.selfiecontest.MyPhotosResponse;
import com.belredex.allysian.data.api.models.selfiecontest.ResponeActivityVoting;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestResponse;
import com.belredex.allysian.data.api.models.selfiecontest.UploadSelfieConstestPhotoResponse;
import com.belredex.allysian.data.api.models.selfiecontest.VoteSelfieContestResponse;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Selfie contests, their photos, votes and leaderboards.
 */
public interface ContestsRepository {

    Observable<ResponeActivityVoting> getActivityVoting(String contestId, String photoId);

    /**
     * The photo arrives as an okhttp RequestBody the caller has already built, so this contract
     * does not shape the upload.
     */
    Observable<UploadSelfieConstestPhotoResponse> uploadSelfieContestPhoto(String contestId, RequestBody requestBody);

    Observable<SelfieContestResponse> getSelfieContests();

    /**
     * voteSelfiePhoto and unvoteSelfiePhoto take the same ids and emit the same response type.
     */
    Observable<VoteSelfieContestResponse> voteSelfiePhoto(String contestId, String photoId);

    Observable<VoteSelfieContestResponse> unvoteSelfiePhoto(String contestId, String photoId);

    /**
     * The four photo lists below page by an int page number only, with no size argument.
     */
    Observable<MyPhotosResponse> getMyPhotosSelfie(String contestId, int page);

    Observable<MyPhotosResponse> getMostRecentSelfie(String contestId, int page);

    Observable<MyPhotosResponse> getWinnersSelfie(String contestId, int page);

    Observable<LeaderBoardResponse> getLeaderBoardSelfie(String contestId, int page);
}
