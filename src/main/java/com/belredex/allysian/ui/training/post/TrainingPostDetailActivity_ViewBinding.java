/*
 * Looks up the detail screen's views under a root view, assigns them to the activity's fields, and
 * attaches debounced click listeners that call the activity's handlers. The one-argument
 * constructor uses the window's decor view as that root. Every lookup is required, so a view
 * missing from the layout makes construction throw. unbind clears each field it set on the
 * activity, removes each listener, and can run only once.
 */
package com.belredex.allysian.ui.training.post;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TrainingPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings were already released.
   */
  private TrainingPostDetailActivity target;

  /**
   * Holds the layoutImage view, whose click calls viewImage, so unbind can detach its listener.
   */
  private View view2131362878;

  /**
   * Holds the imgAuthor view, whose click calls onClickAuthor.
   */
  private View view2131362591;

  /**
   * Holds the btnLike view, whose click calls like.
   */
  private View view2131362118;

  /**
   * Holds the tvAuthorName view, whose click calls backToCourse.
   */
  private View view2131363706;

  /**
   * Holds the btnSeePreviousComments view, whose click calls seePreviousComments.
   */
  private View view2131362129;

  /**
   * Holds the btnAddComment view, whose click calls onAddCommentClick.
   */
  private View view2131362109;

  /**
   * Holds the imgAvatar view, whose click calls onClickAvatar.
   */
  private View view2131362592;

  /**
   * Holds the btnBack view, whose click calls back; the activity gets no field for it.
   */
  private View view2131362112;

  /**
   * Holds the btnShare view, whose click calls share; the activity gets no field for it.
   */
  private View view2131362130;

  /**
   * Holds the lnComment view, whose click calls viewAllComments; the activity gets no field for
   * it.
   */
  private View view2131363061;

  /**
   * Binds against the activity's decor view, so the content view must be set first for the lookups
   * to succeed.
   */
  public TrainingPostDetailActivity_ViewBinding(TrainingPostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingPostDetailActivity_ViewBinding(final TrainingPostDetailActivity target,
      View source) {
    // Stored so unbind can reach the activity again and can detect a second call.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.containerViews = Utils.findRequiredViewAsType(source, R.id.addView, "field 'containerViews'", LinearLayout.class);
    // Views that are both fields and click targets are found once as plain Views and then cast, so
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.layoutImage, "field 'layoutImage' and method 'viewImage'");
    target.layoutImage = Utils.castView(view, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    // Kept here because unbind nulls the activity field before it removes the listener.
    view2131362878 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap normally reaches
    // viewImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewImage();
      }
    });
    // Field and id names differ here, as they also do for containerViews, progressBar and
    // scrollView.
    target.imageTraining = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imageTraining'", ImageView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvSharedNumber = Utils.findRequiredViewAsType(source, R.id.tvSharedNumber, "field 'tvSharedNumber'", TextView.class);
    target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikedNumber, "field 'tvLikedNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollMain, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.imgAuthor, "field 'imgAuthor' and method 'onClickAuthor'");
    target.imgAuthor = Utils.castView(view, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    view2131362591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuthor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'like'");
    target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    // The author name text also acts as a button that calls backToCourse.
    view = Utils.findRequiredView(source, R.id.tvAuthorName, "field 'tvAuthorName' and method 'backToCourse'");
    target.tvAuthorName = Utils.castView(view, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    view2131363706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToCourse();
      }
    });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    target.imgAudio = Utils.findRequiredViewAsType(source, R.id.imgAudio, "field 'imgAudio'", ImageView.class);
    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.imgLesson, "field 'imgLesson'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tvAudio, "field 'tvAudio'", TextView.class);
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tvLesson, "field 'tvLesson'", TextView.class);
    target.layoutCompletionChecklist = Utils.findRequiredViewAsType(source, R.id.layoutCompletionChecklist, "field 'layoutCompletionChecklist'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
    target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layoutAudio, "field 'layoutAudio'", LinearLayout.class);
    target.layoutImageAndAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.layoutImageAndAuthorAvatar, "field 'layoutImageAndAuthorAvatar'", FrameLayout.class);
    target.layoutCommentsContainer = Utils.findRequiredViewAsType(source, R.id.layoutCommentsContainer, "field 'layoutCommentsContainer'", LinearLayout.class);
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments' and method 'seePreviousComments'");
    target.btnSeePreviousComments = Utils.castView(view, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments'", Button.class);
    view2131362129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePreviousComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'onAddCommentClick'");
    target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
    view2131362109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClickAvatar'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    view2131362592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    target.llCompletionChecklist = Utils.findRequiredViewAsType(source, R.id.llCompletionChecklist, "field 'llCompletionChecklist'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // tvDate is typed as AppCompatTextView, so the view in the layout must be that class or a
    // subclass.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    // Back, share and the comment row get listeners but no activity fields, so afterwards they are
    // reachable only through the view fields kept here.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view2131362112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'share'");
    view2131362130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnComment, "method 'viewAllComments'");
    view2131363061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllComments();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the activity's fields can still be cleared after this.target is nulled.
    TrainingPostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing, so any later unbind call fails the check above.
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops referencing the views;
    // this list must match the assignments in the constructor.
    target.containerViews = null;
    target.layoutImage = null;
    target.imageTraining = null;
    target.tvSummary = null;
    target.tvSharedNumber = null;
    target.tvLikedNumber = null;
    target.tvCommentNumber = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.tvImageTitle = null;
    target.scrollView = null;
    target.imgAuthor = null;
    target.btnLike = null;
    target.tvAuthorName = null;
    target.imgCheck = null;
    target.imgVideo = null;
    target.imgAudio = null;
    target.imgLesson = null;
    target.tvVideo = null;
    target.tvAudio = null;
    target.tvLesson = null;
    target.layoutCompletionChecklist = null;
    target.layoutVideo = null;
    target.layoutAudio = null;
    target.layoutImageAndAuthorAvatar = null;
    target.layoutCommentsContainer = null;
    target.tvNoComments = null;
    target.btnSeePreviousComments = null;
    target.btnAddComment = null;
    target.imgAvatar = null;
    target.llCompletionChecklist = null;
    target.linearLayout = null;
    target.tvDate = null;

    // Removing each listener drops the anonymous class's reference to the activity. These fields
    // are non-null here because the constructor either sets each one or throws.
    view2131362878.setOnClickListener(null);
    view2131362878 = null;
    view2131362591.setOnClickListener(null);
    view2131362591 = null;
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
    view2131363706.setOnClickListener(null);
    view2131363706 = null;
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
    view2131362109.setOnClickListener(null);
    view2131362109 = null;
    view2131362592.setOnClickListener(null);
    view2131362592 = null;
    view2131362112.setOnClickListener(null);
    view2131362112 = null;
    view2131362130.setOnClickListener(null);
    view2131362130 = null;
    view2131363061.setOnClickListener(null);
    view2131363061 = null;
  }
}
