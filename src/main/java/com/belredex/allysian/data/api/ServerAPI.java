/*
 * Declares the HTTP endpoints as a Retrofit interface: Retrofit builds the implementation, turning
 * each method's annotations into a request and reading the reply body into the declared return
 * type through the converter configured on the Retrofit instance. Each Observable is cold, so a
 * request is sent only on subscription, and every further subscription sends it again. Errors of
 * these Observables reach subscribers through RxErrorHandlingCallAdapterFactory. Overloads that
 * share one path differ only in their parameters or in the type the reply is read into, and a Void
 * type means the body is not read at all.
 */
package com.belredex.allysian.data.api;

import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.api.models.ActivitiesResponse;
import com.belredex.allysian.data.api.models.AddContactResponse;
import com.belredex.allysian.data.api.models.AddContactsRequest;
import com.belredex.allysian.data.api.models.AltazoIdResponse;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.BadgeResourceResponse;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.ChatRoomOptionResponse;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.api.models.CheckUpdateResponse;
import com.belredex.allysian.data.api.models.CognifitResponse;
import com.belredex.allysian.data.api.models.CommentRequest;
import com.belredex.allysian.data.api.models.ConfigurationsResponse;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.CreateActivityResponse;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.CreateChatRoomResponse;
import com.belredex.allysian.data.api.models.DeleteTagRequest;
import com.belredex.allysian.data.api.models.EditChatRoomRequest;
import com.belredex.allysian.data.api.models.EditTagNameRequest;
import com.belredex.allysian.data.api.models.EditTagNameResponse;
import com.belredex.allysian.data.api.models.EditTagUserRequest;
import com.belredex.allysian.data.api.models.EditTagsDynamicResponse;
import com.belredex.allysian.data.api.models.ExistChatRoomRequest;
import com.belredex.allysian.data.api.models.ExistingUsersResponse;
import com.belredex.allysian.data.api.models.ExplodeChatRequest;
import com.belredex.allysian.data.api.models.FriendStatusResponse;
import com.belredex.allysian.data.api.models.GetBadgeResponse;
import com.belredex.allysian.data.api.models.GetChatHistoryResponse;
import com.belredex.allysian.data.api.models.GetChatRoomsResponse;
import com.belredex.allysian.data.api.models.GetCommentsResponse;
import com.belredex.allysian.data.api.models.GetCountNotificationResponse;
import com.belredex.allysian.data.api.models.GetLikersResponse;
import com.belredex.allysian.data.api.models.GetParticipantResponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponse;
import com.belredex.allysian.data.api.models.GetProfileTagListResponseForSignUp;
import com.belredex.allysian.data.api.models.GetTagsResponse;
import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.api.models.GetTasksIdResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.GroupTagsResponse;
import com.belredex.allysian.data.api.models.ImageHighlightReponse;
import com.belredex.allysian.data.api.models.Language;
import com.belredex.allysian.data.api.models.LeaveFromChatRequest;
import com.belredex.allysian.data.api.models.LikeActivityRequest;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationUpdateEventRequest;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.LogOutRequest;
import com.belredex.allysian.data.api.models.NewTagRequest;
import com.belredex.allysian.data.api.models.NewTagResponse;
import com.belredex.allysian.data.api.models.NextOpenLessonResponse;
import com.belredex.allysian.data.api.models.NotificationsResponse;
import com.belredex.allysian.data.api.models.OneSignalRegistrationRequest;
import com.belredex.allysian.data.api.models.OpenNotificationRequest;
import com.belredex.allysian.data.api.models.ParticipantRequest;
import com.belredex.allysian.data.api.models.PostCommentRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.PostFCMResponse;
import com.belredex.allysian.data.api.models.PostFollowingResponse;
import com.belredex.allysian.data.api.models.PostMyCommentRequest;
import com.belredex.allysian.data.api.models.RankingsResponse;
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.api.models.ResendEmailRequest;
import com.belredex.allysian.data.api.models.ResizeImageRequest;
import com.belredex.allysian.data.api.models.ResizeImageResponse;
import com.belredex.allysian.data.api.models.SearchUserInContactsResponse;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.api.models.SendChatMessageResponse;
import com.belredex.allysian.data.api.models.ServerEnv;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.api.models.StatusResponse;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.SuccessResponse;
import com.belredex.allysian.data.api.models.SuspendedStatusResponse;
import com.belredex.allysian.data.api.models.SyncAddressBookRequest;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.data.api.models.UnreadCountResponse;
import com.belredex.allysian.data.api.models.UpdateOpenStatusResponse;
import com.belredex.allysian.data.api.models.UpdateProfileRequest;
import com.belredex.allysian.data.api.models.UpdateProfileRequestSignUp;
import com.belredex.allysian.data.api.models.UpdateTasksRequest;
import com.belredex.allysian.data.api.models.UpdateTasksResponse;
import com.belredex.allysian.data.api.models.UploadAssetResponse;
import com.belredex.allysian.data.api.models.UploadPhotoResponse;
import com.belredex.allysian.data.api.models.UserChangeEmailRequest;
import com.belredex.allysian.data.api.models.UserChangePasswordRequest;
import com.belredex.allysian.data.api.models.UserPerformance;
import com.belredex.allysian.data.api.models.UserRecoveryPasswordRequest;
import com.belredex.allysian.data.api.models.VerifyAccessCodeResponse;
import com.belredex.allysian.data.api.models.VerifyEmailResponse;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.api.models.VerifyTagResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingUserEnvResponse;
import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.data.api.models.badge.BadgeDashboardEntity;
import com.belredex.allysian.data.api.models.badge.BadgeDetailResponse;
import com.belredex.allysian.data.api.models.badge.BadgeHomeEntity;
import com.belredex.allysian.data.api.models.badge.BadgeSectionEntity;
import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletionRespone;
import com.belredex.allysian.data.api.models.challenges.ChallengeContestRespone;
import com.belredex.allysian.data.api.models.challenges.ChallengeStepRespone;
import com.belredex.allysian.data.api.models.challenges.CompletedStepResponse;
import com.belredex.allysian.data.api.models.challenges.PromoCode;
import com.belredex.allysian.data.api.models.chat.CreateSmartChatResponse;
import com.belredex.allysian.data.api.models.selfiecontest.LeaderBoardResponse;
import com.belredex.allysian.data.api.models.selfiecontest.MyPhotosResponse;
import com.belredex.allysian.data.api.models.selfiecontest.ResponeActivityVoting;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestResponse;
import com.belredex.allysian.data.api.models.selfiecontest.UploadSelfieConstestPhotoResponse;
import com.belredex.allysian.data.api.models.selfiecontest.VoteSelfieContestResponse;
import com.belredex.allysian.data.api.models.spotlight.SpotlightResponse;
import com.belredex.allysian.data.api.models.viralitycontest.AppSharingLeaderBoardResponse;
import com.belredex.allysian.data.api.models.viralitycontest.CurrentViralityContestResponse;
import com.belredex.allysian.data.api.models.viralitycontest.DownloadAppRequest;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContestResponse;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.BasePaginationPostModel;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatCount;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.ContactBook;
import com.belredex.allysian.data.entities.ContactItem;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.data.entities.TraningPostDetail;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.model.UserSecurityEnvResponse;
import com.belredex.allysian.domain.model.UserSecurityResponse;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.live_stream.model.LiveStreamRequest;
import com.belredex.allysian.ui.common.comment.PostCommentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The backend's REST interface. Paths are relative to the base URL; a "users/{user_id}" path names
 * the user the call is about (in most calls the logged-in user). Calls after login carry the
 * bearer token and X-Tenant header that Dependencies adds.
 */
