package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostMyCommentRequest;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TraningPostDetail;
import com.belredex.allysian.ui.common.comment.PostCommentPresenter;

import java.util.List;

import rx.Observable;

public interface TrainingRepository {
    Observable<TrainingResponse> callTrainings();

    /**
     * Both training post lists come back as TierPost lists.
     */
    Observable<List<TierPost>> getTaintingPosts(String feedUrl, String userId);

    Observable<List<TierPost>> callTrainingTier(String trainingUrl, String trainingTitle);

    /**
     * Tier comes before URL here, while callTrainingTier takes the URL first.
     */
    Observable<List<TraningPostDetail>> getTrainingPostDetail(String trainingTier, String trainingUrl, String userId);

    Observable<GetVimeoVideoConfigResponse> getVimeoVideoConfig(String vimeoUrl);

    /**
     * Needs the training, post and request ids plus the request body; emits the posted comment as
     * PostCommentPresenter.MyComment.
     */
    Observable<PostCommentPresenter.MyComment> postMyTrainingComment(String trainingIndexId, String postIndexId, String requestId, PostMyCommentRequest postMyCommentRequest);

    Observable<TComment> getTrainingComment(String trainingIndexId, String postIndexId, String commentIndexId);
}
