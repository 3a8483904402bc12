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

/**
 * Direct delegate to ServerAPI for activity comments, likes, reports and deletion. Nothing is
 * cached and errors pass through as they are.
 */
public class UserActivitiesDataRepository implements UserActivitiesRepository {

    private ServerAPI serverAPI;

    public UserActivitiesDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<GetCommentsResponse> getActivityComments(String userToken, String activityId) {
        return serverAPI.getActivityComments(userToken, activityId);
    }

    @Override
    public Observable<ActivityItem> getActivityDetails(String userToken, String activityId) {
        return serverAPI.getActivityDetails(userToken, activityId);
    }

    @Override
    public Observable<Comment> postCommentActivity(String userToken, String activityId, PostCommentRequest request) {
        return serverAPI.postCommentActivity(userToken, activityId, request);
    }

    @Override
    public Observable<ActivityItem> likeActivity(String userToken, String activityId, LikeActivityRequest request) {
        return serverAPI.likeActivity(userToken, activityId, request);
    }

    @Override
    public Observable<GetLikersResponse> getActivityLikers(String userToken, String activityId) {
        return serverAPI.getActivityLikers(userToken, activityId);
    }

    /**
     * This overload sends no reason and returns an ImageHighlightReponse.
     */
    @Override
    public Observable<ImageHighlightReponse> reportActivity(String userToken, String activityId) {
        return serverAPI.reportActivity(userToken, activityId);
    }

    /**
     * This overload sends a reason and returns the raw ResponseBody, so the caller must read and
     * close it.
     */
    @Override
    public Observable<ResponseBody> reportActivity(String userToken, String activityId, int reason) {
        return serverAPI.reportActivity(userToken, activityId, reason);
    }

    @Override
    public Observable<Void> deleteActivity(String userToken, String activityId) {
        return serverAPI.deleteActivity(userToken, activityId);
    }
}
