/*
 * Forwards selfie contest calls to ServerAPI and returns each Observable untouched. Photo calls
 * are keyed by contestId and photoId, list calls by contestId and page, and the photo upload takes
 * a ready-built OkHttp RequestBody.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.selfiecontest.LeaderBoardResponse;
import com.belredex.allysian.data.api.models.selfiecontest.MyPhotosResponse;
import com.belredex.allysian.data.api.models.selfiecontest.ResponeActivityVoting;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestResponse;
import com.belredex.allysian.data.api.models.selfiecontest.UploadSelfieConstestPhotoResponse;
import com.belredex.allysian.data.api.models.selfiecontest.VoteSelfieContestResponse;
import com.belredex.allysian.domain.repository.ContestsRepository;

import okhttp3.RequestBody;

import rx.Observable;

public class ContestsDataRepository implements ContestsRepository {
    /**
     * Only state; set once in the constructor.
     */
    private ServerAPI serverAPI;

    public ContestsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResponeActivityVoting> getActivityVoting(String contestId, String photoId) {
        // Voting activity is read for one photo in one contest.
        return serverAPI.getActivityVoting(contestId, photoId);
    }

    @Override
    public Observable<UploadSelfieConstestPhotoResponse> uploadSelfieContestPhoto(String contestId, RequestBody requestBody) {
        // The RequestBody is forwarded as the caller built it, so its content type and payload
        // must be set before this call.
        return serverAPI.uploadSelfieContestPhoto(contestId, requestBody);
    }

    /**
     * This call takes no contestId argument, unlike the rest of this class.
     */
    @Override
    public Observable<SelfieContestResponse> getSelfieContests() {
        return serverAPI.getSelfieContests();
    }

    @Override
    public Observable<VoteSelfieContestResponse> voteSelfiePhoto(String contestId, String photoId) {
        // Voting and unvoting send the same id pair and share VoteSelfieContestResponse, so the
        // reply type does not tell which action ran.
        return serverAPI.voteSelfiePhoto(contestId, photoId);
    }

    @Override
    public Observable<VoteSelfieContestResponse> unvoteSelfiePhoto(String contestId, String photoId) {
        return serverAPI.unvoteSelfiePhoto(contestId, photoId);
    }

    /**
     * The list calls below take only a page number. The page size is left to the server.
     */
    @Override
    public Observable<MyPhotosResponse> getMyPhotosSelfie(String contestId, int page) {
        return serverAPI.getMyPhotosSelfie(contestId, page);
    }

    @Override
    public Observable<MyPhotosResponse> getMostRecentSelfie(String contestId, int page) {
        // My photos, most recent and winners all resolve to MyPhotosResponse; only the endpoint
        // differs.
        return serverAPI.getMostRecentSelfie(contestId, page);
    }

    @Override
    public Observable<MyPhotosResponse> getWinnersSelfie(String contestId, int page) {
        return serverAPI.getWinnersSelfie(contestId, page);
    }

    @Override
    public Observable<LeaderBoardResponse> getLeaderBoardSelfie(String contestId, int page) {
        // The leaderboard is the one paged list with its own LeaderBoardResponse type.
        return serverAPI.getLeaderBoardSelfie(contestId, page);
    }
}
