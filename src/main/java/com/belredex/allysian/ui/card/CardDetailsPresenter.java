/*
 * Drives the card details screen. It loads one activity, either directly by user and activity id
 * or through a contest voting lookup when contest and photo ids were set. It then fetches the
 * activity's comments sorted newest first and hands each result to the bound View. The userId and
 * activityId fields are the shared state: server responses, sticky EventBus events and contest
 * lookups overwrite them, and later likes, reports, activity deletion, comment posting and
 * navigation read their current values. bindView registers for EventBus and RxBus selfie upload
 * events, and unbindView ends the EventBus registration and drops the socket handlers set by
 * listenSocketEvent. Requests run on the io scheduler, deliver on the main thread and are added to
 * the base class's subscriptions.
 */
package com.belredex.allysian.ui.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.LikeActivityRequest;
import com.belredex.allysian.data.api.models.PostCommentRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.event_bus.broadcast.ListenerLockChat;
import com.belredex.allysian.event_bus.rxbus.RxBusPublish;
import com.belredex.allysian.event_bus.rxbus.events.CancelSelfiePostEvent;
import com.belredex.allysian.event_bus.rxbus.events.ErrorUploadSelfieEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieStateEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadProgressEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadingState;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.SocketManager;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.services.PostSelfieService;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;

import io.socket.emitter.Emitter;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Each method reads view() once and null-checks it, and its callbacks keep using that captured
 * reference rather than whichever view is bound when the response arrives.
 */
public class CardDetailsPresenter extends Presenter<CardDetailsPresenter.View> {
    /**
     * The user id of this presenter's card, used by all later requests and navigation.
     */
    private String userId;
    /**
     * Used by deleteComment; every other request goes through a repository.
     */
    private ServerAPI serverAPI;
    /**
     * The activity id of this presenter's card. It is reassigned by sticky activity events,
     * activity details and contest lookups. Every later request, and the socket filters, read
     * whatever value is current at that moment.
     */
    private String activityId;
    /**
     * A non-empty path together with an empty activityId makes postComment hand the comment to
     * PostSelfieService instead of the server, as no activity id exists yet to attach it to.
     */
    private String selfieFilePath;
    private SocketManager socketManager;
    /**
     * Handlers returned by socketManager.connect; null until listenSocketEvent first runs, then
     * passed back to disconnect to remove exactly that set.
     */
    private Map<String, Emitter.Listener> socketEvents;
    /**
     * Set by setDataFromContest; together with photo_id it decides whether loadData uses the
     * contest lookup.
     */
    private String contest_id;
    private String photo_id;
    /**
     * Last upload state received in a SelfieStateEvent, also pushed to the view.
     */
    private int currentState;
    private UserActivitiesRepository userActivitiesRepository;
    private UserProfileRepository userProfileRepository;
    private ChannelRepository channelRepository;
    private TrainingRepository trainingRepository;
    private ContestsRepository contestsRepository;
    /**
     * The RxBus singleton, used both to receive upload events in bindView and to publish state and
     * cancel events.
     */
    private RxBusPublish bus;

    /**
     * serverAPI and socketManager come from Dependencies, not from the caller; activityId may
     * later be replaced by sticky events or server responses.
     */
    CardDetailsPresenter(String userId,
                         String activityId,
                         TrainingRepository trainingRepository,
                         ContestsRepository contestsRepository,
                         ChannelRepository channelRepository,
                         UserActivitiesRepository userActivitiesRepository,
                         UserProfileRepository userProfileRepository,
                         String selfieFilePath) {
        this.userId = userId;
        this.activityId = activityId;
        this.selfieFilePath = selfieFilePath;
        this.serverAPI = Dependencies.getServerAPI();
        this.socketManager = Dependencies.getSocketManager();
        this.userActivitiesRepository = userActivitiesRepository;
        this.userProfileRepository = userProfileRepository;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepository;
        this.contestsRepository = contestsRepository;

        bus = RxBusPublish.getInstance();
    }

