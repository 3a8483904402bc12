/*
 * Posts new comments to a channel topic or a training post and edits existing comments, reporting
 * progress and outcome to a bound View. Each operation captures the View at call time, runs its
 * request on the io scheduler, delivers results on the Android main thread, and adds the
 * subscription to the inherited subscriptions collection. The two posting paths rebuild the
 * response's first user into a TComment.Comment before passing it to postCommentSuccess. Editing
 * only signals success or failure. MyComment and its nested User describe the posted-comment
 * payload that those mappings read.
 */
package com.belredex.allysian.ui.common.comment;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CommentRequest;
import com.belredex.allysian.data.api.models.PostMyCommentRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostCommentPresenter extends Presenter<PostCommentPresenter.View> {
    /**
     * Used by postTrainingComment; channel posting and editing go through serverAPI instead.
     */
    private TrainingRepository trainingRepository;
    private ServerAPI serverAPI;

    /**
     * The API client is read from Dependencies once here, not per request, while the training
     * repository comes from the caller.
     */
    PostCommentPresenter(TrainingRepository trainingRepository) {
        this.trainingRepository = trainingRepository;
        serverAPI = Dependencies.getServerAPI();
    }

    /**
     * The View is read once here and captured by every callback, so responses go to the View that
     * was bound when posting began. If no View is bound at this moment, the request still runs but
     * no UI is updated.
     */
    void postChannelComment(String postId, String topicId, String content) {
        View view = view();
        UserDBEntity user = UserDBEntity.get();
        // With no stored user, nothing is sent and the View gets no callback at all, not even the
        // loading state.
        if (user == null) {
            return;
        }
        // The body carries the stored user's id, the topic id and the text; topicId is also passed
        // to postMyComment separately, alongside postId.
        final PostMyCommentRequest body = new PostMyCommentRequest(user.user_id, topicId, content);
        subscriptions.add(serverAPI.postMyComment(postId, topicId, body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showLoadingUI();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newComment -> {
                    if (view != null) {
                        TComment.Comment comment = new TComment.Comment();
                        comment.id = newComment.id;
                        TComment.User commentUser = new TComment.User();
                        // Reads the first entry of users; a null list throws NullPointerException
                        // and an empty one throws IndexOutOfBoundsException here instead of
                        // producing a comment.
                        MyComment.User rawUser = newComment.users.get(0);
                        // For channel comments the server user's id goes into user_id, while the
                        // training path writes it to id; fields not copied here keep their
                        // defaults.
                        commentUser.user_id = rawUser.id;
                        commentUser.bio = rawUser.bio;
                        commentUser.block_invites = rawUser.block_invites;
                        commentUser.first_name = rawUser.first_name;
                        commentUser.last_name = rawUser.last_name;
                        commentUser.location = rawUser.location;
                        commentUser.image_name = rawUser.image_name;
                        commentUser.image_name_large = rawUser.image_name_large;
                        commentUser.image_name_med = rawUser.image_name_med;
                        commentUser.image_name_small = rawUser.image_name_small;
                        commentUser.image_path = rawUser.image_path;

                        comment.user = commentUser;
                        comment.text = newComment.text;
                        comment.timestamp = newComment.timestamp;

                        // Success is reported before the loading UI is hidden, the reverse of the
                        // order editComment uses.
                        view.postCommentSuccess(comment);
                        view.hideLoadingUI();
                    }
                }, error -> {
                    if (view != null) {
                        // Only the throwable's message is passed on, and getMessage may return
                        // null.
                        view.postCommentFail(error.getMessage());
                        view.hideLoadingUI();
                    }
                }));
    }

    /**
     * Same flow as postChannelComment but through trainingRepository, addressed by module,
     * training and post ids; the captured View and the missing-user early return behave the same
     * way.
     */
    void postTrainingComment(String moduleId, String trainingId, String postId, String content) {
        View view = view();
        UserDBEntity user = UserDBEntity.get();
        if (user == null) {
            return;
        }
        // Here the post id, not a topic id, fills the second field of the request body.
        final PostMyCommentRequest body = new PostMyCommentRequest(user.user_id, postId, content);
        subscriptions.add(trainingRepository.postMyTrainingComment(moduleId, trainingId, postId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showLoadingUI();
                    }
                })
                .subscribe(newComment -> {
                    if (view != null) {
                        TComment.Comment comment = new TComment.Comment();
                        comment.id = newComment.id;
                        TComment.User commentUser = new TComment.User();
                        // As in the channel path, users must hold at least one entry.
                        MyComment.User rawUser = newComment.users.get(0);
                        // This mapping also copies gender, language, city and timezone, which the
                        // channel mapping leaves at their defaults.
                        commentUser.id = rawUser.id;
                        commentUser.bio = rawUser.bio;
                        commentUser.gender = rawUser.gender;
                        commentUser.block_invites = rawUser.block_invites;
                        commentUser.first_name = rawUser.first_name;
                        commentUser.last_name = rawUser.last_name;
                        commentUser.language = rawUser.language;
                        commentUser.location = rawUser.location;
                        commentUser.image_name = rawUser.image_name;
                        commentUser.image_name_large = rawUser.image_name_large;
                        commentUser.image_name_med = rawUser.image_name_med;
                        commentUser.image_name_small = rawUser.image_name_small;
                        commentUser.image_path = rawUser.image_path;
                        commentUser.city = rawUser.city;
                        commentUser.timezone = rawUser.timezone;

                        comment.user = commentUser;
                        comment.text = newComment.text;
                        comment.timestamp = newComment.timestamp;
                        view.postCommentSuccess(comment);
                        view.hideLoadingUI();
                    }
                }, error -> {
                    if (view != null) {
                        view.postCommentFail(error.getMessage());
                        view.hideLoadingUI();
                    }
                }));
    }

    /**
     * The loading UI is shown before the request is built, so it appears even when view() is later
     * unbound. The subscription made here is added to subscriptions, as in the posting methods.
     */
    void editComment(String postId, String topicId, String content, String commentId) {
        View view = view();
        if (view != null) {
            view.showLoadingUI();
        }

        // Only the new text is sent; the comment itself is located by commentId, postId and
        // topicId.
        CommentRequest editCommentRequest = new CommentRequest(content);
        subscriptions.add(serverAPI.updateComment(commentId, postId, topicId, editCommentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comment -> {
                    if (view != null) {
                        // The loading UI is hidden before the outcome callback, so the View sees
                        // it dismissed first.
                        view.hideLoadingUI();
                        view.editCommentSuccess();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideLoadingUI();
                        view.editCommentFail();
                    }
                }));
    }

    /**
     * Callbacks driven by the presenter: when a View is bound, showLoadingUI comes before each
     * request and hideLoadingUI follows each success or failure callback.
     */
    public interface View extends MvpView {
        void showLoadingUI();

        void hideLoadingUI();

        <T> void postCommentSuccess(T comment);

        void postCommentFail(String errorMessage);

        void editCommentSuccess();

        void editCommentFail();
    }

    /**
     * Posted-comment payload whose id, text, timestamp and users list feed the TComment mapping in
     * the posting callbacks.
     */
    public class MyComment {
        public boolean active;
        public String id;
        public String text;
        public String timestamp;
        public String user;
        public List<User> users;

        /**
         * Author record held in users; the two posting callbacks copy different subsets of these
         * fields into TComment.User.
         */
        public class User {

            public String id;
            public String user_id;
            public String first_name;
            public String last_name;
            public String location;
            public String image_name_small;
            public String image_name_med;
            public String image_name_large;
            public String image_name;
            public String image_path;
            public String email;
            public String phone;
            public String country;
            public String city;
            public String state;
            public String generation;
            public int gender;
            public String bio;
            public int ripples;
            public int shares;
            public int sign_ups;
            public boolean block_invites;
            public String timezone;
            public String language;
        }
    }
}
