/*
 * Presenter for a training post screen. It loads a post through TrainingRepository and, for
 * unlocked posts, turns each Vimeo entry into a direct progressive video URL before showing the
 * content. It also sends open, completion, recommend, report, delete, publish-check and share
 * calls, and reports each result to the View. Every request runs on the io scheduler and delivers
 * on the main thread, using the view captured when the call was made. tPost holds the last fetched
 * post and is shared by both detail loaders, the Vimeo resolution loop and postRecommend.
 * isAllVimeoLinksLoaded makes sure each load shows its content only once.
 */
package com.belredex.allysian.ui.training.post;

import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TraningPostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.pdf.PDFHelper;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.media.youtube.helpers.OnCompleteListener;

class TrainingPostDetailPresenter extends Presenter<TrainingPostDetailPresenter.View> {

    private TaskRepository taskRepository;
    private TrainingRepository trainingRepository;
    private ViralityStatsRepository viralityStatsRepository;
    /**
     * Last post returned by either detail loader. postRecommend reads its id, so a post must be
     * loaded before a recommendation succeeds.
     */
    private TraningPostDetail tPost;

    private ServerAPI serverAPI = Dependencies.getServerAPI();

     /**
      * Set once the current load has called showContentUI. Both the all-resolved path and the
      * first Vimeo error check it, so only one of them shows the content; getTrainingPostDetail
      * clears it before each resolution run.
      */
     boolean isAllVimeoLinksLoaded = false;


    TrainingPostDetailPresenter(TrainingRepository trainingRepository, TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
        this.trainingRepository = trainingRepository;
        // Share counts go through the same ServerAPI instance used by the other requests.
        this.viralityStatsRepository = new ViralityStatsRepository(serverAPI);
    }

