/*
 * Attaches a chat row's views to a ChatAdapter.ChatViewHolder and later detaches them. The
 * constructor looks up each view by id in the row, casts it to the type of the holder field and
 * stores it there. For the leave, explode and delete areas it also installs click listeners that
 * call the holder's matching tap method. unbind can run only once per binding: it clears every
 * holder field and removes the three listeners through the view references it kept.
 */
package com.belredex.allysian.ui.chat_v2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class ChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChatAdapter.ChatViewHolder target;

  /**
   * This and the two fields below keep the clickable views so unbind can still remove their
   * listeners after the holder's own fields are nulled.
   */
  private View layoutLeaveView;

  private View layoutExplodeView;

  private View layoutDeleteView;

  @UiThread
  public ChatAdapter$ChatViewHolder_ViewBinding(final ChatAdapter.ChatViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // expected class, so a layout mismatch fails here instead of later as a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.imvChatMsgType = Utils.findRequiredViewAsType(source, R.id.imvChatMsgType, "field 'imvChatMsgType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.imvRoomType = Utils.findRequiredViewAsType(source, R.id.imvRoomType, "field 'imvRoomType'", ImageView.class);
    target.imvFirstAvatar = Utils.findRequiredViewAsType(source, R.id.imvFirstAvatar, "field 'imvFirstAvatar'", ImageView.class);
    target.imvBigAvatar = Utils.findRequiredViewAsType(source, R.id.imvBigAvatar, "field 'imvBigAvatar'", ImageView.class);
    target.imvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.imvNumberOtherUser, "field 'imvNumberOtherUser'", ImageView.class);
    target.imvSecondAvatar = Utils.findRequiredViewAsType(source, R.id.imvSecondAvatar, "field 'imvSecondAvatar'", ImageView.class);
    target.tvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.tvNumberOtherUser, "field 'tvNumberOtherUser'", AppCompatTextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", AppCompatTextView.class);
    target.layoutNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.layoutNumberOtherUser, "field 'layoutNumberOtherUser'", FrameLayout.class);
    target.imvBlueDot = Utils.findRequiredViewAsType(source, R.id.imvBlueDot, "field 'imvBlueDot'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layoutSwipe, "field 'swipeLayout'", SwipeLayout.class);
    // Clickable areas are fetched as plain Views so one reference serves both the typed field cast
    // below and the listener registration; the description names the tap method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.layoutLeave, "field 'layoutLeave' and method 'tappedOnLeave'");
    target.layoutLeave = Utils.castView(view, R.id.layoutLeave, "field 'layoutLeave'", FrameLayout.class);
    layoutLeaveView = view;
    // A debouncing listener, so a burst of rapid taps does not call the tap method several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tappedOnLeave();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExplode, "field 'layoutExplode' and method 'tappedOnExplode'");
    target.layoutExplode = Utils.castView(view, R.id.layoutExplode, "field 'layoutExplode'", FrameLayout.class);
    layoutExplodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tappedOnExplode();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'layoutDelete' and method 'tappedOnDelete'");
    target.layoutDelete = Utils.castView(view, R.id.layoutDelete, "field 'layoutDelete'", FrameLayout.class);
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tappedOnDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatViewHolder target = this.target;
    // Reading and clearing target before nulling anything makes a repeated unbind throw rather
    // than touch an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imvChatMsgType = null;
    target.tvTime = null;
    target.imvRoomType = null;
    target.imvFirstAvatar = null;
    target.imvBigAvatar = null;
    target.imvNumberOtherUser = null;
    target.imvSecondAvatar = null;
    target.tvNumberOtherUser = null;
    target.tvSummary = null;
    target.layoutNumberOtherUser = null;
    target.imvBlueDot = null;
    target.swipeLayout = null;
    target.layoutLeave = null;
    target.layoutExplode = null;
    target.layoutDelete = null;

    // Listeners are detached through the retained references because the holder's layoutLeave,
    // layoutExplode and layoutDelete fields were set to null above.
    layoutLeaveView.setOnClickListener(null);
    layoutLeaveView = null;
    layoutExplodeView.setOnClickListener(null);
    layoutExplodeView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
  }
}
