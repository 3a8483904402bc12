/*
 * Connects a CommentHolder to the views of one comment row. Each field is looked up by id in the
 * row view and stored on the holder, and each clickable view gets a listener that calls the
 * matching holder method. The clickable views are also kept here so that unbind can detach their
 * listeners and drop the holder's references. A binding can be unbound only once.
 */
package com.belredex.allysian.ui.common.comment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.daimajia.swipe.SwipeLayout;

public class CommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the bindings as already released.
   */
  private CommentAdapter.CommentHolder target;

  private View textNameView;

  private View imageCommentView;

  private View btn_report_cmtView;

  private View btn_edit_cmtView;

  private View btn_delete_cmtView;

  private View rlDetailView;

  @UiThread
  public CommentAdapter$CommentHolder_ViewBinding(final CommentAdapter.CommentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException that names the description text when
    // the id is missing from the row, so a layout without any one of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onClickImageComment'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    textNameView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run again
    // after the previous one, so a quick double tap calls the holder method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.textCommentTime, "field 'textCommentTime'", TextView.class);
    // The avatar and the name share onClickImageComment, so tapping either one opens the same
    // profile.
    view = Utils.findRequiredView(source, R.id.imageComment, "field 'imageComment' and method 'onClickImageComment'");
    target.imageComment = Utils.castView(view, R.id.imageComment, "field 'imageComment'", ImageView.class);
    imageCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds and casts the view in
    // one step.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_swipe, "field 'swipeLayout'", SwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_report_cmt, "field 'btnFlag' and method 'onFlagCommentClick'");
    target.btnFlag = Utils.castView(view, R.id.btn_report_cmt, "field 'btnFlag'", ImageButton.class);
    btn_report_cmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_cmt, "field 'btnEditCmt' and method 'onClickEditCmt'");
    target.btnEditCmt = Utils.castView(view, R.id.btn_edit_cmt, "field 'btnEditCmt'", ImageButton.class);
    btn_edit_cmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditCmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_cmt, "field 'btnDeleteCmt' and method 'onClickDeleteCmt'");
    target.btnDeleteCmt = Utils.castView(view, R.id.btn_delete_cmt, "field 'btnDeleteCmt'", ImageButton.class);
    btn_delete_cmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteCmt();
      }
    });
    target.layoutCommentOpts = Utils.findRequiredViewAsType(source, R.id.layout_comment_opts, "field 'layoutCommentOpts'", LinearLayout.class);
    // rlDetail has a click handler but no holder field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.rlDetail, "method 'onDetailCmt'");
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailCmt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentHolder target = this.target;
    // A second unbind throws here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textComment = null;
    target.textCommentTime = null;
    target.imageComment = null;
    target.swipeLayout = null;
    target.btnFlag = null;
    target.btnEditCmt = null;
    target.btnDeleteCmt = null;
    target.layoutCommentOpts = null;

    // Listeners are removed from the kept views because a row view that outlives this binding
    // would otherwise still call into the holder.
    textNameView.setOnClickListener(null);
    textNameView = null;
    imageCommentView.setOnClickListener(null);
    imageCommentView = null;
    btn_report_cmtView.setOnClickListener(null);
    btn_report_cmtView = null;
    btn_edit_cmtView.setOnClickListener(null);
    btn_edit_cmtView = null;
    btn_delete_cmtView.setOnClickListener(null);
    btn_delete_cmtView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
