/*
 * Declares the calls on one activity, each keyed by the acting user's id and the activity id. They
 * emit comments, the activity itself, likers or report results.
 */
package com.belredex.allysian.domain.repository.user;

import com.belredex.allysian.data.api.models.GetCommentsResponse;
import com.belredex.allysian.data.api.models.GetLikersResponse;
import com.belredex.allysian.data.api.models.ImageHighlightReponse;
import com.belredex.allysian.data.api.models.LikeActivityRequest;
import com.belredex.allysian.data.api.models.PostCommentRequest;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Activities (feed cards), their comments, likes and reports.
 */
public interface UserActivitiesRepository {

    Observable<GetCommentsResponse> getActivityComments(String userId, String activityId);

    Observable<ActivityItem> getActivityDetails(String userId, String activityId);

    Observable<Comment> postCommentActivity(String userId, String activityId, PostCommentRequest request);

    /**
     * Liking sends a LikeActivityRequest and emits an ActivityItem rather than a response wrapper.
     */
    Observable<ActivityItem> likeActivity(String userId, String activityId, LikeActivityRequest request);

    Observable<GetLikersResponse> getActivityLikers(String userId, String activityId);

    /**
     * Of the two overloads, this one takes no reason and emits an ImageHighlightReponse. With an
     * int reason, the report emits the raw okhttp ResponseBody, which the caller must read and
     * close.
     */
    Observable<ImageHighlightReponse> reportActivity(String userId, String activityId);

    Observable<ResponseBody> reportActivity(String userId, String activityId, int reason);

    Observable<Void> deleteActivity(String userId, String activityId);
}
