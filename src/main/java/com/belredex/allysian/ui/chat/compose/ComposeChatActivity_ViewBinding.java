/*
 * Binds ComposeChatActivity to its layout. The constructor looks up each required view, stores it
 * in an activity field and attaches listeners that forward to activity methods, and unbind()
 * undoes both. Eight views get debounced click listeners and one, edtNewMsg, gets a focus
 * listener; the view7f0a... members keep those nine so unbind() can detach them. unbind() may be
 * called once, and the next call throws.
 */
package com.belredex.allysian.ui.chat.compose;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class ComposeChatActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); the null check there uses it to reject a second call.
   */
  private ComposeChatActivity target;

  /**
   * view7f0a070d holds the send button. Each member below keeps one view that got a listener, in
   * constructor order.
   */
  private View view7f0a070d;

  private View view7f0a070c;

  private View view7f0a0706;

  private View view7f0a070b;

  private View view7f0a0704;

  private View view7f0a0708;

  private View view7f0a0712;

  private View view7f0a0710;

  private View view7f0a0711;

  @UiThread
  public ComposeChatActivity_ViewBinding(ComposeChatActivity target) {
    // Looks up ids across the window's decor view, so it must run once the content view exists; an
    // absent id throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required and cast to the field's class, so a missing view or a different widget
   * class fails here rather than at first use.
   */
  @UiThread
  public ComposeChatActivity_ViewBinding(final ComposeChatActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
    // The id btn_send_message fills btnSendMessage, and clicks call onSendMessageButtonClick().
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onSendMessageButtonClick'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", Button.class);
    view7f0a070d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNewMsg, "field 'edtNewMessage' and method 'onNewMessageFocusChange'");
    target.edtNewMessage = Utils.castView(view, R.id.edtNewMsg, "field 'edtNewMessage'", AppCompatEditText.class);
    view7f0a070c = view;
    // Not debounced: every focus change, gained or lost, calls onNewMessageFocusChange, with p1
    // true when edtNewMessage gained focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNewMessageFocusChange(p1);
      }
    });
    // layoutContact is both a field and a click source for tappedOnContact().
    view = Utils.findRequiredView(source, R.id.layoutContact, "field 'layoutContact' and method 'tappedOnContact'");
    target.layoutContact = Utils.castView(view, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
    view7f0a0706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnContact();
      }
    });
    // animatorInputMessage must be a BetterViewAnimator under the id
    // conversation_animator_input_message, or the cast throws.
    target.animatorInputMessage = Utils.findRequiredViewAsType(source, R.id.conversation_animator_input_message, "field 'animatorInputMessage'", BetterViewAnimator.class);
    // cbxAddMedia is typed AppCompatCheckBox and gets a click listener, so onAddMedia() runs on
    // each tap.
    view = Utils.findRequiredView(source, R.id.conversation_add_media, "field 'cbxAddMedia' and method 'onAddMedia'");
    target.cbxAddMedia = Utils.castView(view, R.id.conversation_add_media, "field 'cbxAddMedia'", AppCompatCheckBox.class);
    view7f0a070b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMedia();
      }
    });
    target.layoutExtendOptions = Utils.findRequiredViewAsType(source, R.id.layoutExtendOptions, "field 'layoutExtendOptions'", LinearLayout.class);
    target.tvNumOfContacts = Utils.findRequiredViewAsType(source, R.id.tvNumOfContacts, "field 'tvNumOfContacts'", TextView.class);
    target.tvNumOfTags = Utils.findRequiredViewAsType(source, R.id.tvNumOfTags, "field 'tvNumOfTags'", TextView.class);
    target.tvNewMsg = Utils.findRequiredViewAsType(source, R.id.tvNewMsg, "field 'tvNewMsg'", TextView.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", EditText.class);
    // swipeRefreshLayout comes from R.id.swipeContainer.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // tvCancel, layoutTags and the location, photo and survey views are bound for clicks only; the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'tappedOnCancel'");
    view7f0a0704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTags, "method 'tappedOnTags'");
    view7f0a0708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnTags();
      }
    });
    // The three conversation_add_... views call onAddLocation(), onAddPhoto() and onAddSurvey() in
    // turn.
    view = Utils.findRequiredView(source, R.id.conversation_add_location, "method 'onAddLocation'");
    view7f0a0712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_add_photo, "method 'onAddPhoto'");
    view7f0a0710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_add_survey, "method 'onAddSurvey'");
    view7f0a0711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSurvey();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first, so a repeated call fails fast on the null check.
    ComposeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the thirteen view fields set in the constructor.
    target.edtSearch = null;
    target.rvContacts = null;
    target.btnSendMessage = null;
    target.edtNewMessage = null;
    target.layoutContact = null;
    target.animatorInputMessage = null;
    target.cbxAddMedia = null;
    target.layoutExtendOptions = null;
    target.tvNumOfContacts = null;
    target.tvNumOfTags = null;
    target.tvNewMsg = null;
    target.edtGroupName = null;
    target.swipeRefreshLayout = null;

    // Each listener captures the activity, so it is removed before its member is nulled.
    view7f0a070d.setOnClickListener(null);
    view7f0a070d = null;
    // edtNewMsg was given a focus listener rather than a click listener, so the focus listener is
    // the one removed here.
    view7f0a070c.setOnFocusChangeListener(null);
    view7f0a070c = null;
    view7f0a0706.setOnClickListener(null);
    view7f0a0706 = null;
    view7f0a070b.setOnClickListener(null);
    view7f0a070b = null;
    view7f0a0704.setOnClickListener(null);
    view7f0a0704 = null;
    view7f0a0708.setOnClickListener(null);
    view7f0a0708 = null;
    view7f0a0712.setOnClickListener(null);
    view7f0a0712 = null;
    view7f0a0710.setOnClickListener(null);
    view7f0a0710 = null;
    view7f0a0711.setOnClickListener(null);
    view7f0a0711 = null;
  }
}