    @Override
    public void bindView(View card_details_view) {
        super.bindView(card_details_view);
        // A pending sticky ActivityItem or Comment is delivered to the sticky subscribers below as
        // soon as this registration happens, so those handlers can fire during this call when it
        // is made on the main thread.
        EventBus.getDefault().register(this);
        // One subscription watches the whole bus and picks events by type; any other event type
        // falls through the chain and is ignored.
        subscriptions.add(bus.toObservable().
                subscribe(o -> {
                    if (o instanceof SelfieUploadProgressEvent) {
                        SelfieUploadProgressEvent selfieUploadProgressEvent = (SelfieUploadProgressEvent) o;
                        Timber.d("--------> SelfieProgress --- " + selfieUploadProgressEvent.getPercent());
                        // The percent goes straight to the view; no range check is made here.
                        card_details_view.updateUploadProgress(selfieUploadProgressEvent.getPercent());
                    } else if (o instanceof ErrorUploadSelfieEvent) {
                        Timber.e("--------> ErrorUploadSelfieEvent <------- ");
                        // Before the error is shown, an undefined upload state is published on the
                        // same bus, so listeners of SelfieStateEvent see the upload reset.
                        bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
                        card_details_view.showErrorSelfieUpload();
                    } else if (o instanceof SelfieStateEvent) {
                        SelfieStateEvent selfieStateEvent = (SelfieStateEvent) o;
                        Timber.e("--------> SelfieStateEvent <------- " + selfieStateEvent.getState());
                        // Stored so the presenter keeps the latest state, then forwarded to the
                        // view.
                        currentState = selfieStateEvent.getState();
                        card_details_view.updateUploadState(currentState);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void unbindView(View card_details_view) {
        super.unbindView(card_details_view);
        EventBus.getDefault().unregister(this);
        // Null when listenSocketEvent was never called, so there are no handlers to remove.
        if (socketEvents != null) {
            socketManager.disconnect(socketEvents);
        }
    }

    /**
     * Ends only the EventBus registration; the RxBus subscription and socket handlers stay until
     * unbindView.
     */
    public void unSubscribeEvents(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must be called before loadData for the contest lookup to be chosen; empty or null ids leave
     * loadData on the plain details path.
     */
    void setDataFromContest(String contest_id, String photo_id) {
        this.contest_id = contest_id;
        this.photo_id = photo_id;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onActivityItemCreated(ActivityItem activityItem) {
        // Removing the sticky event consumes it, so a later registration, for example after
        // rebinding, does not replay the same item.
        EventBus.getDefault().removeStickyEvent(activityItem);
        this.activityId = activityItem.activityId;
        // The card owner is taken from the first user of the item; get(0) fails on an empty users
        // list, after activityId was already replaced.
        this.userId = activityItem.users.get(0).user_id;
        // Comments load with the new ids even when no view is bound; the check below guards only
        // the UI calls.
        loadComments();
        View card_details_view = view();
        if (card_details_view != null) {
            card_details_view.showActivityContentUi(activityItem);
            card_details_view.postComplited();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPendingCommendSent(Comment comment) {
        EventBus.getDefault().removeStickyEvent(comment);
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfiePostServiceError(PostSelfieService.Error error) {
        View card_details_view = view();
        if (card_details_view != null) {
            card_details_view.showErrorCommentUi(error.text);
        }
    }

    void loadData() {
        // The contest lookup is used only when both contest and photo ids are non-empty. Otherwise
        // details load with the current userId and activityId.
        if (!TextUtils.isEmpty(contest_id) && !TextUtils.isEmpty(photo_id)) {
            getActivitySelfie(contest_id, photo_id);
        } else {
            loadActivityDetails();
        }
    }

    /**
     * Shows the full-screen loader and fetches details for the current ids, then loads comments
     * for the id the server returned.
     */
    private void loadActivityDetails() {
        View card_details_view = view();
        if (card_details_view != null) {
            card_details_view.showLoadingProgressBarUI();
        }

        subscriptions.add(this.userActivitiesRepository.getActivityDetails(userId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // take over the activity id returned by the server
                    activityId = res.activityId;
                    if (card_details_view != null) {
                        card_details_view.hideLoadingProgressBarUI();
                        card_details_view.showActivityContentUi(res);
                        // Comments load only while the captured view is non-null, and after
                        // activityId was replaced, so they use the server's id.
                        loadComments();
                    }
                }, e -> {
                    if (card_details_view != null) {
                        card_details_view.hideLoadingProgressBarUI();
                        card_details_view.showErrorCommentUi(e);
                    }
                }));
    }

    /**
     * The parameters shadow the fields of the same names; loadData passes the values that
     * setDataFromContest stored.
     */
    private void getActivitySelfie(String contest_id, String photo_id) {
        View card_details_view = view();
        // The connectivity check needs a Context, so it is skipped when no view is bound. When
        // offline, an info dialog is shown and neither the loader nor the request starts.
        if (card_details_view != null && !CommonUtils.isNetworkOnline(card_details_view.getContext())){
            DialogFactory.createInfo(card_details_view.getContext(), card_details_view.getContext().getString(R.string.errors_connection)).show();
            return;
        }
        if (card_details_view != null) {
            card_details_view.showLoadingProgressBarUI();
        }

        subscriptions.add(this.contestsRepository.getActivityVoting(contest_id, photo_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (card_details_view != null) {
                        card_details_view.hideLoadingProgressBarUI();
                        card_details_view.showActivityContentUi(res.result);
                        // The ids are replaced only when a view is bound, and before loadComments,
                        // so the comment request targets this activity. An empty users list makes
                        // get(0) throw on the next line, and the Rx subscriber routes that to the
                        // error branch below.
                        this.activityId = res.result.activityId;
                        this.userId = res.result.users.get(0).user_id;
                        loadComments();
                    }
                }, e -> {
                    if (card_details_view != null) {
                        card_details_view.hideLoadingProgressBarUI();
                        card_details_view.showErrorCommentUi(e);
                    }
                }));
    }

    /**
     * Same as loadComments(true): the comment loader is shown while fetching.
     */
    public void loadComments() {
        loadComments(true);
    }

    /**
     * Pass false to refresh without the loading indicator. Comments are fetched for the userId and
     * activityId current at this call and handed to showComments.
     */
    public void loadComments(boolean isShowLoading) {
        View card_details_view = view();
        if (card_details_view != null && isShowLoading) {
            card_details_view.showLoadingCommentUi();
        }

        subscriptions.add(this.userActivitiesRepository.getActivityComments(userId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((res) -> {
                    // Sorts newest first by comparing date2 to date1, so a comment at 10:05 comes
                    // before one at 10:00. Comments whose date cannot be parsed are placed last.
                    Collections.sort(res.comments, (obj1, obj2) -> {
                        Date date1 = DateUtils.dateFromString(obj1.timestamp, DateUtils.DATE_TIME_SERVER_FORMAT_2);
                        Date date2 = DateUtils.dateFromString(obj2.timestamp, DateUtils.DATE_TIME_SERVER_FORMAT_2);

                        if (date1 != null && date2 != null) {
                            return date2.compareTo(date1);
                        }
                        if (date1 != null) {
                            return -1;
                        }
                        if (date2 != null) {
                            return 1;
                        }
                        // Collections.sort is stable, so comments whose dates both fail to parse
                        // keep their server order among themselves.
                        return 0;
                    });
                    return res.comments;
                })
                .subscribe((comments) -> {
                    if (card_details_view != null) {
                        card_details_view.showComments(comments);
                    }
                }, e -> {
                    if (card_details_view != null) {
                        card_details_view.showErrorCommentUi(e);
                    }
                }));
    }

    /**
     * There are two paths. When the view is a Context, a selfie file path is set and activityId is
     * still empty, the text goes to PostSelfieService with action "add_comment" and no loader is
     * shown. Otherwise the text is posted to the server for the current activity. Example: with a
     * path set and activityId "", the service path is taken; once onActivityItemCreated sets the
     * id, the same call posts directly.
     */
    void postComment(String text) {
        final View card_details_view = view();
        if (card_details_view instanceof Context &&
                !TextUtils.isEmpty(selfieFilePath) &&
                TextUtils.isEmpty(activityId)) {
            Context context = (Context) card_details_view;
            Intent intent = new Intent(context, PostSelfieService.class);
            intent.setAction("add_comment");
            intent.putExtra("text", text);
            context.startService(intent);

        } else {
            if (card_details_view != null) {
                // This method turns the post loader off only on failure; on success the response
                // goes to addNewComment.
                card_details_view.showLoadingPostComment(true);
            }

            PostCommentRequest body = new PostCommentRequest();
            body.text = text;
            body.activity_id = activityId;
            UserDBEntity userDBEntity = UserDBEntity.get();
            // With no stored user the body carries an empty user_id rather than null.
            body.user_id = userDBEntity == null ? "" : userDBEntity.user_id;
            subscriptions.add(this.userActivitiesRepository.postCommentActivity(userId, activityId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        if (card_details_view != null) {
                            // isCheckDuplicate is false here, while socket comment events pass
                            // true.
                            card_details_view.addNewComment(res, false);
                        }
                    }, e -> {
                        if (card_details_view != null) {
                            card_details_view.showLoadingPostComment(false);
                            Toast.makeText(card_details_view.getContext(),
                                    card_details_view.getContext().getString(R.string.message_error_comment), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Sends the like for the current activity; the response's like count and liked flag go to the
     * view, marked as the user's own change.
     */
    void likeActivity() {
        final View card_details_view = view();

        LikeActivityRequest body = new LikeActivityRequest();
        body.activity_id = activityId;
        UserDBEntity userDBEntity = UserDBEntity.get();
        body.user_id = userDBEntity == null ? "" : userDBEntity.user_id;

        subscriptions.add(this.userActivitiesRepository.likeActivity(userId, activityId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (card_details_view != null) {
                        card_details_view.updateLikeUi(true, res.likes, res.userLiked);
                    }
                }, e -> {
                    if (card_details_view != null) {
                        card_details_view.errorLike(e);
                    }
                }));
    }

    /**
     * Flags the whole activity by the current ids; success shows the flag confirmation and failure
     * a short toast.
     */
    public void reportActivity() {
        final View card_details_view = view();
        subscriptions.add(this.userActivitiesRepository.reportActivity(userId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reponse -> {
                    if (card_details_view != null) {
                        card_details_view.showFlagContentSuccess();
                    }
                }, e -> {
                    if (card_details_view != null) {
                        Toast.makeText(card_details_view.getContext(),
                                card_details_view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The reason code goes with the card's userId and activityId through the three-argument
     * reportActivity; no comment id is sent.
     */
    void reportComment(int reportReason) {
        View card_details_view = view();
        subscriptions.add(this.userActivitiesRepository.reportActivity(userId, activityId, reportReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (card_details_view != null) {
                        card_details_view.showReportCommentSuccess();
                    }
                }, e -> {
                    if (card_details_view != null) {
                        Toast.makeText(card_details_view.getContext(),
                                card_details_view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Reports the card owner's image upload on behalf of the stored user; with no stored user it
     * returns before any request or UI change.
     */
    void reportUserHighlightActivity() {
        View card_details_view = view();
        final UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) return;
        subscriptions.add(this.userProfileRepository.reportUserImageUpload(userDBEntity.user_id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reponse -> {
                    if (card_details_view != null) {
                        card_details_view.showFlagContentSuccessAvatarHighlight(reponse);
                    }
                }, e -> {
                    if (card_details_view != null) {
                        // Uses the resource-id overload of Toast.makeText, so Toast resolves the
                        // string itself.
                        Toast.makeText(card_details_view.getContext(),
                                R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    void openLikerActivity() {
        final View card_details_view = view();
        if (card_details_view != null) {
            // The ids are the ones current at the call, which may come from server responses
            // rather than the constructor.
            Navigator.openLikerActivity(card_details_view.getContext(), userId, activityId);
        }
    }

    void openCommentsActivity() {
        final View card_details_view = view();
        if (card_details_view != null) {
            Navigator.openCommentsActivity(card_details_view.getContext(), userId, activityId);
        }
    }

    /**
     * The view and the handlers are captured now, but activityId is read from the field on each
     * event, so filtering follows later id changes.
     */
    void listenSocketEvent() {
        final View card_details_view = view();
        // Each comment load calls this again, so the handlers of the previous call are removed
        // first and only one set stays registered; unbindView removes the last one.
        if (socketEvents != null) {
            socketManager.disconnect(socketEvents);
        }
        socketEvents = socketManager.connect(new SimpleListener() {

            @Override
            public void onLikeEvent(LikeEvent likeEvent) {
                if (card_details_view != null && likeEvent.isLikActivity(activityId)) {
                    // Events flagged as the user's own are skipped, since likeActivity already
                    // shows those from its response; other users' likes reach the view with isMine
                    // false.
                    if (!likeEvent.isMyEvent()) {
                        card_details_view.updateLikeUi(false, likeEvent.data.count, likeEvent.data.like);
                    }
                }
            }

            @Override
            public void onCommentEvent(CommentEvent event) {
                // only comments on this activity are handled
                if (card_details_view != null && event.isCommentActivity(activityId)) {
                    // update comment list
                    card_details_view.addNewComment(event.data, true);
                }
            }
        });
    }

    /**
     * Deletes the activity by the current ids; success goes to showDeleteContentSuccess and
     * failure shows a toast.
     */
    public void deleteActivity() {
        View card_details_view = view();
        subscriptions.add(this.userActivitiesRepository.deleteActivity(userId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (card_details_view != null) {
                        card_details_view.showDeleteContentSuccess();
                    }
                }, e -> {
                    if (card_details_view != null) {
                        Toast.makeText(card_details_view.getContext(),
                                card_details_view.getContext().getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Calls serverAPI directly with the type "activity", and the parent id comes from the caller,
     * not the activityId field. The progress bar is hidden on both outcomes.
     */
    public void deleteComment(String parent_id, String comment_id) {
        final View card_details_view = view();
        if (card_details_view != null) {
            card_details_view.showProgressBar();
        }

        subscriptions.add(this.serverAPI.deleteComment("activity", parent_id, comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (card_details_view != null) {
                        card_details_view.deleteCommentSuccess();
                        card_details_view.hideProgressBar();
                    }
                }, e -> {
                    if (card_details_view != null) {
                        card_details_view.deleteCommentFail();
                        card_details_view.hideProgressBar();
                    }
                }));
    }

    /**
     * Both numeric ids go through Integer.parseInt before the request is built, so a non-numeric
     * value throws NumberFormatException from this method after the progress bar was shown.
     * channelNameTrainOpen is only passed on to goToChannels.
     */
    void checkChannelsPublished(String channelIdTrainOpen, String channelNameTrainOpen, String postIdTrainOpen) {
        View card_details_view = view();
        if (card_details_view != null) {
            card_details_view.showProgressBar();
        }
        subscriptions.add(channelRepository.getChannelPostDetails(Integer.parseInt(channelIdTrainOpen), Integer.parseInt(postIdTrainOpen))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (card_details_view != null) {
                        // Navigation needs both the post and its channel published; if either flag
                        // is false, the unpublished message is shown instead.
                        if (result.is_published && result.channel.is_published){
                            card_details_view.goToChannels(channelIdTrainOpen, channelNameTrainOpen, postIdTrainOpen);
                        }else {
                            card_details_view.showUnPublished();
                        }
                        card_details_view.hideProgressBar();
                    }
                }, error -> {
                    if (card_details_view != null) {
                        // A 404 is recognised from the error message text: a message such as "HTTP
                        // 404 Not Found" shows the unpublished message, while any other error, or
                        // a null message, shows a generic toast.
                        if (error.getMessage() != null && error.getMessage().contains("404")){
                            card_details_view.showUnPublished();
                        } else {
                            Toast.makeText(card_details_view.getContext(),
                                    card_details_view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                        }
                        card_details_view.hideProgressBar();
                    }
                }));
    }

    /**
     * tierIdOpenAssignment is not part of the request and is only passed to goToTraining.
     */
    void checkTrainingPublished(String trainingOpenAssignment, String levelIdOpenAssignment, String tierIdOpenAssignment, String postIdOpenAssignment) {
        View card_details_view = view();
        if (card_details_view != null) {
            card_details_view.showProgressBar();
        }

        subscriptions.add(trainingRepository.getTrainingPostDetail(trainingOpenAssignment, levelIdOpenAssignment, postIdOpenAssignment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (card_details_view != null) {
                        // Only the first result is checked: it must be published and unlocked, and
                        // its level and tier must be published too; otherwise the training is
                        // shown as locked. An empty result makes get(0) throw, which the
                        // subscriber passes to the error branch, giving the generic toast.
                        if (result.get(0).is_published && !result.get(0).locked && result.get(0).level.is_published && result.get(0).tier.is_published){
                            card_details_view.goToTraining(trainingOpenAssignment, levelIdOpenAssignment, tierIdOpenAssignment, postIdOpenAssignment);
                        }else {
                            card_details_view.lockedTraining();
                        }
                        card_details_view.hideProgressBar();
                    }
                }, error -> {
                    if (card_details_view != null) {
                        card_details_view.hideProgressBar();
                        Toast.makeText(card_details_view.getContext(),
                                card_details_view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void cancelPost() {
        // Publishes a cancel event on the RxBus for whatever handles selfie posting; no presenter
        // state changes here.
        bus.send(new CancelSelfiePostEvent());
    }

    /**
     * Implemented by the screen. Besides its own calls, it must handle CommentAdapter and
     * ListenerLockChat callbacks, and postComment treats it as a Context when it is one.
     */
    public interface View extends MvpView, CommentAdapter.Listener, ListenerLockChat.ListenerLock {
        void showLoadingActivityUi();

        void showLoadingCommentUi();

        void showProgressBar();

        void hideProgressBar();

        void showFlagContentSuccess();

        void showDeleteContentSuccess();

        void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse reponse);

        void showReportCommentSuccess();

        void showCommentUI();

        void showErrorActivityUi(Throwable e);

        void showErrorCommentUi(Throwable e);

        void showErrorCommentUi(String message);

        void showLoadingPostComment(boolean isShow);

        void postComplited();

        void errorLike(Throwable e);

        /**
         * isMine is true when the values come from the user's own like response and false for
         * socket events from others; isUserLike is the int flag as received.
         */
        void updateLikeUi(boolean isMine, String countLike, int isUserLike);

        void showComments(List<Comment> comments);

        void showActivityContentUi(ActivityItem activityContentResponse);

        /**
         * isCheckDuplicate is true for comments arriving over the socket and false for the
         * response to the user's own post.
         */
        void addNewComment(Comment res, boolean isCheckDuplicate);

        void showLoadingProgressBarUI();

        void hideLoadingProgressBarUI();

        void updateUploadProgress(int progress);

        /**
         * Receives SelfieStateEvent values, including SelfieUploadingState.UNDEFINED_STATE after
         * an upload error.
         */
        void updateUploadState(int state);

        void deleteCommentSuccess();

        void deleteCommentFail();

        void showErrorSelfieUpload();

        void goToChannels(String channelIdTrainOpen, String channelNameTrainOpen, String postIdTrainOpen);

        void goToTraining(String trainingOpenAssignment, String levelIdOpenAssignment, String tierIdOpenAssignment, String postIdOpenAssignment);

        void lockedTraining();

        void showUnPublished();
    }
}