public interface ServerAPI {

    // ---- OAuth grants (form-encoded) and the account -------------------------------------------

    @FormUrlEncoded
    @POST("oauth/token")
    Observable<Auth> callLogin(@Header("Authorization") String authorization, @Field("username") String username,
                               @Field("password") String password, @Field("remember") boolean remember,
                               @Field("grant_type") String grantType, @Field("timezone") String timezone,
                               @Header("X-Tenant") String tenant);

    /**
     * Same form fields as callLogin, but timezone comes before remember, and form fields are
     * written in parameter order, so the two bodies list them differently. Retrofit skips null
     * header values, so a null tenant sends no X-Tenant header, and booleans are written as true
     * or false.
     */
    @FormUrlEncoded
    @POST("oauth/signup")
    Observable<Auth> callSignUp(@Header("Authorization") String authorization, @Field("username") String username,
                                @Field("password") String password, @Field("grant_type") String grantType,
                                @Field("timezone") String timezone, @Field("remember") boolean remember,
                                @Header("X-Tenant") String tenant);

    /**
     * Returns a Call rather than an Observable, so the Rx error factory declines it and Retrofit's
     * built-in adapter serves it. The caller may run it synchronously with execute(), a non-2xx
     * status arrives as a Response instead of a RetrofitException, and unlike the two grants above
     * it takes no Authorization parameter.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<Auth> refreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken,
                            @Header("X-Tenant") String tenant);

    /**
     * With a Void body type the Observable emits a single null item and completes on a 2xx status;
     * the same holds for every Observable<Void> below.
     */
    @POST("logout")
    Observable<Void> logOut(@Body LogOutRequest request);

    /**
     * Retrofit leaves a null timezone out of the query string instead of sending an empty value.
     */
    @GET("me")
    Observable<UserDBEntity> getUser(@Query("timezone") String timezone);

    @POST("me/email")
    Observable<StatusResponse> changeNewEmail(@Body UserChangeEmailRequest request);

    @GET("me/email/verification")
    Observable<VerifyEmailResponse> getChangeVerifyEmail();

    /**
     * A plain DELETE carries no body; the request is named entirely by the path.
     */
    @DELETE("me/email/verification")
    Observable<StatusResponse> deleteVerifyRequest();

    @POST("me/email/verification/resend")
    Observable<StatusResponse> resendChangedEmail();

    @POST("me/password")
    Observable<Void> changePassword(@Body UserChangePasswordRequest request);

    /**
     * Two overloads of one request: this one sets X-Tenant from its argument, while the one below
     * has no tenant parameter at all.
     */
    @POST("password/recovery")
    Observable<Void> recoveryPassword(@Header("X-Tenant") String tenant, @Body UserRecoveryPasswordRequest request);

    /**
     * Picked by the compiler when only the request object is passed.
     */
    @POST("password/recovery")
    Observable<Void> recoveryPassword(@Body UserRecoveryPasswordRequest request);

    /**
     * The email goes into the query string, which Retrofit URL-encodes, instead of into a JSON
     * body.
     */
    @GET("verification")
    Observable<VerifyEmailResponse> getVerifyEmail(@Query("email") String email);

    @POST("verification/resend")
    Observable<StatusResponse> resendEmail(@Body ResendEmailRequest request);

    /**
     * Body-less POST, so the server acts on the caller alone.
     */
    @POST("me/badge-count/reset")
    Observable<Void> resetBadgeCount();

    @POST("me/logins")
    Observable<Void> trackLogin();

    /**
     * Read into GetBadgeResponse; the unread state of the caller is fetched, not changed.
     */
    @GET("me/unread-badges")
    Observable<GetBadgeResponse> getBadge();

    // ---- App, tenant and settings --------------------------------------------------------------

    @GET("settings")
    Observable<WhiteLabelSettingUserEnvResponse> callSettingUserenvs(@Header("X-Tenant") String tenant, @Query("platform") String platform);

    /**
     * The reply is a single configuration object, unlike languages below, which arrive as a bare
     * JSON array.
     */
    @GET("configurations")
    Observable<ConfigurationsResponse> getConfigurations();

    /**
     * The reply must be a JSON array; the converter builds the List straight from it.
     */
    @GET("languages")
    Observable<List<Language>> getLanguages();

    /**
     * Declared as ArrayList, so the converter builds that concrete type; a null code drops the
     * parameter from the URL.
     */
    @GET("servers")
    Observable<ArrayList<ServerEnv>> getServerList(@Query("code") String code);

    /**
     * The code fills a path segment and is percent-encoded, so a slash inside it stays part of one
     * segment instead of adding a path level.
     */
    @GET("tenants/access-codes/{code}")
    Observable<VerifyAccessCodeResponse> verifyAccessCode(@Path("code") String code);

    /**
     * The tenant goes in the path here, not in the X-Tenant header used by other calls.
     */
    @GET("tenants/{tenant}/status")
    Observable<SuspendedStatusResponse> getSuspendedStatus(@Path("tenant") String tenant);

    /**
     * The request object is serialized by the converter as the JSON body.
     */
    @POST("app/version-check")
    Observable<CheckUpdateResponse> checkDeviceUpdate(@Body CheckUpdateRequest request);

    /**
     * Reply is not read; only success or failure reaches the subscriber.
     */
    @POST("app/downloads")
    Observable<Void> downloadApp(@Body DownloadAppRequest request);

    @FormUrlEncoded
    @POST("devices")
    Observable<PostFCMResponse> postDeviceTokenFCM(@Field("type") String type, @Field("registration_id") String registrationId,
                                                   @Field("platform") String platform);

    /**
     * JSON body; success is all the caller gets back.
     */
    @POST("devices/onesignal")
    Observable<Void> sendNewOneSignalUser(@Body OneSignalRegistrationRequest request);

    /**
     * The location event is sent as a JSON body and the reply is ignored.
     */
    @POST("events/location")
    Observable<Void> locationUpdateEvent(@Body LocationUpdateEventRequest request);

    /**
     * JSON body built from the share model; reply not read.
     */
    @POST("shares")
    Observable<Void> shareContentModel(@Body ShareContentModel request);

    /**
     * No parameters: the token request is made for the caller alone.
     */
    @GET("cognifit/token")
    Observable<CognifitResponse> getCognifit();

    /**
     * No parameters; the reply is read into WidgetResponse.
     */
    @GET("widgets")
    Observable<WidgetResponse> getWidget();

    /**
     * The video identifier goes as a query parameter, URL-encoded by Retrofit.
     */
    @GET("videos/vimeo")
    Observable<GetVimeoVideoConfigResponse> getVimeoVideo(@Query("video") String video);

    // ---- Uploads (multipart bodies built by the callers) ---------------------------------------

    @POST("uploads/photo")
    Observable<UploadPhotoResponse> uploadSelfiePhoto(@Body RequestBody body);

    /**
     * Unlike the uploads around it, this sends a JSON body built by the converter from
     * ResizeImageRequest.
     */
    @POST("uploads/photo/resize")
    Observable<ResizeImageResponse> resizeImageRequest(@Body ResizeImageRequest request);

    /**
     * A RequestBody is passed through without the converter, so its content type and, for
     * multipart, its boundary come from the caller.
     */
    @POST("assets")
    Observable<UploadAssetResponse> uploadAsset(@Body RequestBody body);