    void updateCompletionContent(PostCompleteContentRequest request) {
        View v = view();
        // Without an attached view the request is not sent at all.
        if (v == null) return;
        serverAPI.updateCompletionContent(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    v.updateContentSuccess();
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        v.showMessageError(((HttpException) throwable).message());
                    }
                    throwable.printStackTrace();
                });
    }

    void postOpenStatus(String trainingPostId) {
        View v = view();
        // The request is sent even when no view is attached; a null view only suppresses the UI
        // callbacks.
        serverAPI.postOpenStatus(trainingPostId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success) {
                        if (v != null) {
                            v.showPostOpenStatusSuccess();
                        }
                    } else {
                        if (v != null) {
                            v.showPostOpenStatusFail();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (v != null && throwable instanceof HttpException) {
                        v.showMessageError(((HttpException) throwable).message());
                    }
                });
    }

    void getTrainingPostDetail(String programID, String levelID, String postID) {
        View v = view();
        if (v == null) return;
        subscriptions.add(trainingRepository.getTrainingPostDetail(programID, levelID, postID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
            // A null or empty result is treated as locked content. Otherwise only the first
            // element is used.
            if (response == null || response.isEmpty()) {
                v.showContentLocked();
            } else {
                tPost = response.get(0);
                // Locked posts are shown at once, without resolving any Vimeo links.
                if (tPost.locked)
                    v.showContentUI(tPost);
                    else {
                    isAllVimeoLinksLoaded = false;
                    loadVimeoDirectLinks(tPost);
                }

            }
        }, throwable -> {
            throwable.printStackTrace();
            // Any error whose message contains "404" is shown as a paid-post error. Other HTTP
            // errors show their status message, and non-HTTP errors are only printed.
            if (throwable.getMessage() != null && throwable.getMessage().contains("404")) {
                v.showMessageErrorPaidPost();
            } else {
                if (throwable instanceof HttpException) {
                    v.showMessageError(((HttpException) throwable).message());
                }
            }
        }));
    }

    void getTrainingPostDetailCompleted(String programID, String levelID, String postID) {
        View v = view();
        if (v == null) return;
        // Same fetch as getTrainingPostDetail, but the post goes to setPreviousCompleted without
        // Vimeo resolution. It still replaces tPost.
        subscriptions.add(trainingRepository.getTrainingPostDetail(programID, levelID, postID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null || response.isEmpty()) {
                        v.showContentLocked();
                    } else {
                        tPost = response.get(0);
                        v.setPreviousCompleted(tPost);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (throwable.getMessage() != null && throwable.getMessage().contains("404")) {
                        v.showMessageErrorPaidPost();
                    } else {
                        if (throwable instanceof HttpException) {
                            v.showMessageError(((HttpException) throwable).message());
                        }
                    }
                }));
    }

    void reportActivityPost(String commentID, String postID, String content) {
        {
            View v = view();
            subscriptions.add(serverAPI.reportActivityPost(commentID, postID, content).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (v != null) {
                            v.reportFlagCommentSuccess();
                        }
                    }, throwable -> {
                        if (v != null) {
                            // Failures surface only as a toast built from the view's context;
                            // success is reported through reportFlagCommentSuccess.
                            Toast.makeText(v.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    public void deleteComment(String tierPostId, String commentId) {
        View v = view();
        if (v != null) {
            v.showProgressBar();
        }
        // The comment is deleted under the "lesson" kind. The progress bar shown above is hidden
        // on both success and failure.
        subscriptions.add(serverAPI.deleteComment("lesson", tierPostId, commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (v != null) {
                        v.hideProgressBar();
                        v.deleteCommentSuccess(commentId);
                    }
                }, throwable -> {
                    if (v != null) {
                        v.hideProgressBar();
                        v.deleteCommentFail();
                    }
                }));
    }

    void createActivities(List<String> ids, CreateActivityRequest.Data data) {
            UserDBEntity user = UserDBEntity.get();
            // Nothing is sent without a stored user, because the activity is filed under that
            // user's id. The response is ignored and errors are only printed.
            if (user == null) return;
            taskRepository.createActivity(user.user_id, new CreateActivityRequest(ids, data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, Throwable::printStackTrace);
    }

    // region Private methods
    private void loadVimeoDirectLinks(TraningPostDetail traningPost){
        // Stays true only if no Vimeo entry still needs resolving in this pass. Only then does the
        // content get shown from here.
        boolean showVideos = true;
        for (int i = 0; i < traningPost.contents.size(); i++) {
            if (PostContentType.VIMEO.toString().equals(traningPost.contents.get(i).content_type_id)) {
                // A Vimeo file_name containing ".mp4" counts as already resolved. Any other value
                // is treated as a Vimeo id and looked up.
                if (!traningPost.contents.get(i).file_name.contains(".mp4")) {
                    showVideos = false;
                    // Each pass requests every entry that is still unresolved. Example: with
                    // unresolved entries A and B, the first pass requests both. When A's reply
                    // rewrites A, updatePost starts a new pass that requests B again and still
                    // shows nothing. The content appears only on a pass that finds no unresolved
                    // entry, or on the first error.
                    subscriptions.add(serverAPI.getVimeoVideo(traningPost.contents.get(i).file_name)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> updatePost(traningPost, response),
                                    throwable -> {
                                        // The post is shown with the entry left unresolved.
                                        Timber.e("VIMEO Parsing Error: " + throwable.getMessage());
                                        View ev = view();
                                        if (ev != null && !isAllVimeoLinksLoaded) {
                                            isAllVimeoLinksLoaded = true;
                                            ev.showContentUI(tPost);
                                        }
                                    }));
                }
            }
        }

        View v = view();
        // The inner null check repeats the outer one. The flag keeps a late completion from
        // showing the content a second time after an error already did.
        if (showVideos && (v != null) && !isAllVimeoLinksLoaded) {
            isAllVimeoLinksLoaded = true;
            if (v != null) {
                v.showContentUI(tPost);
            }
        }
    }

    private void updatePost(TraningPostDetail traningPost, GetVimeoVideoConfigResponse response) {
        for (int i = 0; i < traningPost.contents.size(); i++) {
            if (PostContentType.VIMEO.toString().equals(traningPost.contents.get(i).content_type_id)) {
                if (!traningPost.contents.get(i).file_name.contains(".mp4")) {
                    // Matches the entry whose file_name equals the last path segment of the share
                    // URL. For example, a shareUrl ending "a/b/xyz" matches file_name "xyz".
                    if (traningPost.contents.get(i).file_name.equals(response.video.shareUrl.substring(response.video.shareUrl.lastIndexOf('/') + 1))) {
                        int mHeight = 0;
                        // Keeps the URL of the tallest progressive rendition. mHeight starts at 0
                        // and the comparison is strict, so for heights 360, 720 and 540 the 720
                        // URL wins and ties keep the first. An empty list leaves file_name
                        // unchanged.
                        for (int x = 0; x < response.request.files.progressive.size(); x++) {
                            if (response.request.files.progressive.get(x).height > mHeight) {
                                traningPost.contents.get(i).file_name = response.request.files.progressive.get(x).url;
                                mHeight = response.request.files.progressive.get(x).height;
                            }
                        }
                        traningPost.contents.get(i).file_path = response.video.thumbs.thumbBase;
                        // Only the first matching entry is rewritten per reply.
                        break;
                    }
                }
            }
        }
        // Re-scans the post after each reply. The next pass skips the rewritten entry only if its
        // new URL contains ".mp4".
        loadVimeoDirectLinks(traningPost);
    }
    // endregion

    void checkTrainingPublished(String trainingId, String levelId, String tierId, String postId) {
        {
            View v = view();
            if (v != null) {
                v.showProgressBar();
            }
            subscriptions.add(trainingRepository.getTrainingPostDetail(trainingId, levelId, postId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responses -> {
                        if (v != null) {
                            // Navigation needs the post, its level and its tier all to be
                            // published. Only the first element of the response is checked. The
                            // progress bar is hidden on every path that has a view.
                            if (responses.get(0).is_published && responses.get(0).level.is_published
                                    && responses.get(0).tier.is_published) {
                                v.goToTrainning(trainingId, levelId, tierId, postId);
                            } else {
                                v.showUnPublished();
                            }
                            v.hideProgressBar();
                        }
                    }, throwable -> {
                        if (v != null) {
                            v.hideProgressBar();
                            Toast.makeText(v.getContext(), v.getContext().getString(R.string.msg_common_error),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    void postRecommend(RecommendPostRequest recommendPostRequest, boolean isRecommended) {
        {
            View v = view();
            // The offline check needs a view for its context. With no view, the request is sent
            // without checking.
            if (v != null && !CommonUtils.isNetworkOnline(v.getContext())) {
                Toast.makeText(v.getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            } else {
                serverAPI.postRecommend(recommendPostRequest).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.success) {
                                if (v != null) {
                                    v.showRecommendSuccess(isRecommended);
                                    // The local like state is stored under tPost's id, not under
                                    // the request, so it follows whichever post was loaded last.
                                    DataMapper.saveLikeTrainingPosts(tPost.id,isRecommended);

                                }
                            } else {
                                if (v != null) {
                                    v.showRecommendFail();
                                }
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            if (v != null && throwable instanceof HttpException) {
                                v.showMessageError(((HttpException) throwable).message());
                            }
                        });
            }
        }
    }

    public void setSharedContent(String contentID, int contentType) {
        // Fire-and-forget increment of the share count. The result is ignored and errors are only
        // printed.
        subscriptions.add(viralityStatsRepository.increaseSharePostCount(contentType, contentID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                }, Throwable::printStackTrace));
    }

    /**
     * Screen contract. Besides the presenter callbacks below, the view must also handle
     * completion, scroll-to-end, click, PDF-open and delete-content events from the extended
     * listeners.
     */
    public interface View
            extends MvpView,
            OnCompleteListener,
            ScrollPositionObserver.OnScrolledToEndListener, android.view.View.OnClickListener, PDFHelper.OpenPDFViewListener, ListenerDeleteContent,
    ul.media.video.helpers.OnCompleteListener

    {
        void showUnPublished();

        void updateContentSuccess();

        void deleteCommentFail();

        void hideProgressBar();

        void showProgressBar();

        void deleteCommentSuccess(String commentId);

        void reportFlagCommentSuccess();

        void showRecommendFail();

        void showRecommendSuccess(boolean isRecommended);

        void showPostOpenStatusFail();

        void showPostOpenStatusSuccess();

        void setPreviousCompleted(TraningPostDetail programTrainingPost);

        void goToTrainning(String trainingId, String tierId, String levelId, String postId);

        void showErrorMessage();

        void showMessageError(String message);

        void showContentUI(TraningPostDetail traningPost);

        void showContentLocked();

        void showMessageErrorPaidPost();
    }
}
