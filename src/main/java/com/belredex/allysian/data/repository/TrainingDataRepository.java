package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostMyCommentRequest;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TraningPostDetail;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.ui.common.comment.PostCommentPresenter;

import java.util.List;

import rx.Observable;

/**
 * Thin delegate to ServerAPI with no caching. callTrainings and getVimeoVideoConfig take no user
 * token, unlike the other calls.
 */
public class TrainingDataRepository implements TrainingRepository {

    private ServerAPI serverAPI;

    public TrainingDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<List<TierPost>> callTrainingTier(String token, String userId) {
        return serverAPI.callTrainingTier(token, userId);
    }

    @Override
    public Observable<TrainingResponse> callTrainings() {
        return serverAPI.callTrainings();
    }

    @Override
    public Observable<TComment> getTrainingComment(String userToken, String activityId, String commentId) {
        return serverAPI.getTrainingComment(userToken, activityId, commentId);
    }

    @Override
    public Observable<List<TraningPostDetail>> getTrainingPostDetail(String userToken, String profileId,String postTrainId){
        return serverAPI.getTrainingPostDetail(userToken, profileId, postTrainId);
    }

    @Override
    public Observable<PostCommentPresenter.MyComment> postMyTrainingComment(String userToken, String profileId, String postTrainId, PostMyCommentRequest commentRequest) {
        return serverAPI.postMyTrainingComment(userToken, profileId, postTrainId,commentRequest);
    }

    @Override
    public Observable<List<TierPost>> getTaintingPosts(String userToken, String profileId) {
        return serverAPI.getTaintingPosts(userToken, profileId);
    }

    /**
     * The method name differs from the ServerAPI call it wraps, getVimeoVideo. Only the video id
     * is sent.
     */
    @Override
    public Observable<GetVimeoVideoConfigResponse> getVimeoVideoConfig(String videoId) {
        return serverAPI.getVimeoVideo(videoId);
    }
}