    // ---- Users, profiles and admin rights ------------------------------------------------------

    @GET("users/{user_id}")
    Observable<UserEntity> getUserById(@Path("user_id") String userId);

    /**
     * Returns the stored-user type, like getUser, while updateProfileV2 below returns UserEntity
     * and takes UpdateProfileRequest.
     */
    @PUT("users/{user_id}")
    Observable<UserDBEntity> updateProfile(@Path("user_id") String userId, @Body UpdateProfileRequestSignUp request);

    /**
     * Same path as getUserById and updateProfile; only the method differs, and the reply is not
     * read.
     */
    @DELETE("users/{user_id}")
    Observable<Void> deleteUser(@Path("user_id") String userId);

    /**
     * Body-less POST on the user, separate from the DELETE above.
     */
    @POST("users/{user_id}/deactivate")
    Observable<Void> deactivateUser(@Path("user_id") String userId);

    @GET("users/{user_id}/profile")
    Observable<UserEntity> getUserProfile(@Path("user_id") String userId);

    /**
     * Same user id in the path as getUserProfile; the JSON body carries the new values.
     */
    @PUT("users/{user_id}/profile")
    Observable<UserEntity> updateProfileV2(@Path("user_id") String userId, @Body UpdateProfileRequest request);

    /**
     * Reuses the sign-up profile request as its body, and the reply is discarded.
     */
    @PUT("users/{user_id}/language")
    Observable<Void> updateLanguage(@Path("user_id") String userId, @Body UpdateProfileRequestSignUp request);

    @GET("users/{user_id}/streak")
    Observable<StreakProfileResponse> getStreakProfile(@Path("user_id") String userId);

    /**
     * POST with no body on the same path that getStreakProfile reads with GET.
     */
    @POST("users/{user_id}/streak")
    Observable<Void> callModuleStreak(@Path("user_id") String userId);

    /**
     * Read-only; only the user id goes in the path.
     */
    @GET("users/{user_id}/action-stats")
    Observable<ActionStatsResponse> getActionStats(@Path("user_id") String userId);

    @GET("users/{user_id}/virtual-office")
    Observable<VirtualOfficeResponse> getVirtualOffice(@Path("user_id") String userId);

    /**
     * Both ids go in the path: the reporting user first, then the user whose avatar is reported.
     */
    @POST("users/{user_id}/avatar-reports/{reported_user_id}")
    Observable<AvatarHighlightReponse> reportUserImageUpload(@Path("user_id") String userId, @Path("reported_user_id") String reportedUserId);

    /**
     * Only the user id is sent; the reply is read into AltazoIdResponse.
     */
    @GET("users/{user_id}/altazo")
    Observable<AltazoIdResponse> checkAltazoId(@Path("user_id") String userId);

    /**
     * Keyed by the user environment id alone, without a user id.
     */
    @GET("userenvs/{user_env_id}")
    Observable<UserSecurityEnvResponse> getUserEnv(@Path("user_env_id") String userEnvId);

    /**
     * Needs both the user and the environment id in the path.
     */
    @GET("users/{user_id}/userenvs/{user_env_id}/admin-role")
    Observable<UserSecurityResponse> getAdminRole(@Path("user_id") String userId, @Path("user_env_id") String userEnvId);

    /**
     * This grant and the revoke, world grant and world revoke below share one body type; only the
     * path says which right changes and in which direction.
     */
    @POST("users/{user_id}/admin/planet/grant")
    Observable<Void> giveAdminAccessToPlanet(@Path("user_id") String userId, @Body UserSecurityRequest request);

    @POST("users/{user_id}/admin/planet/revoke")
    Observable<Void> revokeAdminAccessToPlanet(@Path("user_id") String userId, @Body UserSecurityRequest request);

    @POST("users/{user_id}/admin/world/grant")
    Observable<Void> giveAdminAccessToWorld(@Path("user_id") String userId, @Body UserSecurityRequest request);

    @POST("users/{user_id}/admin/world/revoke")
    Observable<Void> revokeAdminAccessToWorld(@Path("user_id") String userId, @Body UserSecurityRequest request);

    /**
     * Admin variant of deleteActivity: the same two ids, but under the admin/ prefix.
     */
    @DELETE("admin/users/{user_id}/activities/{activity_id}")
    Observable<Void> deleteActivityFromAdmin(@Path("user_id") String userId, @Path("activity_id") String activityId);

    /**
     * Primitive ints are always sent, so limit and page always appear in the URL; a null name is
     * left out.
     */
    @GET("users/search")
    Observable<ExistingUsersResponse> findExistingUsers(@Query("limit") int limit, @Query("page") int page, @Query("name") String name);

    // ---- Activities (feed cards), their comments and likes -------------------------------------

    @GET("activities")
    Observable<ActivitiesResponse> getHomeActivities(@Query("start") int start, @Query("end") int end,
                                                     @Query("featured_ids") List<Integer> featuredIds, @Query("feature") String feature);

    /**
     * start and end are primitive ints, so both are always in the query string.
     */
    @GET("users/{user_id}/activities")
    Observable<ActivitiesResponse> getProfileActivities(@Path("user_id") String userId, @Query("start") int start, @Query("end") int end);

    /**
     * The new activity goes as a JSON body under the user's path.
     */
    @POST("users/{user_id}/activities")
    Observable<CreateActivityResponse> createActivity(@Path("user_id") String userId, @Body CreateActivityRequest request);

    /**
     * Activity id and user id together name one activity.
     */
    @GET("users/{user_id}/activities/{activity_id}")
    Observable<ActivityItem> getActivityDetails(@Path("user_id") String userId, @Path("activity_id") String activityId);

    /**
     * Same path as getActivityDetails; DELETE with no body.
     */
    @DELETE("users/{user_id}/activities/{activity_id}")
    Observable<Void> deleteActivity(@Path("user_id") String userId, @Path("activity_id") String activityId);

    /**
     * Reads the comment list of one activity.
     */
    @GET("users/{user_id}/activities/{activity_id}/comments")
    Observable<GetCommentsResponse> getActivityComments(@Path("user_id") String userId, @Path("activity_id") String activityId);

    /**
     * Returns the created Comment as the server echoes it.
     */
    @POST("users/{user_id}/activities/{activity_id}/comments")
    Observable<Comment> postCommentActivity(@Path("user_id") String userId, @Path("activity_id") String activityId, @Body PostCommentRequest request);

    /**
     * Read-only; the likers come back in GetLikersResponse.
     */
    @GET("users/{user_id}/activities/{activity_id}/likes")
    Observable<GetLikersResponse> getActivityLikers(@Path("user_id") String userId, @Path("activity_id") String activityId);

    /**
     * The reply is the updated ActivityItem, not just a status.
     */
    @POST("users/{user_id}/activities/{activity_id}/likes")
    Observable<ActivityItem> likeActivity(@Path("user_id") String userId, @Path("activity_id") String activityId, @Body LikeActivityRequest request);

    /**
     * Same report endpoint as the overload below: this one sends no reason and parses the reply
     * into ImageHighlightReponse.
     */
    @POST("users/{user_id}/activities/{activity_id}/report")
    Observable<ImageHighlightReponse> reportActivity(@Path("user_id") String userId, @Path("activity_id") String activityId);

    /**
     * Adds reason as a query parameter and returns the raw ResponseBody, which the consumer must
     * close once it has read it.
     */
    @POST("users/{user_id}/activities/{activity_id}/report")
    Observable<ResponseBody> reportActivity(@Path("user_id") String userId, @Path("activity_id") String activityId, @Query("reason") int reason);

