/*
 * Looks up six views in TrainingCommentActivity's layout and stores them in the activity's fields,
 * and wires the add-comment button and the back area to their click methods; unbind reverses both.
 * The one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set. Each lookup throws with the field or method named if the id is missing
 * or the view type differs.
 */
package com.belredex.allysian.ui.training.comment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TrainingCommentActivity_ViewBinding implements Unbinder {
  private TrainingCommentActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnAddCommentView;

  private View flBackView;

  public TrainingCommentActivity_ViewBinding(TrainingCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCommentActivity_ViewBinding(final TrainingCommentActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.backBtnTitle = Utils.findRequiredViewAsType(source, R.id.backBtnTitle, "field 'backBtnTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    // Found once and then cast, so the same view serves as the btnAddComment field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'onAddCommentClick'");
    target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
    btnAddCommentView = view;
    // The debouncing listener drops a rapid repeat click, so one tap opens a single add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // flBack has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.flBack, "method 'goBack'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingCommentActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backBtnTitle = null;
    target.progressBar = null;
    target.imgAvatar = null;
    target.btnAddComment = null;
    target.btnBack = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    btnAddCommentView.setOnClickListener(null);
    btnAddCommentView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
