/*
 * Loads, posts, reports and deletes comments for one activity, receives live comments over a
 * socket, and passes every result to its View on the main thread. loadComments must run first,
 * because it stores userId and activityId from the bundle, and postComment, reportActivity and
 * listenSocketEvent read those values. Each repository or API call runs on the io scheduler and is
 * added to the base Presenter's subscriptions. unbindView disconnects the socket handlers that
 * listenSocketEvent registered.
 */
package com.belredex.allysian.ui.common.comment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetCommentsResponse;
import com.belredex.allysian.data.api.models.PostCommentRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.SocketManager;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DateUtils;

import io.socket.emitter.Emitter;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CommentsPresenter extends Presenter<CommentsPresenter.View> {
    /**
     * Used only by deleteComment. All other requests go through the repository.
     */
    private ServerAPI serverAPI;
    private SocketManager socketManager;
    private UserActivitiesRepository userActivitiesRepository;
    /**
     * Set by loadComments. It stays null until loadComments has run with a valid bundle.
     */
    private String userId;

    private String activityId;
    /**
     * The handler map returned by socketManager.connect. It is kept so unbindView can pass the
     * same handlers to disconnect.
     */
    private Map<String, Emitter.Listener> socketEvents;

    CommentsPresenter(UserActivitiesRepository userActivitiesRepository) {
        serverAPI = Dependencies.getServerAPI();
        socketManager = Dependencies.getSocketManager();
        this.userActivitiesRepository = userActivitiesRepository;
    }

    void loadComments(Bundle params) {
        // view() is null when no view is bound, and then the call does nothing.
        View view = view();
        if (view == null) {
            return;
        }

        // The loading state is shown before the bundle is checked, so a missing key moves the
        // screen from loading straight to the error state.
        view.showLoadingCommentUi();

        // Both keys must be present. A key that is present but holds null still passes this check.
        if (!params.containsKey("arg_user_id")
                || !params.containsKey("arg_activity_id")) {
            view.showErrorCommentUi(new Throwable(""));
            return;
        }

        userId = params.getString("arg_user_id");
        activityId = params.getString("arg_activity_id");

        Observable<GetCommentsResponse> getCommentsObserver = userActivitiesRepository
                .getActivityComments(userId, activityId);

        // The map step comes after observeOn, so the sort runs on the main thread. It reorders
        // response.comments in place.
        Subscription subscription = getCommentsObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // newest comments first
                    Collections.sort(response.comments, (lhs, rhs) -> {
                        // Both timestamps are parsed with the server format on every comparison.
                        Date lhsDate = DateUtils.dateFromString(lhs.timestamp,
                                DateUtils.DATE_TIME_SERVER_FORMAT_2);
                        Date rhsDate = DateUtils.dateFromString(rhs.timestamp,
                                DateUtils.DATE_TIME_SERVER_FORMAT_2);
                        // If either timestamp fails to parse, the pair is reported as equal.
                        if (rhsDate == null || lhsDate == null) {
                            return 0;
                        }
                        // Comparing rhs to lhs reverses the natural order. For example, lhs 10:00
                        // and rhs 11:00 give a positive value, so the 11:00 comment sorts first.
                        return rhsDate.compareTo(lhsDate);
                    });

                    return response.comments;
                })
                .subscribe(view::showComments,
                        view::showErrorCommentUi);

        subscriptions.add(subscription);
    }

    void postComment(String message) {
        View view = view();
        if (view == null) {
            return;
        }

        // On failure the spinner is hidden here. On success the view receives the comment through
        // addNewComment with fromSocket false.
        view.showLoadingPostComment(true);

        PostCommentRequest postCommentRequest = new PostCommentRequest();
        postCommentRequest.text = message;
        // activityId is null if loadComments has not stored it yet.
        postCommentRequest.activity_id = activityId;
        // UserDBEntity.get() may return null. In that case user_id is sent as an empty string.
        UserDBEntity userDBEntity = UserDBEntity.get();

        if (userDBEntity == null) {
            postCommentRequest.user_id = "";
        } else {
            postCommentRequest.user_id = userDBEntity.user_id;
        }

        Subscription subscription = userActivitiesRepository
                .postCommentActivity(userId, activityId, postCommentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comment -> {
                    view.addNewComment(comment, false);
                }, e -> {
                    view.showLoadingPostComment(false);
                    Toast.makeText(view.getContext(), R.string.error_post_comment,
                            Toast.LENGTH_SHORT).show();
                });

        subscriptions.add(subscription);
    }

    /**
     * type is passed to the repository unchanged. The only feedback is a toast for success or for
     * failure.
     */
    public void reportActivity(int type) {
        View view = view();
        if (view == null) {
            return;
        }

        Subscription subscription = userActivitiesRepository
                .reportActivity(userId, activityId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    Toast.makeText(view.getContext(), R.string.report_activity,
                            Toast.LENGTH_SHORT).show();

                }, e -> {
                    Toast.makeText(view.getContext(), R.string.message_error_report_activity,
                            Toast.LENGTH_SHORT).show();

                });

        subscriptions.add(subscription);
    }

    public void deleteComment(String parentId, String commentId) {
        View view = view();
        if (view == null) {
            return;
        }

        // The parent type is always "activity"; parentId and commentId are forwarded as given.
        subscriptions.add(
                serverAPI.deleteComment("activity", parentId, commentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> view.deleteCommentSuccess(),
                                e -> view.deleteCommentFail()
                        )
        );
    }

    /**
     * Registers a comment handler on the socket. Each event is filtered to this activity and to
     * events from other users.
     */
    void listenSocketEvent() {
        View view = view();
        if (view == null) {
            return;
        }

        // connect returns the handlers it registered, and they are stored for unbindView. A second
        // call replaces the stored map.
        socketEvents = socketManager.connect(new SimpleListener() {
            @Override
            public void onCommentEvent(CommentEvent event) {
                // Events flagged as the user's own are skipped. The user's own posts reach the
                // view through postComment's success callback instead.
                if (event.isCommentActivity(activityId) && !event.isMyEvent()) {
                    view.addNewComment(event.data, true);
                }
            }
        });
    }

    @Override
    public void unbindView(View view) {
        super.unbindView(view);
        // Removes the handlers listenSocketEvent added, so the socket no longer holds the view.
        if (socketEvents != null) {
            socketManager.disconnect(socketEvents);
        }
    }

    /**
     * Also extends the adapter listener and the refresh listener, so the class that implements
     * this interface handles comment-row callbacks and pull-to-refresh.
     */
    public interface View extends MvpView, CommentAdapter.Listener, SwipeRefreshLayout.OnRefreshListener {
        void showLoadingCommentUi();

        void showErrorCommentUi(Throwable e);

        void showComments(List<Comment> comments);

        void showLoadingPostComment(boolean show);

        /**
         * fromSocket is true for live socket events and false for the user's own posted comment.
         */
        void addNewComment(Comment comment, boolean fromSocket);

        void deleteCommentSuccess();

        void deleteCommentFail();
    }
}