    // ---- Comments of posts, lessons and activities ---------------------------------------------

    /** type is "post", "lesson" or "activity"; parent_id is the post, lesson or activity. */
    @PUT("comments/{type}/{parent_id}/{comment_id}")
    Observable<Comment> updateComment(@Path("type") String type, @Path("parent_id") String parentId,
                                      @Path("comment_id") String commentId, @Body CommentRequest request);

    /**
     * Needs the same three path parts as updateComment and sends no body.
     */
    @DELETE("comments/{type}/{parent_id}/{comment_id}")
    Observable<Void> deleteComment(@Path("type") String type, @Path("parent_id") String parentId, @Path("comment_id") String commentId);

    /**
     * All three ids go in the path; the reply is discarded.
     */
    @POST("users/{user_id}/posts/{post_id}/comments/{comment_id}/report")
    Observable<Void> reportActivityPost(@Path("user_id") String userId, @Path("post_id") String postId, @Path("comment_id") String commentId);

    // ---- Notifications and the resources they open ---------------------------------------------

    @GET("notifications")
    Observable<NotificationsResponse> getListNotification(@Query("page") String page, @Query("category") String category);

    /**
     * A boolean query value is written as true or false.
     */
    @GET("notifications/unseen-count")
    Observable<GetCountNotificationResponse> getCountNotificationUnseen(@Query("unseen") boolean unseen);

    /**
     * JSON body; the reply is read into SuccessResponse.
     */
    @POST("notifications/open")
    Observable<SuccessResponse> updateOpenNotification(@Body OpenNotificationRequest request);

    /** The resource a notification points at: type is its resource type, id its id. */
    @GET("resources/{type}/{id}")
    Observable<ActivityItem> getActivityResource(@Path("type") String type, @Path("id") String id);

    /**
     * Same URL as getActivityResource: each overload only picks the type the converter reads the
     * reply into, so the caller must pick the overload that matches the type it passes.
     */
    @GET("resources/{type}/{id}")
    Observable<PostItem> getPostResource(@Path("type") String type, @Path("id") String id);

    /**
     * Raw body for callers that parse the reply themselves.
     */
    @GET("resources/{type}/{id}")
    Observable<ResponseBody> getPostResourceGeneral(@Path("type") String type, @Path("id") String id);

    /**
     * Same resource URL, read as a ChatRoomItem.
     */
    @GET("resources/{type}/{id}")
    Observable<ChatRoomItem> getChatResource(@Path("type") String type, @Path("id") String id);

    /**
     * Same resource URL, read as a ChannelItem.
     */
    @GET("resources/{type}/{id}")
    Observable<ChannelItem> getChannelResource(@Path("type") String type, @Path("id") String id);

    /**
     * Same resource URL, read as a ContactItem.
     */
    @GET("resources/{type}/{id}")
    Observable<ContactItem> getContactResource(@Path("type") String type, @Path("id") String id);

    /**
     * Same resource URL, read as BadgeResourceResponse.
     */
    @GET("resources/{type}/{id}")
    Observable<BadgeResourceResponse> getBadgeResource(@Path("type") String type, @Path("id") String id);

    // ---- Tasks --------------------------------------------------------------------------------

    @GET("users/{user_id}/tasks")
    Observable<GetTasksResponse> getTasks(@Path("user_id") String userId);

    /**
     * Same path as getTasks; PUT with a JSON body, and the reply is read into UpdateTasksResponse.
     */
    @PUT("users/{user_id}/tasks")
    Observable<UpdateTasksResponse> updateTasks(@Path("user_id") String userId, @Body UpdateTasksRequest request);

    /**
     * An int path value is turned into its decimal string, so 42 gives tasks/42.
     */
    @GET("users/{user_id}/tasks/{task_id}")
    Observable<GetTasksIdResponse> getTasksId(@Path("user_id") String userId, @Path("task_id") int taskId);

    /**
     * The selfie request goes as a JSON body, and the reply has the same type as updateTasks.
     */
    @POST("users/{user_id}/tasks/selfie")
    Observable<UpdateTasksResponse> postTaskSelfie(@Path("user_id") String userId, @Body SelfieRequest request);

    /**
     * Uses the live-stream request type as its body, and the reply is discarded.
     */
    @POST("users/{user_id}/tasks/video")
    Observable<Void> postVideoTaskSelfie(@Path("user_id") String userId, @Body LiveStreamRequest request);

    /**
     * The task type id is an int path value, turned into text like taskId above.
     */
    @GET("users/{user_id}/task-types/{task_type_id}")
    Observable<TaskTypeResponse> getTaskTypeSelfie(@Path("user_id") String userId, @Path("task_type_id") int taskTypeId);

    // ---- Channels and their posts --------------------------------------------------------------

    @GET("channels")
    Observable<List<Channel>> getChannels();

    /**
     * Takes an int id, while the channel calls below take a String for the same path part.
     */
    @GET("channels/{channel_id}")
    Observable<ChannelDetail> getChannelDetails(@Path("channel_id") int channelId);

    /**
     * Body-less POST that marks the channel as opened.
     */
    @POST("channels/{channel_id}/open")
    Observable<UpdateOpenStatusResponse> updateOpenStatusChannel(@Path("channel_id") String channelId);

    /**
     * Read-only; the channel id goes as text in the path.
     */
    @GET("channels/{channel_id}/follows")
    Observable<PostFollowingResponse> callUserFollowsPost(@Path("channel_id") String channelId);

    /**
     * Form-encoded; the int user_id is always sent, a null user_env_id is left out, and Object
     * lets the converter build generic structures instead of a model.
     */
    @FormUrlEncoded
    @POST("channels/{channel_id}/unsubscribe")
    Observable<Object> channelUnsubscribed(@Path("channel_id") int channelId, @Field("user_id") int userId,
                                           @Field("user_env_id") String userEnvId);

    /**
     * limit and page are ints and always sent.
     */
    @GET("channels/{channel_id}/posts")
    Observable<BasePaginationPostModel> callChannelPost(@Path("channel_id") String channelId, @Query("limit") int limit, @Query("page") int page);

    /**
     * Both ids are ints in the path.
     */
    @GET("channels/{channel_id}/posts/{post_id}")
    Observable<PostDetail> getChannelPostDetails(@Path("channel_id") int channelId, @Path("post_id") int postId);

    /**
     * Read into TComment, the same type as getTrainingComment.
     */
    @GET("channels/{channel_id}/posts/{post_id}/comments")
    Observable<TComment> getChannelComment(@Path("channel_id") String channelId, @Path("post_id") String postId);

    /**
     * Returns the presenter's nested MyComment type, the same as postMyTrainingComment.
     */
    @POST("channels/{channel_id}/posts/{post_id}/comments")
    Observable<PostCommentPresenter.MyComment> postMyComment(@Path("channel_id") String channelId, @Path("post_id") String postId,
                                                             @Body PostMyCommentRequest request);

    /**
     * Body-less POST on the post id.
     */
    @POST("posts/{post_id}/open")
    Observable<SuccessResponse> postOpenStatus(@Path("post_id") String postId);

    /**
     * JSON body; the reply is read into SuccessResponse.
     */
    @POST("posts/recommend")
    Observable<SuccessResponse> postRecommend(@Body RecommendPostRequest request);

