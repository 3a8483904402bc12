/*
 * Links MainChatActivity's view fields and click handlers to its layout, then undoes that link.
 * The constructor looks up each id under the source view, casts it and stores it on the activity.
 * For nine clickable views it also attaches a debouncing listener that calls the matching activity
 * method, and it keeps each of those views in a private field. unbind nulls every activity field
 * and removes those listeners. Binding must happen on the UI thread after the layout is inflated,
 * and unbind may run only once.
 */
package com.belredex.allysian.ui.chat_v2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.google.android.material.tabs.TabLayout;

public class MainChatActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private MainChatActivity target;

  /**
   * Each view field keeps a clickable view so unbind can detach its listener after the activity's
   * own field has been nulled.
   */
  private View view7f0a0733;

  private View view7f0a069e;

  private View view7f0a06fe;

  private View view7f0a0700;

  private View view7f0a06fc;

  private View view7f0a0702;

  private View view7f0a0697;

  private View view7f0a069a;

  private View view7f0a06f9;

  @UiThread
  public MainChatActivity_ViewBinding(MainChatActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainChatActivity_ViewBinding(final MainChatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_chat_tabs, "field 'tabLayout'", TabLayout.class);
    target.chatsView = Utils.findRequiredViewAsType(source, R.id.main_chat_recycler_view, "field 'chatsView'", RecyclerView.class);
    target.layoutNoContact = Utils.findRequiredViewAsType(source, R.id.ll_no_contact_no_conversation, "field 'layoutNoContact'", LinearLayout.class);
    target.txtNoContactAbilityMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_ability_message, "field 'txtNoContactAbilityMessage'", TextView.class);
    target.txtNoContactMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_message, "field 'txtNoContactMessage'", TextView.class);
    target.headerNoContact = Utils.findRequiredViewAsType(source, R.id.no_contact_header, "field 'headerNoContact'", TextView.class);
    // The description names both the field and the handler so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.img_find_user_no_contact, "field 'findContacts' and method 'onFindUserNoContactClick'");
    target.findContacts = Utils.castView(view, R.id.img_find_user_no_contact, "field 'findContacts'", ImageView.class);
    view7f0a0733 = view;
    // Repeat taps that land before the main thread moves on are dropped, so a quick double tap
    // runs onFindUserNoContactClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindUserNoContactClick();
      }
    });
    target.layoutNoConversation = Utils.findRequiredViewAsType(source, R.id.layout_no_conversation, "field 'layoutNoConversation'", LinearLayout.class);
    target.txtNoConversationMsg = Utils.findRequiredViewAsType(source, R.id.txt_let_start, "field 'txtNoConversationMsg'", TextView.class);
    target.txtNoConversationPeople = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_people, "field 'txtNoConversationPeople'", TextView.class);
    target.txtNoConversationTags = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_tags, "field 'txtNoConversationTags'", TextView.class);
    target.txtNoConversationBroadcast = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_broadcast, "field 'txtNoConversationBroadcast'", TextView.class);
    target.txtNoConversationBcc = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_bcc, "field 'txtNoConversationBcc'", TextView.class);
    // The add button is bound both as btnAdd and as the trigger for onAddClick.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'btnAdd' and method 'onAddClick'");
    target.btnAdd = Utils.castView(view, R.id.imgAdd, "field 'btnAdd'", ImageView.class);
    view7f0a069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // The views from here to llFloatLayout are stored for the activity's own use and get no
    // listener.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.mainContainerLL, "field 'layoutMain'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.linearLayoutBttn = Utils.findRequiredViewAsType(source, R.id.linearLayoutBttn, "field 'linearLayoutBttn'", LinearLayout.class);
    target.llFloatLayout = Utils.findRequiredViewAsType(source, R.id.llFloatLayout, "field 'llFloatLayout'", LinearLayout.class);
    // The Bcc, Tag, People and Broadcast rows each get their own handler; imgBorderBcc through
    // imgBorderBroadcast below have no listener.
    view = Utils.findRequiredView(source, R.id.llBcc, "field 'llBcc' and method 'onBccClick'");
    target.llBcc = Utils.castView(view, R.id.llBcc, "field 'llBcc'", LinearLayout.class);
    view7f0a06fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBccClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTag, "field 'llTag' and method 'onTagClick'");
    target.llTag = Utils.castView(view, R.id.llTag, "field 'llTag'", LinearLayout.class);
    view7f0a0700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeople, "field 'llPeople' and method 'onPeopleClick'");
    target.llPeople = Utils.castView(view, R.id.llPeople, "field 'llPeople'", LinearLayout.class);
    view7f0a06fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBroadcast, "field 'llBroadcast' and method 'onBroadcastClick'");
    target.llBroadcast = Utils.castView(view, R.id.llBroadcast, "field 'llBroadcast'", LinearLayout.class);
    view7f0a0702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClick();
      }
    });
    target.imgBorderBcc = Utils.findRequiredViewAsType(source, R.id.imgBorderBcc, "field 'imgBorderBcc'", ImageView.class);
    target.imgBorderTag = Utils.findRequiredViewAsType(source, R.id.imgBorderTag, "field 'imgBorderTag'", ImageView.class);
    target.imgBorderPeople = Utils.findRequiredViewAsType(source, R.id.imgBorderPeople, "field 'imgBorderPeople'", ImageView.class);
    target.imgBorderBroadcast = Utils.findRequiredViewAsType(source, R.id.imgBorderBroadcast, "field 'imgBorderBroadcast'", ImageView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    // The search row and the Cancel text below have separate handlers, onClickLnSearch and
    // onClickCancel.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    view7f0a0697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    view7f0a069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // The three RelativeLayout containers are bound without handlers.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", RelativeLayout.class);
    target.broadcastLayout = Utils.findRequiredViewAsType(source, R.id.broadcast_layout, "field 'broadcastLayout'", RelativeLayout.class);
    target.bccLayout = Utils.findRequiredViewAsType(source, R.id.bcc_layout, "field 'bccLayout'", RelativeLayout.class);
    // The overlay area calls clickFloatLayout when tapped.
    view = Utils.findRequiredView(source, R.id.llOverFloat, "field 'llOverFloat' and method 'clickFloatLayout'");
    target.llOverFloat = Utils.castView(view, R.id.llOverFloat, "field 'llOverFloat'", LinearLayout.class);
    view7f0a06f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFloatLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChatActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.tabLayout = null;
    target.chatsView = null;
    target.layoutNoContact = null;
    target.txtNoContactAbilityMessage = null;
    target.txtNoContactMessage = null;
    target.headerNoContact = null;
    target.findContacts = null;
    target.layoutNoConversation = null;
    target.txtNoConversationMsg = null;
    target.txtNoConversationPeople = null;
    target.txtNoConversationTags = null;
    target.txtNoConversationBroadcast = null;
    target.txtNoConversationBcc = null;
    target.btnAdd = null;
    target.layoutMain = null;
    target.swipeRefreshLayout = null;
    target.edtSearch = null;
    target.linearLayoutBttn = null;
    target.llFloatLayout = null;
    target.llBcc = null;
    target.llTag = null;
    target.llPeople = null;
    target.llBroadcast = null;
    target.imgBorderBcc = null;
    target.imgBorderTag = null;
    target.imgBorderPeople = null;
    target.imgBorderBroadcast = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.txtCancel = null;
    target.smartLayout = null;
    target.broadcastLayout = null;
    target.bccLayout = null;
    target.llOverFloat = null;

    // The saved view fields are used because the activity fields above are already null; clearing
    // each listener drops that view's reference back to the activity.
    view7f0a0733.setOnClickListener(null);
    view7f0a0733 = null;
    view7f0a069e.setOnClickListener(null);
    view7f0a069e = null;
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
    view7f0a0700.setOnClickListener(null);
    view7f0a0700 = null;
    view7f0a06fc.setOnClickListener(null);
    view7f0a06fc = null;
    view7f0a0702.setOnClickListener(null);
    view7f0a0702 = null;
    view7f0a0697.setOnClickListener(null);
    view7f0a0697 = null;
    view7f0a069a.setOnClickListener(null);
    view7f0a069a = null;
    view7f0a06f9.setOnClickListener(null);
    view7f0a06f9 = null;
  }
}
