/*
 * Wires a comment row's views to a CommentAdapter.CommentListHolder. The constructor finds each
 * required view in the row, casts it into the matching holder field, and installs click listeners
 * that forward taps to the holder's handler methods. Each clicked view is also kept in a field
 * here so unbind can detach its listener later. unbind clears the holder's fields and listeners
 * once, and refuses a second call.
 */
package com.belredex.allysian.ui.channel;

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

public class CommentAdapter$CommentListHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentListHolder target;

  /**
   * Each of these view fields keeps a view that received a click listener, solely so unbind can
   * remove that listener; all of them are null after unbind.
   */
  private View view2131363420;

  private View view2131362564;

  private View view2131363646;

  private View view2131362147;

  private View view2131362143;

  private View view2131362141;

  public CommentAdapter$CommentListHolder_ViewBinding(final CommentAdapter.CommentListHolder target,
      View source) {
    // The holder stays referenced until unbind; a null target is how unbind detects that bindings
    // were already cleared.
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting the description string when the row layout
    // lacks the id, so every id looked up here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.textName, "field 'textName' and method 'onClickImageComment'");
    target.textName = Utils.castView(view, R.id.textName, "field 'textName'", TextView.class);
    view2131363646 = view;
    // Taps arrive through a debouncing listener, so rapid repeat taps collapse into one call;
    // textName and imageComment both call onClickImageComment, so tapping the name or the avatar
    // opens the same profile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageComment();
      }
    });
    // Views without click handlers are found and cast in one call, and no reference is kept here
    // because unbind has no listener to remove from them.
    target.textComment = Utils.findRequiredViewAsType(source, R.id.textComment, "field 'textComment'", TextView.class);
    target.textCommentTime = Utils.findRequiredViewAsType(source, R.id.textCommentTime, "field 'textCommentTime'", TextView.class);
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
    // The report button's id is btn_report_cmt, but it is stored in the holder's btnFlag field and
    // calls onFlagCommentClick.
    view = Utils.findRequiredView(source, R.id.btn_report_cmt, "field 'btnFlag' and method 'onFlagCommentClick'");
    target.btnFlag = Utils.castView(view, R.id.btn_report_cmt, "field 'btnFlag'", ImageButton.class);
    view2131362147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_cmt, "field 'btnEditCmt' and method 'onClickEditCmt'");
    target.btnEditCmt = Utils.castView(view, R.id.btn_edit_cmt, "field 'btnEditCmt'", ImageButton.class);
    view2131362143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditCmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_cmt, "field 'btnDeleteCmt' and method 'onClickDeleteCmt'");
    target.btnDeleteCmt = Utils.castView(view, R.id.btn_delete_cmt, "field 'btnDeleteCmt'", ImageButton.class);
    view2131362141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteCmt();
      }
    });
    target.layoutCommentOpts = Utils.findRequiredViewAsType(source, R.id.layout_comment_opts, "field 'layoutCommentOpts'", LinearLayout.class);
    // rlDetail is bound only for its click; the holder has no field for it, so unbind only removes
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
    CommentAdapter.CommentListHolder target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first
    // call.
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

    // Clearing each listener drops the anonymous listener, which references the holder, from the
    // views, which can outlive this binding.
    view2131363646.setOnClickListener(null);
    view2131363646 = null;
    view2131362564.setOnClickListener(null);
    view2131362564 = null;
    view2131362147.setOnClickListener(null);
    view2131362147 = null;
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
    view2131362141.setOnClickListener(null);
    view2131362141 = null;
    view2131363420.setOnClickListener(null);
    view2131363420 = null;
  }
}
