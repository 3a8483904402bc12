/*
 * Connects the EditText, ProgressBar and cancel TextView of a PostCommentActivity to views under a
 * root view, and sends cancel and post clicks to cancel() and post(v). unbind nulls those fields
 * and removes both listeners. Calling it a second time throws.
 */
package com.belredex.allysian.ui.common.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class PostCommentActivity_ViewBinding implements Unbinder {
  private PostCommentActivity target;

  private View cancelView;

  private View postView;

  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    this.target = target;

    View view;
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'txtComment'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // tv_cancel is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelTextView' and method 'cancel'");
    target.cancelTextView = Utils.castView(view, R.id.tv_cancel, "field 'cancelTextView'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPost, "method 'post'");
    postView = view;
    // The clicked view is passed on so that post can use its window token to hide the keyboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.post(v);
      }
    });
  }

  @Override
  public void unbind() {
    PostCommentActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComment = null;
    target.progressBar = null;
    target.cancelTextView = null;

    // Removing both listeners drops the views' references to listeners that hold the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    postView.setOnClickListener(null);
    postView = null;
  }
}
