/*
 * Connects the fields of a CommentsActivity to views found under a root view, and sends clicks on
 * the back view to onBackButtonClick. Create one instance per activity and call unbind once when
 * the views go away. unbind nulls every field it set and removes the click listener. A second call
 * to unbind throws.
 */
package com.belredex.allysian.ui.common.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class CommentsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings were already cleared.
   */
  private CommentsActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View backButtonView;

  public CommentsActivity_ViewBinding(CommentsActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup must find the id and match the stated type. The quoted text names the
    // field in the error raised when either check fails.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.comments_parent, "field 'parentView'", LinearLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.comments_rv_comments, "field 'rvComments'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comments_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.edtNewComment = Utils.findRequiredViewAsType(source, R.id.comments_new_comment, "field 'edtNewComment'", AppCompatEditText.class);
    target.btnPostComment = Utils.findRequiredViewAsType(source, R.id.btnPostComment, "field 'btnPostComment'", AppCompatTextView.class);
    target.pbPostComment = Utils.findRequiredViewAsType(source, R.id.comments_pb_post_comment, "field 'pbPostComment'", ProgressBar.class);
    target.txtEmptyMessage = Utils.findRequiredViewAsType(source, R.id.comments_empty_message, "field 'txtEmptyMessage'", AppCompatTextView.class);
    target.commentsAnimator = Utils.findRequiredViewAsType(source, R.id.comments_animator, "field 'commentsAnimator'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.comments_back, "method 'onBackButtonClick'");
    backButtonView = view;
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap calls onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call to unbind fails at the guard
    // above.
    this.target = null;

    target.parentView = null;
    target.rvComments = null;
    target.refreshLayout = null;
    target.edtNewComment = null;
    target.btnPostComment = null;
    target.pbPostComment = null;
    target.txtEmptyMessage = null;
    target.commentsAnimator = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
