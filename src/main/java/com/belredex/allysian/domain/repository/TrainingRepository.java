/*
 * Declares training data operations as Observables, addressed by a level id and a tier id, plus a
 * post id for a single post. They cover listing trainings, loading a tier's posts, a post's
 * details and comments, posting a comment, and resolving a Vimeo video config.
 */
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
     * Takes the same level and tier ids as callTrainingTier and emits the same list type.
     */
    Observable<List<TierPost>> getTaintingPosts(String levelId, String tierId);

    Observable<List<TierPost>> callTrainingTier(String levelId, String tierId);

    /**
     * Emits a list even though only one post id is given.
     */
    Observable<List<TraningPostDetail>> getTrainingPostDetail(String levelId, String tierId, String postId);

    Observable<GetVimeoVideoConfigResponse> getVimeoVideoConfig(String vimeoUrl);

    /**
     * Needs the level, tier and post ids plus the request body; emits the posted comment as
     * PostCommentPresenter.MyComment.
     */
    Observable<PostCommentPresenter.MyComment> postMyTrainingComment(String levelId, String tierId, String postId, PostMyCommentRequest postMyCommentRequest);

    Observable<TComment> getTrainingComment(String levelId, String tierId, String postId);
}
