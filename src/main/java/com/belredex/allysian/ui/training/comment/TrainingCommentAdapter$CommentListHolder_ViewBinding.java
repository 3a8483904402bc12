/*
 * Connects a CommentListHolder to the views inside its row layout. The constructor looks up each
 * required view by id and stores it in the holder's field. Clickable views get a
 * DebouncingOnClickListener that forwards the click to the holder's handler method. Each view that
 * received a listener is also kept in a field of this object, so that unbind can detach it later.
 * unbind clears the holder's fields and those listeners, and it works only once.
 */
package com.belredex.allysian.ui.training.comment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class TrainingCommentAdapter$CommentListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TrainingCommentAdapter.CommentListHolder target;

  /**
   * This field and the five View fields after it keep the views that were given click listeners,
   * so that unbind can remove those listeners.
   */
  private View view2131363646;

  private View view2131362564;

  private View view2131362147;

  private View view2131362141;

  private View view2131362143;

  private View view2131363420;

  public TrainingCommentAdapter$CommentListHolder_ViewBinding(
      final TrainingCommentAdapter.CommentListHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onClickImageComment'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    view2131363646 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the
    // profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.textCommentTime, "field 'textCommentTime'", TextView.class);
    // The avatar and the name both send clicks to the same onClickImageComment handler.
    view = Utils.findRequiredView(source, R.id.imageComment, "field 'imageComment' and method 'onClickImageComment'");
    target.imageComment = Utils.castView(view, R.id.imageComment, "field 'imageComment'", ImageView.class);
    view2131362564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_swipe, "field 'swipeLayout'", SwipeLayout.class);
    // The field is named btnFlag but bound to the report button. Its click goes to
    // onClickReportCommentPost.
    view = Utils.findRequiredView(source, R.id.btn_report_cmt, "field 'btnFlag' and method 'onClickReportCommentPost'");
    target.btnFlag = Utils.castView(view, R.id.btn_report_cmt, "field 'btnFlag'", ImageButton.class);
    view2131362147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportCommentPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_cmt, "field 'btnDelete' and method 'onClickDeleteComment'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_cmt, "field 'btnDelete'", ImageButton.class);
    view2131362141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_cmt, "field 'btnEdit' and method 'onClickEditComment'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit_cmt, "field 'btnEdit'", ImageButton.class);
    view2131362143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditComment();
      }
    });
    target.layoutCommentOpts = Utils.findRequiredViewAsType(source, R.id.layout_comment_opts, "field 'layoutCommentOpts'", LinearLayout.class);
    // rlDetail is bound only for its click. The holder has no field for it, so unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.rlDetail, "method 'onDetailCmt'");
    view2131363420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailCmt();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingCommentAdapter.CommentListHolder target = this.target;
    // Calling unbind a second time ends here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textComment = null;
    target.textCommentTime = null;
    target.imageComment = null;
    target.swipeLayout = null;
    target.btnFlag = null;
    target.btnDelete = null;
    target.btnEdit = null;
    target.layoutCommentOpts = null;

    // The stored views are still set after the holder's fields are cleared, so their listeners can
    // still be detached here.
    view2131363646.setOnClickListener(null);
    view2131363646 = null;
    view2131362564.setOnClickListener(null);
    view2131362564 = null;
    view2131362147.setOnClickListener(null);
    view2131362147 = null;
    view2131362141.setOnClickListener(null);
    view2131362141 = null;
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
    view2131363420.setOnClickListener(null);
    view2131363420 = null;
  }
}
