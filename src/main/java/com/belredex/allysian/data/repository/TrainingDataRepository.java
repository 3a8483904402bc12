/*
 * Fetches training content through a level and tier hierarchy: the posts in a tier, the detail and
 * comments of one post, and posting a comment on it. Most calls are addressed by levelId and
 * tierId, plus postId for a single post. Separately, callTrainings lists trainings and
 * getVimeoVideoConfig fetches a player configuration by video id. None of the methods changes its
 * arguments before passing them on.
 */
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
 * Thin delegate to ServerAPI with no caching. callTrainings and getVimeoVideoConfig take no level
 * id, unlike the other calls.
 */
public class TrainingDataRepository implements TrainingRepository {

    /**
     * Set in the constructor and used by every method.
     */
    private ServerAPI serverAPI;

    public TrainingDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<List<TierPost>> callTrainingTier(String levelId, String tierId) {
        // callTrainingTier and getTaintingPosts take the same level and tier ids and return the
        // same List of TierPost.
        return serverAPI.callTrainingTier(levelId, tierId);
    }

    @Override
    public Observable<TrainingResponse> callTrainings() {
        return serverAPI.callTrainings();
    }

    @Override
    public Observable<TComment> getTrainingComment(String levelId, String tierId, String postId) {
        return serverAPI.getTrainingComment(levelId, tierId, postId);
    }

    @Override
    public Observable<List<TraningPostDetail>> getTrainingPostDetail(String levelId, String tierId,String postId){
        // Returns a list of details for a single post id.
        return serverAPI.getTrainingPostDetail(levelId, tierId, postId);
    }

    @Override
    public Observable<PostCommentPresenter.MyComment> postMyTrainingComment(String levelId, String tierId, String postId, PostMyCommentRequest commentRequest) {
        // The result type is nested in PostCommentPresenter, so this repository depends on that UI
        // class.
        return serverAPI.postMyTrainingComment(levelId, tierId, postId,commentRequest);
    }

    @Override
    public Observable<List<TierPost>> getTaintingPosts(String levelId, String tierId) {
        return serverAPI.getTaintingPosts(levelId, tierId);
    }

    @Override
    public Observable<GetVimeoVideoConfigResponse> getVimeoVideoConfig(String videoId) {
        // The interface method getVimeoVideoConfig maps to ServerAPI.getVimeoVideo, passing only
        // the video id.
        return serverAPI.getVimeoVideo(videoId);
    }
}
