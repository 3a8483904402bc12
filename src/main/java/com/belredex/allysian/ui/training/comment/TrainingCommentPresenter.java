/*
 * Loads a lesson's comments, reports content and deletes comments. Each request runs on the io
 * scheduler and delivers its result on the main thread. Each method reads view() once, at the time
 * of the call, and its callbacks use that captured reference, checking it for null. Every
 * subscription is added to the base Presenter's subscriptions. Loading indicators are shown before
 * a request and hidden on both success and error.
 */
package com.belredex.allysian.ui.training.comment;

import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TrainingCommentPresenter extends Presenter<TrainingCommentPresenter.View> {

  private TrainingRepository trainingRepository;
  private ServerAPI serverAPI;

  TrainingCommentPresenter(TrainingRepository trainingRepository) {
    this.trainingRepository = trainingRepository;
    // The API comes from Dependencies and is not passed in, unlike the repository.
    this.serverAPI = Dependencies.getServerAPI();

  }

  void getTrainingComment(String companyId, String lessonId, String contentID) {
    final TrainingCommentPresenter.View view = view();
    subscriptions.add(trainingRepository.getTrainingComment(companyId, lessonId, contentID)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> {
          if (view != null) {
            view.showLoadingUI();
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
              if (view != null) {
                // The list is taken from the response's results field, and the loading UI is
                // hidden after it has been shown.
                view.showCommentUI(result.results);
                view.hideLoadingUI();
              }
            },
            error -> {
              if (view != null) {
                view.showErrorMessage();
                view.hideLoadingUI();
              }
            }));
  }

  void reportActivityPost(String itemType, String contentId, String reason) {
    final TrainingCommentPresenter.View view = view();
    subscriptions.add(serverAPI.reportActivityPost(itemType, contentId, reason)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
            if (view != null) {
              view.showFlagContentSuccess();
            }
          },
          error -> {
            if (view != null) {
              // Errors are shown as a toast that uses the view's context. Reporting shows no
              // loading UI, so there is none to hide.
              Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
            }
          }));
  }

  public void deleteComment(String courseId, String commentId) {
    TrainingCommentPresenter.View view = view();
    if (view != null) {
      // The loading UI is shown at once, before the delete request is subscribed.
      view.showLoadingUI();
    }

    // The item type sent is always "lesson", and courseId is used as the content id.
    subscriptions.add(serverAPI.deleteComment("lesson", courseId, commentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          if (view != null) {
            view.deleteCommentSuccess();
            view.hideLoadingUI();
          }
        }, error -> {
          if (view != null) {
            view.deleteCommentFail();
            view.hideLoadingUI();
          }
        }));
  }

  /**
   * Extends the adapter's Listener, so whatever implements this view can also receive the
   * adapter's report, edit and delete clicks.
   */
  public interface View extends MvpView, TrainingCommentAdapter.Listener {

    void showErrorMessage();

    void showFlagContentSuccess();

    void showCommentUI(List<TComment.Comment> comment);

    void showLoadingUI();

    void hideLoadingUI();

    void deleteCommentSuccess();

    void deleteCommentFail();
  }
}