    /**
     * JSON body; the reply is read into SuccessResponse.
     */
    @POST("contents/completion")
    Observable<SuccessResponse> updateCompletionContent(@Body PostCompleteContentRequest request);

    // ---- Trainings: level, tier, post ----------------------------------------------------------

    @GET("trainings")
    Observable<TrainingResponse> callTrainings();

    /**
     * No parameters; the reply is read into NextOpenLessonResponse.
     */
    @GET("trainings/next-open-lesson")
    Observable<NextOpenLessonResponse> getNextOpenLesson();

    /**
     * Level and tier ids go in the path; the reply is a JSON array.
     */
    @GET("trainings/{level_id}/tiers/{tier_id}")
    Observable<List<TierPost>> callTrainingTier(@Path("level_id") String levelId, @Path("tier_id") String tierId);

    /**
     * One level deeper than callTrainingTier, with the same element type.
     */
    @GET("trainings/{level_id}/tiers/{tier_id}/posts")
    Observable<List<TierPost>> getTaintingPosts(@Path("level_id") String levelId, @Path("tier_id") String tierId);

    /**
     * Even a single post is read as a List of details, so the reply must be a JSON array.
     */
    @GET("trainings/{level_id}/tiers/{tier_id}/posts/{post_id}")
    Observable<List<TraningPostDetail>> getTrainingPostDetail(@Path("level_id") String levelId, @Path("tier_id") String tierId,
                                                              @Path("post_id") String postId);

    /**
     * Three ids name the post; the comments come back as TComment.
     */
    @GET("trainings/{level_id}/tiers/{tier_id}/posts/{post_id}/comments")
    Observable<TComment> getTrainingComment(@Path("level_id") String levelId, @Path("tier_id") String tierId, @Path("post_id") String postId);

    /**
     * Same path as the GET above; the comment goes as a JSON body.
     */
    @POST("trainings/{level_id}/tiers/{tier_id}/posts/{post_id}/comments")
    Observable<PostCommentPresenter.MyComment> postMyTrainingComment(@Path("level_id") String levelId, @Path("tier_id") String tierId,
                                                                     @Path("post_id") String postId, @Body PostMyCommentRequest request);

    // ---- Tags ---------------------------------------------------------------------------------

    @GET("users/{user_id}/tags")
    Observable<GetProfileTagListResponse> getTags(@Path("user_id") String userId);

    /**
     * POST on the tags path with a JSON body; the new tag comes back in NewTagResponse.
     */
    @POST("users/{user_id}/tags")
    Observable<NewTagResponse> createNewTag(@Path("user_id") String userId, @Body NewTagRequest request);

    /** Removes users from the contacts (ContactsRepository's name for it). */
    @DELETE("users/{user_id}/contacts")
    Observable<Void> callDeleteTag(@Path("user_id") String userId, @Query("users") List<String> userIds);

    @HTTP(method = "DELETE", path = "users/{user_id}/tags", hasBody = true)
    Observable<Void> callDeleteTag(@Path("user_id") String userId, @Body DeleteTagRequest request);

    /**
     * Identity, local and behavior tags come from sibling paths and share one reply type.
     */
    @GET("users/{user_id}/tags/identity")
    Observable<GetProfileTagListResponse> getIdentityTags(@Path("user_id") String userId);

    /**
     * Sibling of getIdentityTags with the same reply type.
     */
    @GET("users/{user_id}/tags/local")
    Observable<GetProfileTagListResponse> getLocalTags(@Path("user_id") String userId);

    /**
     * Sibling of getIdentityTags with the same reply type.
     */
    @GET("users/{user_id}/tags/behavior")
    Observable<GetProfileTagListResponse> getBehaviorTags(@Path("user_id") String userId);

    /**
     * limit and offset are Strings here, so a null leaves either one out of the URL.
     */
    @GET("users/{user_id}/tags/assigned")
    Observable<GetProfileTagListResponse> getTagsAssigned(@Path("user_id") String userId, @Query("limit") String limit,
                                                          @Query("offset") String offset);

    /**
     * This and getTagsNotMe differ only in the with or not-with path segment.
     */
    @GET("users/{user_id}/tags/with/{other_user_id}")
    Observable<GetProfileTagListResponse> getTagsWithMe(@Path("user_id") String userId, @Path("other_user_id") String otherUserId);

    /**
     * Counterpart of getTagsWithMe with the same reply type.
     */
    @GET("users/{user_id}/tags/not-with/{other_user_id}")
    Observable<GetProfileTagListResponse> getTagsNotMe(@Path("user_id") String userId, @Path("other_user_id") String otherUserId);

    /**
     * Renames through a JSON body; the reply type is shared with editTagUser.
     */
    @PUT("users/{user_id}/tags/{tag_id}")
    Observable<EditTagNameResponse> editTagName(@Path("user_id") String userId, @Path("tag_id") String tagId, @Body EditTagNameRequest request);

    /**
     * PUT on the tag's users sub-path; the reply type is shared with editTagName.
     */
    @PUT("users/{user_id}/tags/{tag_id}/users")
    Observable<EditTagNameResponse> editTagUser(@Path("user_id") String userId, @Path("tag_id") String tagId, @Body EditTagUserRequest request);

    /**
     * Same sub-path as editTagUser, read with GET and a page number.
     */
    @GET("users/{user_id}/tags/{tag_id}/users")
    Observable<ContactBook> getUsers(@Path("user_id") String userId, @Path("tag_id") String tagId, @Query("page") int page);

    /**
     * tag_ids is one String, so several ids must already be joined by the caller, and offset and
     * include_inactive are ints that are always sent.
     */
    @GET("users/{user_id}/target-users")
    Observable<GetTargetUsersResponse> getTargetUsers(@Path("user_id") String userId, @Query("tag_ids") String tagIds,
                                                      @Query("tag_operator") String tagOperator, @Query("offset") int offset,
                                                      @Query("include_inactive") int includeInactive);

    /**
     * Same endpoint as searchParticipantsOfTag without the search term.
     */
    @GET("users/{user_id}/tag-participants")
    Observable<ContactBook> getParticipantsOfTag(@Path("user_id") String userId, @Query("tag_operator") String tagOperator,
                                                 @Query("page") int page, @Query("non_friend_restrict") int nonFriendRestrict,
                                                 @Query("tag_ids") String tagIds, @Query("limit") int limit);

    /**
     * Adds search to the parameters above; a null search is left out, which makes it the same as
     * getParticipantsOfTag.
     */
    @GET("users/{user_id}/tag-participants")
    Observable<ContactBook> searchParticipantsOfTag(@Path("user_id") String userId, @Query("tag_operator") String tagOperator,
                                                    @Query("page") int page, @Query("non_friend_restrict") int nonFriendRestrict,
                                                    @Query("tag_ids") String tagIds, @Query("limit") int limit,
                                                    @Query("search") String search);

    /**
     * Assign and unassign below use separate request types on sibling paths.
     */
    @POST("tags/assign")
    Observable<Void> callAssignTag(@Body AssignTagRequest request);

    /**
     * Counterpart of callAssignTag; the reply is discarded.
     */
    @POST("tags/unassign")
    Observable<Void> callUnassignTag(@Body UnassignTagRequest request);

    /**
     * JSON body; the result comes back in VerifyTagResponse.
     */
    @POST("tags/verify")
    Observable<VerifyTagResponse> verifyTag(@Body VerifyTagRequest request);

