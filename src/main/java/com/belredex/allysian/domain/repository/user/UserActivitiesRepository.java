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

    Observable<GetCommentsResponse> getActivityComments(String userToken, String activityId);

    Observable<ActivityItem> getActivityDetails(String userToken, String activityId);

    Observable<Comment> postCommentActivity(String userToken, String activityId, PostCommentRequest request);

    Observable<ActivityItem> likeActivity(String userToken, String activityId, LikeActivityRequest request);

    Observable<GetLikersResponse> getActivityLikers(String userToken, String activityId);

    Observable<ImageHighlightReponse> reportActivity(String userToken, String activityId);

    Observable<ResponseBody> reportActivity(String userToken, String activityId, int reason);

    Observable<Void> deleteActivity(String userToken, String activityId);
}
