/*
 * Runs the comment requests of a channel post, loading, reporting and deleting, through ServerAPI
 * as RxJava 1 observables. Work runs on the io scheduler, and results are delivered on the Android
 * main thread to the bound View. Each method captures the view once at call time and checks that
 * captured value for null in its callbacks. Every subscription is added to the subscriptions
 * collection of the Presenter base. After a delete, refreshing is left to the view's
 * deleteCommentSuccess.
 */
package com.belredex.allysian.ui.channel;

import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChannelCommentPresenter extends Presenter<ChannelCommentPresenter.View> {

    /**
     * Extends CommentAdapter.Listener so one view implementation receives both presenter results
     * and row actions.
     */
    public interface View extends MvpView, CommentAdapter.Listener {
        void showLoadingUI();
        void hideLoadingUI();
        void showMessageError();
        void showCommentUI(List<TComment.Comment> comments);
        void showFlagContentSuccess();
        void deleteCommentSuccess();
        void deleteCommentFail();
    }

    private ServerAPI serverAPI;

    ChannelCommentPresenter() {
        this.serverAPI  = Dependencies.getServerAPI();
    }

    void getChannelComment(String channelId, String postId) {
        // Captured once; callbacks test this value, not the presenter's current view.
        final ChannelCommentPresenter.View view = view();
        Subscription subscription = serverAPI.getChannelComment(channelId, postId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if(view != null){
                        view.showLoadingUI();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentResp -> {
                    if(view != null){
                        view.hideLoadingUI();
                        // The response's results list is passed to the view without checks.
                        view.showCommentUI(commentResp.results);
                    }
                }, e -> {
                    if(view != null){
                        view.hideLoadingUI();
                        view.showMessageError();
                    }
                });
        subscriptions.add(subscription);
    }

    void reportActivityPost(String userId, String postId, String commentId) {
        final ChannelCommentPresenter.View view = view();

        Subscription subscription = serverAPI.reportActivityPost(userId, postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (view != null)
                        view.showFlagContentSuccess();
                }, e -> {
                    if (view != null)
                        Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                });
        subscriptions.add(subscription);
    }

    public void deleteComment(String postId, String commentId) {
        View view = view();
        // Loading is shown before the request, and hidden only after the success or failure
        // callback has run.
        if (view != null)
            view.showLoadingUI();
        // The content type is fixed to "post"; success and failure each call one view method
        // before hiding loading.
        Subscription subscriptionDelete = serverAPI.deleteComment("post", postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (view != null){
                        view.deleteCommentSuccess();
                        view.hideLoadingUI();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.deleteCommentFail();
                        view.hideLoadingUI();
                    }
                });
        subscriptions.add(subscriptionDelete);
    }

}
