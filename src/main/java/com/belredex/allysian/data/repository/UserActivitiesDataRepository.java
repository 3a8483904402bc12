/*
 * Handles actions on a single activity item, addressed by a user id and an activity id: reading
 * comments, details and likers, posting a comment, liking, reporting and deleting. Each method
 * passes both ids to the ServerAPI call of the same name, in the same order, together with any
 * request body. The class caches nothing, so repeated reads always hit the server.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetCommentsResponse;
import com.belredex.allysian.data.api.models.GetLikersResponse;
import com.belredex.allysian.data.api.models.ImageHighlightReponse;
import com.belredex.allysian.data.api.models.LikeActivityRequest;
import com.belredex.allysian.data.api.models.PostCommentRequest;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;

import okhttp3.ResponseBody;

import rx.Observable;

public class UserActivitiesDataRepository implements UserActivitiesRepository {

    /**
     * The only dependency; it is given through the constructor.
     */
    private ServerAPI serverAPI;

    public UserActivitiesDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<GetCommentsResponse> getActivityComments(String userId, String activityId) {
        return serverAPI.getActivityComments(userId, activityId);
    }

    @Override
    public Observable<ActivityItem> getActivityDetails(String userId, String activityId) {
        return serverAPI.getActivityDetails(userId, activityId);
    }

    @Override
    public Observable<Comment> postCommentActivity(String userId, String activityId, PostCommentRequest request) {
        // Returns the created Comment as parsed by ServerAPI.
        return serverAPI.postCommentActivity(userId, activityId, request);
    }

    @Override
    public Observable<ActivityItem> likeActivity(String userId, String activityId, LikeActivityRequest request) {
        // The like request travels in the body, and the response is parsed as an ActivityItem.
        return serverAPI.likeActivity(userId, activityId, request);
    }

    @Override
    public Observable<GetLikersResponse> getActivityLikers(String userId, String activityId) {
        return serverAPI.getActivityLikers(userId, activityId);
    }

    @Override
    public Observable<ImageHighlightReponse> reportActivity(String userId, String activityId) {
        // The overload without a reason returns a parsed ImageHighlightReponse.
        return serverAPI.reportActivity(userId, activityId);
    }

    @Override
    public Observable<ResponseBody> reportActivity(String userId, String activityId, int reason) {
        // The overload with an int reason returns the raw ResponseBody, which the caller must read
        // and close itself.
        return serverAPI.reportActivity(userId, activityId, reason);
    }

    @Override
    public Observable<Void> deleteActivity(String userId, String activityId) {
        // Goes to ServerAPI.deleteActivity; UserSecurityDataRepository.deleteActivity uses
        // deleteActivityFromAdmin instead.
        return serverAPI.deleteActivity(userId, activityId);
    }
}
