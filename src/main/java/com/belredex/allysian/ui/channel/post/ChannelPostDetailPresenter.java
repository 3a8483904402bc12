/*
 * Drives a channel post detail screen. It loads the post and shows it at once, then replaces the
 * Vimeo ids in the post's contents with playable file URLs and thumbnails and shows it again. It
 * also sends one-shot requests for recommend, open status, completion, activity creation, share
 * counts, reports and comment deletion; all run on the io scheduler and deliver results on the
 * main thread. Each request captures view() at call time, so its callbacks act on that captured
 * view, or do nothing if it was null. Besides the inherited subscriptions, only vimeoSubscription
 * keeps request state across calls, and a new load cancels the earlier one.
 */
package com.belredex.allysian.ui.channel.post;

import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.CommonUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.media.youtube.helpers.OnCompleteListener;

class ChannelPostDetailPresenter extends Presenter<ChannelPostDetailPresenter.View> {

    /**
     * Read from the global Dependencies and shared with the virality repository built in the
     * constructor.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private TaskRepository taskRepository;
    private ChannelRepository channelRepository;
    private Subscription vimeoSubscription;
    private IViralityStatsRepository viralityStatsRepository;

    ChannelPostDetailPresenter(TaskRepository taskRepository, ChannelRepository channelRepository) {
        this.taskRepository = taskRepository;
        this.channelRepository = channelRepository;
        viralityStatsRepository = new ViralityStatsRepository(serverAPI);
    }

    /**
     * The offline check needs a view for its context, so with no view attached the request is sent
     * anyway. isAdd is only passed back unchanged to the success and fail callbacks.
     */
    void postRecommend(RecommendPostRequest request, boolean isAdd) {
        View v = view();
        if (v != null && !CommonUtils.isNetworkOnline(v.getContext())) {
            Toast.makeText(v.getContext(), v.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the calls added to subscriptions, this request is not tracked there and is never
        // unsubscribed here.
        serverAPI.postRecommend(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resDate -> {
                    if (resDate.success) {
                        if (v != null) {
                            v.showRecommendSuccess(isAdd);
                        }
                    } else {
                        if (v != null) {
                            v.showRecommendFail(isAdd);
                        }
                    }
                }, error -> {
                    if (v != null) {
                        v.showMessageError();
                    }
                });
    }

    void createActivity(List<String> tags, CreateActivityRequest.Data data) {
        UserDBEntity u = UserDBEntity.get();
        // With no stored user there is no user id to send, so nothing is requested.
        if (u == null) return;
        // The result is ignored and failures are only printed; the view is never told.
        taskRepository.createActivity(u.user_id, new CreateActivityRequest(tags, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        res ->
                        {

                        },
                        error -> {
                            error.printStackTrace();
                        }
                );
    }

    public void setSharedContent(String postId, int contentIndex) {
        // The repository takes the content index before the post id.
        subscriptions.add(viralityStatsRepository.increaseSharePostCount(contentIndex, postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {

                }, error -> {
                    error.printStackTrace();
                }));
    }

    void reportActivityPost(String commentType, String idComment, String idReport) {
        // Captured once, so both callbacks act on the view that was present when the report was
        // sent.
        final View v = view();
        subscriptions.add(serverAPI.reportActivityPost(commentType, idComment, idReport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reportCommentResponseResponse -> {
                    if (v != null) {
                        v.reportFlagCommentSuccess();
                    }
                }, error -> {
                    if (v != null) {
                        Toast.makeText(v.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void deleteComment(String activityId, String commentId) {
        final View v = view();
        subscriptions.add(serverAPI.deleteComment("post", activityId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteCommentResponse -> {
                    if (v != null) {
                        v.deleteCommentSuccess();
                    }
                }, error -> {
                    if (v != null) {
                        v.deleteCommentFail();
                    }
                }));
    }

    void updateCompletionContent(PostCompleteContentRequest request) {
        View v = view();
        // Success is silent; only a failure reaches the view.
        serverAPI.updateCompletionContent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> {
                    if (v != null) v.showMessageError();
                });
    }

    void getChannelPostDetail(int channelId, int id) {
        Timber.d("ChannelPostDetailPresenter getChannelPostDetail channelId =" + channelId + " postId=" + id);
        View v = view();
        // A loaded post goes through loadVimeoDirectLinks, which shows it before any Vimeo work
        // starts.
        subscriptions.add(channelRepository.getChannelPostDetails(channelId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadVimeoDirectLinks(result);
                }, error -> {
                    if (v != null) {
                        // A 404 is detected only by the error message containing "404" and is
                        // reported as a paid post. Any other failure, including one with a null
                        // message, gets the generic error.
                        if (error.getMessage() != null && error.getMessage().contains("404")) {
                            v.showMessageErrorPaidPost();
                        } else {
                            v.showMessageError();
                        }
                    }
                }));
    }

    /**
     * When the post has Vimeo content, it is shown twice: first with the raw ids so the screen
     * appears immediately, then after updateVimeoDataInPost has rewritten those contents in place.
     * A post with no Vimeo content, or whose Vimeo contents all name an .mp4, is shown only once.
     */
    private void loadVimeoDirectLinks(PostDetail post) {
        View v = view();
        // Show post details without vimeo direct link
        if (v != null) {
            Timber.d("ChannelPostDetailPresenter showPostDetail without video loading");
            v.showPostDetail(post);
        }
        // A set is used so that two contents with the same Vimeo id cause a single request;
        // updateVimeoDataInPost later updates every content that carries that id.
        Set<String> vimeoIdsList = new HashSet<>();
        for (int i = 0; i < post.contents.size(); i++) {
            if (PostContentType.VIMEO.toString().equals(post.contents.get(i).content_type_id)) {
                if (!post.contents.get(i).file_name.contains(".mp4")) {
                    vimeoIdsList.add(post.contents.get(i).file_name);
                }
            }
        }
        if (!vimeoIdsList.isEmpty()) {
            // Cancels a lookup still running for an earlier load, so a late result cannot rewrite
            // and re-show an older post after this one.
            if (vimeoSubscription != null && !vimeoSubscription.isUnsubscribed()) {
                vimeoSubscription.unsubscribe();
            }
            // flatMap merges the per-id responses in completion order, and toList emits one list
            // only after every request finishes. If any single id fails, the error branch runs, no
            // content is updated and the first showPostDetail stands.
            vimeoSubscription = Observable.from(vimeoIdsList)
                    .flatMap(video -> serverAPI.getVimeoVideo(video))
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            vimeoVideoList -> {
                                if (vimeoVideoList != null) {
                                    updateVimeoDataInPost(post, vimeoVideoList);
                                }
                                if (v != null) {
                                    Timber.d("ChannelPostDetailPresenter showPostDetail after video loading");
                                    v.showPostDetail(post);
                                }
                            },
                            error -> {
                                Log.d("Dependencies", "VIMEO Parsing Error: " + error.getMessage());
                            }
                    );
            subscriptions.add(vimeoSubscription);
        }
    }

    /**
     * Matches contents whose file_name equals the text after the last '/' of the share URL; for
     * example, a share URL ending in "/76979871" matches file_name "76979871", and a URL with no
     * slash is compared whole. A match takes the URL of the tallest progressive file; heights 360,
     * 720 and 540 select 720, because only a strictly greater height replaces the choice. With no
     * progressive entries, file_name keeps the id. file_path gets the first non-null thumbnail of
     * the 1280, 960, 640 and base sizes, or an empty string.
     */
    private void updateVimeoDataInPost(PostDetail post, List<GetVimeoVideoConfigResponse> vimeoVideoList) {
        Timber.d("ChannelPostDetailPresenter updateVimeoDataInPost");
        for (GetVimeoVideoConfigResponse vimeoVideo : vimeoVideoList) {
            for (int i = 0; i < post.contents.size(); i++) {
                if (!post.contents.get(i).file_name.contains(".mp4")) {
                    if (post.contents.get(i).file_name.equals(vimeoVideo.video.shareUrl.substring(vimeoVideo.video.shareUrl.lastIndexOf('/') + 1))) {
                        int maxSize = 0;
                        for (int j = 0; j < vimeoVideo.request.files.progressive.size(); j++) {
                            if (vimeoVideo.request.files.progressive.get(j).height > maxSize) {
                                post.contents.get(i).file_name = vimeoVideo.request.files.progressive.get(j).url;
                                maxSize = vimeoVideo.request.files.progressive.get(j).height;
                            }
                        }
                        post.contents.get(i).file_path = vimeoVideo.video.thumbs.thumb1280 != null ? vimeoVideo.video.thumbs.thumb1280 : vimeoVideo.video.thumbs.thumb960 != null ? vimeoVideo.video.thumbs.thumb960 : vimeoVideo.video.thumbs.thumb640 != null ? vimeoVideo.video.thumbs.thumb640 : vimeoVideo.video.thumbs.thumbBase != null ? vimeoVideo.video.thumbs.thumbBase : "";
                    }
                }
            }
        }
    }

    /**
     * Like postRecommend, routes the response's success flag to the success or fail callback and
     * transport errors to the generic error, but it has no offline check.
     */
    void postOpenStatus(String channelId) {
        View v = view();
        serverAPI.postOpenStatus(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resDate -> {
                    if (resDate.success) {
                        if (v != null) {
                            v.showPostOpenStatusSuccess();
                        }
                    } else {
                        if (v != null) {
                            v.showPostOpenStatusFail();
                        }
                    }
                }, error -> {
                    if (v != null) {
                        v.showMessageError();
                    }
                });

    }

    /**
     * The view also extends a click listener, a scroll-to-end listener and two completion listener
     * types from different media packages, so the implementing screen can pass itself as each of
     * them.
     */
    public interface View extends MvpView, OnCompleteListener, ScrollPositionObserver.OnScrolledToEndListener, android.view.View.OnClickListener, ul.media.video.helpers.OnCompleteListener {

        void showPostDetail(PostDetail data);

        void showMessageError();

        void showPostOpenStatusSuccess();

        void showPostOpenStatusFail();

        void showRecommendSuccess(boolean isAdd);

        void showRecommendFail(boolean isAdd);

        void showProgressBar();

        void hideProgressBar();

        void showUnPublished();

        void showMessageErrorPaidPost();

        void deleteCommentSuccess();

        void deleteCommentFail();

        void reportFlagCommentSuccess();

        void goToChannels(String link, String linkType, String id);
    }
}