    /**
     * The onboarding and profile self-tag lists share one reply type and differ only in the last
     * path segment.
     */
    @GET("self-tags/onboarding")
    Observable<GetProfileTagListResponseForSignUp> getOnboardingSelfTagging();

    /**
     * Same reply type as getOnboardingSelfTagging.
     */
    @GET("self-tags/profile")
    Observable<GetProfileTagListResponseForSignUp> getOnboardingSelfTaggingForEditProfile();

    /**
     * type is a query parameter and is left out when null.
     */
    @GET("self-tags/ecosystems")
    Observable<GetProfileTagListResponse> getTagsChangeEcosytems(@Query("type") String type);

    /**
     * POST creates and the PUT below edits, on the same path with the same body type.
     */
    @POST("self-tags")
    Observable<Void> assignSelfTagging(@Body AssignTagRequestForSignUp request);

    /**
     * PUT counterpart of assignSelfTagging.
     */
    @PUT("self-tags")
    Observable<Void> editAssignSelfTagging(@Body AssignTagRequestForSignUp request);

    // ---- Contacts and the address book ---------------------------------------------------------

    @GET("users/{user_id}/contacts")
    Observable<ContactBook> getContacts(@Path("user_id") String userId);

    /**
     * Same path as the overload above, with paging and a search term; a null search is left out.
     */
    @GET("users/{user_id}/contacts")
    Observable<ContactBook> getContacts(@Path("user_id") String userId, @Query("limit") int limit, @Query("page") int page,
                                        @Query("search") String search);

    /**
     * Adds contacts through a JSON body; the result comes back in AddContactResponse.
     */
    @POST("users/{user_id}/contacts")
    Observable<AddContactResponse> callAddContacts(@Path("user_id") String userId, @Body AddContactsRequest request);

    /**
     * size and page are ints and always sent; a null slug or search is left out.
     */
    @GET("users/{user_id}/contacts/search")
    Observable<SearchUserInContactsResponse> searchUserInContacts(@Path("user_id") String userId, @Query("slug") String slug,
                                                                  @Query("size") int size, @Query("page") int page,
                                                                  @Query("search") String search);

    /**
     * tagId is an Integer, so null leaves tag_id out, while limit, offset and unread are ints and
     * always sent.
     */
    @GET("users/{user_id}/address-book")
    Observable<ContactBook> getAddressBook(@Path("user_id") String userId, @Query("tag_id") Integer tagId, @Query("limit") int limit,
                                           @Query("offset") int offset, @Query("channel_id") String channelId, @Query("unread") int unread);

    /**
     * Mixes a query parameter with a JSON body on the same POST; a null channelId drops
     * channel_id.
     */
    @POST("users/{user_id}/address-book")
    Observable<Void> sendContactsList(@Path("user_id") String userId, @Query("channel_id") String channelId,
                                      @Body SyncAddressBookRequest request);

    @GET("users/{user_id}/friend-status")
    Observable<FriendStatusResponse> getFriendStatus(@Path("user_id") String userId);

    /**
     * The contact to block travels in the body, while unblocking names it in the path.
     */
    @POST("users/{user_id}/blocked")
    Observable<Void> blockUserContact(@Path("user_id") String userId, @Body LockContactRequest request);

    /**
     * DELETE with both ids in the path.
     */
    @DELETE("users/{user_id}/blocked/{blocked_user_id}")
    Observable<Void> unblockUserContact(@Path("user_id") String userId, @Path("blocked_user_id") String blockedUserId);

    // ---- Chat rooms ---------------------------------------------------------------------------

    @GET("users/{user_id}/rooms")
    Observable<GetChatRoomsResponse> getChatRoomsPaging(@Path("user_id") String userId, @Query("limit") int limit,
                                                        @Query("search") String search, @Query("type") String type,
                                                        @Query("before") String before);

    /**
     * Create and the exist check below read the same reply type.
     */
    @POST("users/{user_id}/rooms")
    Observable<CreateChatRoomResponse> createChatRoom(@Path("user_id") String userId, @Body CreateChatRoomRequest request);

    /**
     * Same reply type as createChatRoom.
     */
    @POST("users/{user_id}/rooms/exist")
    Observable<CreateChatRoomResponse> checkRoomExist(@Path("user_id") String userId, @Body ExistChatRoomRequest request);

    /**
     * Per-user unread count, read into UnreadCountResponse.
     */
    @GET("users/{user_id}/rooms/unread-count")
    Observable<UnreadCountResponse> getUnreadCount(@Path("user_id") String userId);

    /**
     * Read into ChatCount.
     */
    @GET("users/{user_id}/chat-count")
    Observable<ChatCount> getChatCount(@Path("user_id") String userId);

    /**
     * The room's details come back as ChatRoomOptionResponse.
     */
    @GET("users/{user_id}/rooms/{room_id}")
    Observable<ChatRoomOptionResponse> getChatRoomDetail(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * PUT with no body and a raw reply that the consumer must close.
     */
    @PUT("users/{user_id}/rooms/{room_id}")
    Observable<ResponseBody> updateChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * DELETE on the room; the reply is read into ChatRoomOptionResponse.
     */
    @DELETE("users/{user_id}/rooms/{room_id}")
    Observable<ChatRoomOptionResponse> deleteChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * The new title goes as a JSON body built from Title, while the reply is read as
     * GetChatRoomsResponse.
     */
    @PUT("users/{user_id}/rooms/{room_id}/title")
    Observable<GetChatRoomsResponse> updateRoomTitle(@Path("user_id") String userId, @Path("room_id") String roomId, @Body Title title);

    /**
     * Same leave endpoint as leaveRoom; this overload parses the reply.
     */
    @POST("users/{user_id}/rooms/{room_id}/leave")
    Observable<ChatRoomOptionResponse> leaveChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * Same request as leaveChatRoom, but the body is discarded.
     */
    @POST("users/{user_id}/rooms/{room_id}/leave")
    Observable<Void> leaveRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * Body-less POST; the reply is read into ChatRoomOptionResponse.
     */
    @POST("users/{user_id}/rooms/{room_id}/explode")
    Observable<ChatRoomOptionResponse> explodeChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * Snooze sends a body while the DELETE below takes none; both read SnoozeChatRoomResponse.
     */
    @POST("users/{user_id}/rooms/{room_id}/snooze")
    Observable<SnoozeChatRoomResponse> snoozeChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId,
                                                      @Body SnoozeChatRoomRequest request);

    /**
     * DELETE counterpart of snoozeChatRoom.
     */
    @DELETE("users/{user_id}/rooms/{room_id}/snooze")
    Observable<SnoozeChatRoomResponse> unSnoozeChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * POST turns the setting on and the DELETE below turns it off; both return the updated
     * ChatRoomItem.
     */
    @POST("users/{user_id}/rooms/{room_id}/do-not-disturb")
    Observable<ChatRoomItem> disturbChatroom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * DELETE counterpart of disturbChatroom.
     */
    @DELETE("users/{user_id}/rooms/{room_id}/do-not-disturb")
    Observable<ChatRoomItem> undisturbChatroom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * Lock and unlock form the same POST and DELETE pair as do-not-disturb.
     */
    @POST("users/{user_id}/rooms/{room_id}/lock")
    Observable<ChatRoomItem> lockChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * DELETE counterpart of lockChatRoom.
     */
    @DELETE("users/{user_id}/rooms/{room_id}/lock")
    Observable<ChatRoomItem> unlockChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * Read into GetTagsResponse.
     */
    @GET("users/{user_id}/rooms/{room_id}/tags")
    Observable<GetTagsResponse> getListTagsChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * PUT on the same path with EditChatRoomRequest as the body.
     */
    @PUT("users/{user_id}/rooms/{room_id}/tags")
    Observable<EditTagsDynamicResponse> editTagsDynamicChatRoom(@Path("user_id") String userId, @Path("room_id") String roomId,
                                                                @Body EditChatRoomRequest request);

