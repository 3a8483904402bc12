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

/**
 * Pass-through to ServerAPI for selfie contest calls. Results and errors reach the caller
 * unchanged.
 */
public class ContestsDataRepository implements ContestsRepository {
    private ServerAPI serverAPI;

    public ContestsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResponeActivityVoting> getActivityVoting(String highline, String ecosystemId) {
        return serverAPI.getActivityVoting(highline, ecosystemId);
    }

    /**
     * The multipart or other RequestBody is built by the caller and sent as is.
     */
    @Override
    public Observable<UploadSelfieConstestPhotoResponse> uploadSelfieContestPhoto(String highline, RequestBody requestBody) {
        return serverAPI.uploadSelfieContestPhoto(highline, requestBody);
    }

    /**
     * This call takes no highline argument, unlike the rest of this class.
     */
    @Override
    public Observable<SelfieContestResponse> getSelfieContests() {
        return serverAPI.getSelfieContests();
    }

    @Override
    public Observable<VoteSelfieContestResponse> voteSelfiePhoto(String highline, String selfieContestId) {
        return serverAPI.voteSelfiePhoto(highline, selfieContestId);
    }

    @Override
    public Observable<VoteSelfieContestResponse> unvoteSelfiePhoto(String highline, String selfieContestId) {
        return serverAPI.unvoteSelfiePhoto(highline, selfieContestId);
    }

    /**
     * The list calls below page only by offset. The page size is left to the server.
     */
    @Override
    public Observable<MyPhotosResponse> getMyPhotosSelfie(String highline, int offset) {
        return serverAPI.getMyPhotosSelfie(highline, offset);
    }

    @Override
    public Observable<MyPhotosResponse> getMostRecentSelfie(String highline, int offset) {
        return serverAPI.getMostRecentSelfie(highline, offset);
    }

    @Override
    public Observable<MyPhotosResponse> getWinnersSelfie(String highline, int offset) {
        return serverAPI.getWinnersSelfie(highline, offset);
    }

    @Override
    public Observable<LeaderBoardResponse> getLeaderBoardSelfie(String highline, int offset) {
        return serverAPI.getLeaderBoardSelfie(highline, offset);
    }
}
