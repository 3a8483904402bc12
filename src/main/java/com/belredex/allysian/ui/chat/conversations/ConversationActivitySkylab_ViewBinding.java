/*
 * Binds the views of a ConversationActivitySkylab to its fields and routes touch, focus and click
 * events from them to its handler methods. The constructor finds each required view under the
 * source view, casts it into the activity field, and stores every view that gets a listener in a
 * field of its own. unbind undoes this once: it clears the activity's fields, removes each stored
 * listener and drops the views, so neither side holds the other after teardown.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class ConversationActivitySkylab_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ConversationActivitySkylab target;

  /**
   * Each of these view fields holds one view that received a listener here, so unbind can remove
   * that listener later.
   */
  private View view7f0a0713;

  private View view7f0a071c;

  private View view7f0a070b;

  private View view7f0a0718;

  private View view7f0a0717;

  private View view7f0a070d;

  private View view7f0a070c;

  private View view7f0a0719;

  private View view7f0a0716;

  private View view7f0a0721;

  private View view7f0a0722;

  private View view7f0a0723;

  @UiThread
  public ConversationActivitySkylab_ViewBinding(ConversationActivitySkylab target) {
    // Uses the window's decor view as the source, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivitySkylab_ViewBinding(final ConversationActivitySkylab target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view; it becomes the
    // message of the error raised when the layout has no such view.
    view = Utils.findRequiredView(source, R.id.conversation_parent, "field 'parent' and method 'onTouchEvent'");
    target.parent = Utils.castView(view, R.id.conversation_parent, "field 'parent'", LinearLayout.class);
    view7f0a0713 = view;
    // Passes each touch to the activity, and the handler's return value tells the framework
    // whether the touch was consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p1);
      }
    });
    target.inputWrapper = Utils.findRequiredViewAsType(source, R.id.conversation_input_wrapper, "field 'inputWrapper'", LinearLayout.class);
    // The animator has its own touch handler, separate from the parent's.
    view = Utils.findRequiredView(source, R.id.conversation_animator, "field 'animator' and method 'onTouchConversationEvent'");
    target.animator = Utils.castView(view, R.id.conversation_animator, "field 'animator'", BetterViewAnimator.class);
    view7f0a071c = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchConversationEvent(p1);
      }
    });
    target.animatorHeader = Utils.findRequiredViewAsType(source, R.id.conversation_animator_header, "field 'animatorHeader'", BetterViewAnimator.class);
    target.animatorInputMessage = Utils.findRequiredViewAsType(source, R.id.conversation_animator_input_message, "field 'animatorInputMessage'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.conversation_add_media, "field 'cbxAddMedia' and method 'onAddMedia'");
    target.cbxAddMedia = Utils.castView(view, R.id.conversation_add_media, "field 'cbxAddMedia'", AppCompatCheckBox.class);
    view7f0a070b = view;
    // Clicks go through a debouncing listener, which ignores a further click that comes right
    // after one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMedia();
      }
    });
    target.txtBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.conversation_broadcast_message, "field 'txtBroadcastMessage'", AppCompatTextView.class);
    target.lineLoadingUi = Utils.findRequiredViewAsType(source, R.id.conversation_line_loading, "field 'lineLoadingUi'", ProgressBar.class);
    target.txtSending = Utils.findRequiredViewAsType(source, R.id.conversation_sending, "field 'txtSending'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.conversation_title, "field 'edtRoomTitle' and method 'onTitleClick'");
    target.edtRoomTitle = Utils.castView(view, R.id.conversation_title, "field 'edtRoomTitle'", AppCompatEditText.class);
    view7f0a0718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_icon, "field 'ivIcon' and method 'onUserIconClick'");
    target.ivIcon = Utils.castView(view, R.id.conversation_icon, "field 'ivIcon'", ImageView.class);
    view7f0a0717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIconClick();
      }
    });
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.conversation_messages, "field 'rvMessages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onSendMessageButtonClick'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", Button.class);
    view7f0a070d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageButtonClick();
      }
    });
    // The new-message field gets two listeners: focus changes pass on the new focus state, and
    // clicks are debounced like the others.
    view = Utils.findRequiredView(source, R.id.edtNewMsg, "field 'edtNewMessage' and method 'onNewMessageFocusChange' and method 'onNewMsgClick'");
    target.edtNewMessage = Utils.castView(view, R.id.edtNewMsg, "field 'edtNewMessage'", AppCompatEditText.class);
    view7f0a070c = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when the field gains focus and false when it loses it.
        target.onNewMessageFocusChange(p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_info, "field 'btnInfo' and method 'onInfoClick'");
    target.btnInfo = Utils.castView(view, R.id.conversation_info, "field 'btnInfo'", ImageButton.class);
    view7f0a0719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    target.layoutExtendOptions = Utils.findRequiredViewAsType(source, R.id.layoutExtendOptions, "field 'layoutExtendOptions'", LinearLayout.class);
    // Views bound only for a method have no field on the activity, so only the stored view keeps
    // them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.conversation_back, "method 'onBackButtonClick'");
    view7f0a0716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_photo, "method 'onAddPhoto'");
    view7f0a0721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_survey, "method 'onAddSurvey'");
    view7f0a0722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSurvey();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_location, "method 'onAddLocation'");
    view7f0a0723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocation();
      }
    });
  }

  /**
   * Call only once: a second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConversationActivitySkylab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the cleanup below, so that any repeat call is caught by the check above.
    this.target = null;

    // Clearing each field drops the activity's references to the layout's views.
    target.parent = null;
    target.inputWrapper = null;
    target.animator = null;
    target.animatorHeader = null;
    target.animatorInputMessage = null;
    target.cbxAddMedia = null;
    target.txtBroadcastMessage = null;
    target.lineLoadingUi = null;
    target.txtSending = null;
    target.edtRoomTitle = null;
    target.ivIcon = null;
    target.rvMessages = null;
    target.btnSendMessage = null;
    target.edtNewMessage = null;
    target.btnInfo = null;
    target.layoutExtendOptions = null;

    // Removing the listeners detaches the anonymous handlers, which hold the activity as target,
    // from views that could outlive it.
    view7f0a0713.setOnTouchListener(null);
    view7f0a0713 = null;
    view7f0a071c.setOnTouchListener(null);
    view7f0a071c = null;
    view7f0a070b.setOnClickListener(null);
    view7f0a070b = null;
    view7f0a0718.setOnClickListener(null);
    view7f0a0718 = null;
    view7f0a0717.setOnClickListener(null);
    view7f0a0717 = null;
    view7f0a070d.setOnClickListener(null);
    view7f0a070d = null;
    // This field had both a focus listener and a click listener, so both are removed.
    view7f0a070c.setOnFocusChangeListener(null);
    view7f0a070c.setOnClickListener(null);
    view7f0a070c = null;
    view7f0a0719.setOnClickListener(null);
    view7f0a0719 = null;
    view7f0a0716.setOnClickListener(null);
    view7f0a0716 = null;
    view7f0a0721.setOnClickListener(null);
    view7f0a0721 = null;
    view7f0a0722.setOnClickListener(null);
    view7f0a0722 = null;
    view7f0a0723.setOnClickListener(null);
    view7f0a0723 = null;
  }
}