    /**
     * limit and offset are ints and always sent; the overload further down reaches the room
     * without a user id.
     */
    @GET("users/{user_id}/rooms/{room_id}/participants")
    Observable<GetParticipantResponse> getListParticipant(@Path("user_id") String userId, @Path("room_id") String roomId,
                                                          @Query("limit") int limit, @Query("offset") int offset);

    @POST("users/{user_id}/rooms/{room_id}/participants")
    Observable<Void> addParticipants(@Path("user_id") String userId, @Path("room_id") String roomId, @Body ParticipantRequest request);

    @HTTP(method = "DELETE", path = "users/{user_id}/rooms/{room_id}/participants", hasBody = true)
    Observable<Void> removeParticipants(@Path("user_id") String userId, @Path("room_id") String roomId, @Body ParticipantRequest request);

    /**
     * Reads the room's messages, without paging parameters.
     */
    @GET("users/{user_id}/rooms/{room_id}/messages")
    Observable<GetChatHistoryResponse> getChatHistory(@Path("user_id") String userId, @Path("room_id") String roomId);

    /**
     * Same path as getChatHistory; the message goes as a JSON body.
     */
    @POST("users/{user_id}/rooms/{room_id}/messages")
    Observable<SendChatMessageResponse> sendChatMessage(@Path("user_id") String userId, @Path("room_id") String roomId,
                                                        @Body SendChatMessageRequest request);

    /**
     * Editing reuses the send request type as its body.
     */
    @PUT("users/{user_id}/rooms/{room_id}/messages/{message_id}")
    Observable<Void> editMessage(@Path("user_id") String userId, @Path("room_id") String roomId, @Path("message_id") String messageId,
                                 @Body SendChatMessageRequest request);

    /**
     * Message id in the path, no body.
     */
    @DELETE("users/{user_id}/rooms/{room_id}/messages/{message_id}")
    Observable<Void> deleteMessage(@Path("user_id") String userId, @Path("room_id") String roomId, @Path("message_id") String messageId);

