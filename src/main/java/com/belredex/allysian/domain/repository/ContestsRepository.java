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

    Observable<ResponeActivityVoting> getActivityVoting(String highline, String ecosystemId);

    Observable<UploadSelfieConstestPhotoResponse> uploadSelfieContestPhoto(String highline, RequestBody requestBody);

    Observable<SelfieContestResponse> getSelfieContests();

    Observable<VoteSelfieContestResponse> voteSelfiePhoto(String highline, String selfieContestId);

    Observable<VoteSelfieContestResponse> unvoteSelfiePhoto(String highline, String selfieContestId);

    Observable<MyPhotosResponse> getMyPhotosSelfie(String highline, int offset);

    Observable<MyPhotosResponse> getMostRecentSelfie(String highline, int offset);

    Observable<MyPhotosResponse> getWinnersSelfie(String highline, int offset);

    Observable<LeaderBoardResponse> getLeaderBoardSelfie(String highline, int offset);
}