    /**
     * Overload keyed only by room id; the compiler tells it apart by its three parameters.
     */
    @GET("rooms/{room_id}/participants")
    Observable<GetParticipantResponse> getListParticipant(@Path("room_id") String roomId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Body-less POST on the room.
     */
    @POST("rooms/{room_id}/read")
    Observable<Void> clearCountChat(@Path("room_id") String roomId);

    // ---- Group chats (the chat service's groups) -----------------------------------------------

    @POST("chat/groups")
    Observable<CreateSmartChatResponse> createSmartBroadcastChat(@Body SmartBroadcastChatRequest request);

    /**
     * Raw reply; the consumer must close the ResponseBody.
     */
    @POST("chat/groups/leave")
    Observable<ResponseBody> leaveFromGroup(@Body LeaveFromChatRequest request);

    /**
     * Like leaveFromGroup: a JSON body and a raw reply.
     */
    @POST("chat/groups/explode")
    Observable<ResponseBody> explodeGroupChat(@Body ExplodeChatRequest request);

    /**
     * Keyed by the client group id, not by a room id.
     */
    @GET("chat/groups/{client_group_id}/tags")
    Observable<GroupTagsResponse> getTagsForGroup(@Path("client_group_id") String clientGroupId);

    // ---- Rankings and leaderboards -------------------------------------------------------------

    @GET("rankings")
    Observable<RankingsResponse> getRankingsData();

    /**
     * Each tag becomes its own tags=… pair, limit and page are always sent, and a null
     * statisticType, period or tagOperator is left out.
     */
    @GET("rankings/top-users")
    Observable<ContactBook> getTopUsers(@Query("limit") int limit, @Query("page") int page, @Query("period") String period,
                                        @Query("tags") List<Integer> tags, @Query("tag_operator") String tagOperator,
                                        @Query("statistic_type") Integer statisticType);

    /**
     * Takes the same filters as getTopUsers, without paging.
     */
    @GET("rankings/me")
    Observable<UserPerformance> getCurrentUserPerformance(@Query("period") String period, @Query("tags") List<Integer> tags,
                                                          @Query("tag_operator") String tagOperator,
                                                          @Query("statistic_type") Integer statisticType);

    /**
     * Only the tag filters; a null list adds no tags pairs.
     */
    @GET("rankings/spotlight")
    Observable<SpotlightResponse> getSpotlightData(@Query("tags") List<Integer> tags, @Query("tag_operator") String tagOperator);

    // ---- Badges -------------------------------------------------------------------------------

    @GET("users/{user_id}/badges")
    Observable<BadgeDashboardEntity> getBadgeDashboardList(@Path("user_id") String userId);

    /**
     * Read into BadgeHomeEntity.
     */
    @GET("users/{user_id}/badges/home")
    Observable<BadgeHomeEntity> getBadgesHome(@Path("user_id") String userId);

    /**
     * page is a String here, so a null leaves it out of the URL.
     */
    @GET("users/{user_id}/badges/sections/{section_id}")
    Observable<BadgeSectionEntity> getBadgeSection(@Path("user_id") String userId, @Path("section_id") String sectionId,
                                                   @Query("page") String page);

    /**
     * Not under a user path; the badge id alone names it.
     */
    @GET("badges/{badge_id}")
    Observable<BadgeDetailResponse> getBadgeById(@Path("badge_id") String badgeId);

    /**
     * Body-less POST; the result comes back in RedeemResponse.
     */
    @POST("badges/{badge_id}/redeem")
    Observable<RedeemResponse> redeemBadge(@Path("badge_id") String badgeId);

    // ---- Selfie contests ----------------------------------------------------------------------

    @GET("selfie-contests")
    Observable<SelfieContestResponse> getSelfieContests();

    /**
     * The caller's RequestBody is sent as is, without the converter.
     */
    @POST("selfie-contests/{contest_id}/photos")
    Observable<UploadSelfieConstestPhotoResponse> uploadSelfieContestPhoto(@Path("contest_id") String contestId, @Body RequestBody body);

    /**
     * This list, the recent and winners lists below share one reply type and an always-sent int
     * page.
     */
    @GET("selfie-contests/{contest_id}/photos/mine")
    Observable<MyPhotosResponse> getMyPhotosSelfie(@Path("contest_id") String contestId, @Query("page") int page);

    /**
     * Same reply type and paging as getMyPhotosSelfie.
     */
    @GET("selfie-contests/{contest_id}/photos/recent")
    Observable<MyPhotosResponse> getMostRecentSelfie(@Path("contest_id") String contestId, @Query("page") int page);

    /**
     * Same reply type and paging as getMyPhotosSelfie.
     */
    @GET("selfie-contests/{contest_id}/photos/winners")
    Observable<MyPhotosResponse> getWinnersSelfie(@Path("contest_id") String contestId, @Query("page") int page);

    /**
     * int page, always sent.
     */
    @GET("selfie-contests/{contest_id}/leaderboard")
    Observable<LeaderBoardResponse> getLeaderBoardSelfie(@Path("contest_id") String contestId, @Query("page") int page);

    /**
     * POST votes and the DELETE below withdraws; both read VoteSelfieContestResponse.
     */
    @POST("selfie-contests/{contest_id}/photos/{photo_id}/vote")
    Observable<VoteSelfieContestResponse> voteSelfiePhoto(@Path("contest_id") String contestId, @Path("photo_id") String photoId);

    /**
     * DELETE counterpart of voteSelfiePhoto.
     */
    @DELETE("selfie-contests/{contest_id}/photos/{photo_id}/vote")
    Observable<VoteSelfieContestResponse> unvoteSelfiePhoto(@Path("contest_id") String contestId, @Path("photo_id") String photoId);

    /**
     * Read into ResponeActivityVoting.
     */
    @GET("selfie-contests/{contest_id}/photos/{photo_id}/voting")
    Observable<ResponeActivityVoting> getActivityVoting(@Path("contest_id") String contestId, @Path("photo_id") String photoId);

    // ---- App-sharing (virality) contests -------------------------------------------------------

    @GET("sharing-contests")
    Observable<CurrentViralityContestResponse> getAppSharingContests();

    /**
     * The contest id is an int path value.
     */
    @GET("sharing-contests/{contest_id}")
    Observable<ViralityContestResponse> getDetailAppSharingContest(@Path("contest_id") int contestId);

    // The page comes before its size: AppSharingContestPresenter and GetTopWinner both pass them so
    // (through SharingContestsDataRepository).
    @GET("sharing-contests/{contest_id}/leaderboard")
    Observable<AppSharingLeaderBoardResponse> getLeaderBoardAppSharingContest(@Path("contest_id") int contestId,
                                                                              @Query("page") int page, @Query("page_size") int pageSize);

    // ---- Challenges: category, challenge, step -------------------------------------------------

    @GET("challenges/categories")
    Observable<ChallengeContestRespone> getChallengeCategories();

    /**
     * Read into ChallengeCompletionRespone.
     */
    @GET("challenges/categories/{category_id}/completions")
    Observable<ChallengeCompletionRespone> getChallengeCategoryCompletionStatus(@Path("category_id") String categoryId);

    /**
     * Category and challenge ids go in the path.
     */
    @GET("challenges/categories/{category_id}/challenges/{challenge_id}/steps")
    Observable<ChallengeStepRespone> getStepsOfChallenges(@Path("category_id") String categoryId, @Path("challenge_id") String challengeId);

    /**
     * Path values bind by name, so stepId may come first among the parameters though step_id is
     * last in the path.
     */
    @POST("challenges/categories/{category_id}/challenges/{challenge_id}/steps/{step_id}/complete")
    Observable<CompletedStepResponse> completedOneChallengeStep(@Path("step_id") String stepId, @Path("category_id") String categoryId,
                                                                @Path("challenge_id") String challengeId, @Body ActionSelfieStep request);

    /**
     * Three path ids, in the same order as the path.
     */
    @GET("challenges/categories/{category_id}/challenges/{challenge_id}/steps/{step_id}/promo-code")
    Observable<PromoCode> getReddemCodeStep(@Path("category_id") String categoryId, @Path("challenge_id") String challengeId,
                                            @Path("step_id") String stepId);

    /**
     * Here the step id goes in the query string and is left out when null.
     */
    @GET("challenges/{challenge_hashkey}/promo-code")
    Observable<PromoCode> getReddemCodeChallenge(@Path("challenge_hashkey") String challengeHashKey, @Query("step_id") String stepId);

    // ---- Locations ----------------------------------------------------------------------------

    @GET("users/{user_id}/locations")
    Observable<ArrayList<Location>> getLocations(@Path("user_id") String userId, @Query("category_ids") String categoryIds,
                                                 @Query("distance") String distance, @Query("tag_ids") String tagIds,
                                                 @Query("sort_by") int sortBy, @Query("lat") String lat, @Query("lng") String lng);

    /**
     * Same filters as getLocations; a null String filter is left out, while sort_by is an int and
     * always sent.
     */
    @GET("users/{user_id}/locations/favorites")
    Observable<ArrayList<Location>> getFavoriteLocations(@Path("user_id") String userId, @Query("category_ids") String categoryIds,
                                                         @Query("distance") String distance, @Query("tag_ids") String tagIds,
                                                         @Query("sort_by") int sortBy, @Query("lat") String lat, @Query("lng") String lng);

    /**
     * Form fields: the int profile_id is always sent, and a null place_id is left out.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/locations/favorites")
    Observable<Void> setLocationsFavorites(@Path("user_id") String userId, @Field("profile_id") int profileId, @Field("place_id") String placeId);

    /**
     * A DELETE body is not used here, so the same two values that setLocationsFavorites sends as
     * form fields travel in the query string.
     */
    @DELETE("users/{user_id}/locations/favorites")
    Observable<Void> deleteLocationsFavorites(@Path("user_id") String userId, @Query("profile_id") int profileId, @Query("place_id") String placeId);

    /**
     * Read into LocationsFilter.
     */
    @GET("users/{user_id}/locations/filters")
    Observable<LocationsFilter> getLocationsFilters(@Path("user_id") String userId);

    /**
     * Both search values are query parameters and are left out when null.
     */
    @GET("users/{user_id}/locations/search")
    Observable<ArrayList<LocationsPlace>> searchLocations(@Path("user_id") String userId, @Query("query") String query, @Query("loc") String loc);

    /**
     * Five form fields; any null String field is skipped, so the body can carry fewer than five.
     */
    @FormUrlEncoded
    @POST("locations/statistics")
    Observable<Void> sendStatistic(@Field("profile_id") int profileId, @Field("source") String source, @Field("search") String search,
                                   @Field("name") String name, @Field("location_id") String locationId);

    /**
     * source is a query parameter; the reply is a JSON array.
     */
    @GET("users/{user_id}/locations/places")
    Observable<ArrayList<LocationPlaceResponse>> getPlaces(@Path("user_id") String userId, @Query("source") String source);

    /**
     * Form POST on the same path as getPlaces; the saved place comes back as the reply.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/locations/places")
    Observable<LocationPlaceResponse> setPlace(@Path("user_id") String userId, @Field("location") String location,
                                               @Field("source") String source);

    // ---- Live streams (by user environment) ----------------------------------------------------

    @GET("userenvs/{user_env_id}/live")
    Observable<LiveStreamAcrossResponse> isChildLive(@Path("user_env_id") String userEnvId);

    /**
     * Both ids go in the path.
     */
    @GET("userenvs/{user_env_id}/live-streams/{stream_id}")
    Observable<FetchLiveStreamResponse> fetLiveStream(@Path("user_env_id") String userEnvId, @Path("stream_id") String streamId);

    /**
     * Reached through the user environment and the planet id.
     */
    @GET("userenvs/{user_env_id}/live-stream-config/{planet_id}")
    Observable<LiveConfigResponse> fetLiveStreamConfig(@Path("user_env_id") String userEnvId, @Path("planet_id") String planetId);

    /**
     * The stream id alone, with no user environment in the path.
     */
    @GET("live-streams/{stream_id}")
    Observable<FetchLiveStreamResponse> deeplinkVideo(@Path("stream_id") String streamId);

    /**
     * The map is serialized by the converter as a JSON object of its entries, and a null
     * across_planet is left out of the query.
     */
    @POST("planets/{planet_id}/live-streams/close")
    Observable<Void> closeLLiveStream(@Path("planet_id") String planetId, @Query("across_planet") String acrossPlanet,
                                      @Body HashMap<String, Object> data);
}
