/*
 * Wires ChatHomeActivity to its layout. The constructor fills the activity's view fields by id and
 * attaches click handlers that call the activity's methods, and unbind() nulls those fields and
 * detaches the handlers. Sixteen views get a click listener, and each is also kept in one of the
 * view7f0a... members, which exist only so unbind() can reach it. Eight of them, layoutAll through
 * layoutSnoozed plus ivBack and imgFindUser, have no field in the activity at all. Binding happens
 * once per instance; unbind() then clears everything, and a second call throws.
 */
package com.belredex.allysian.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;

public class ChatHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value means the bindings are gone, and any further unbind() fails.
   */
  private ChatHomeActivity target;

  /**
   * view7f0a0697 holds lnSearch. Each view7f0a... member below holds one clickable view, in the
   * order the constructor assigns them, and unbind() uses them to remove the listeners.
   */
  private View view7f0a0697;

  private View view7f0a069e;

  private View view7f0a069a;

  private View view7f0a0702;

  private View view7f0a0700;

  private View view7f0a06fc;

  private View view7f0a06fe;

  private View view7f0a06fa;

  private View view7f0a06da;

  private View view7f0a06dd;

  private View view7f0a06e0;

  private View view7f0a06e3;

  private View view7f0a06e6;

  private View view7f0a06e9;

  private View view7f0a03be;

  private View view7f0a0340;

  @UiThread
  public ChatHomeActivity_ViewBinding(ChatHomeActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set;
    // any missing id throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required and typed, so an absent id or a view of another class throws while
   * the activity is starting, with the field named in the message.
   */
  @UiThread
  public ChatHomeActivity_ViewBinding(final ChatHomeActivity target, View source) {
    this.target = target;

    View view;
    // Several fields take an id with a different name: layoutNoConversation from
    // layout_no_conversation, txtNoConversationMsg from txt_let_start, and layoutNoContact from
    // ll_no_contact_no_conversation. Keep these pairs in step when renaming.
    target.layoutNoConversation = Utils.findRequiredViewAsType(source, R.id.layout_no_conversation, "field 'layoutNoConversation'", LinearLayout.class);
    target.txtNoConversationMsg = Utils.findRequiredViewAsType(source, R.id.txt_let_start, "field 'txtNoConversationMsg'", TextView.class);
    target.layoutHeaderChat = Utils.findRequiredViewAsType(source, R.id.layout_header_chat, "field 'layoutHeaderChat'", LinearLayout.class);
    target.txtNoConversationPeople = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_people, "field 'txtNoConversationPeople'", TextView.class);
    target.txtNoConversationBcc = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_bcc, "field 'txtNoConversationBcc'", TextView.class);
    target.txtNoConversationTags = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_tags, "field 'txtNoConversationTags'", TextView.class);
    target.txtNoConversationBroadcast = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_broadcast, "field 'txtNoConversationBroadcast'", TextView.class);
    // rvHomeChat must be a RecyclerView in the layout, since findRequiredViewAsType casts to that
    // class.
    target.rvHomeChat = Utils.findRequiredViewAsType(source, R.id.rvHomeChat, "field 'rvHomeChat'", RecyclerView.class);
    target.layoutNoContact = Utils.findRequiredViewAsType(source, R.id.ll_no_contact_no_conversation, "field 'layoutNoContact'", LinearLayout.class);
    target.txtNoContactMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_message, "field 'txtNoContactMessage'", TextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    // lnSearch is both a LinearLayout field and a click source that forwards to onClickLnSearch().
    // findRequiredView fetches it once, and castView types it for the field.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    view7f0a0697 = view;
    // Debounced: a click arriving before the main thread re-enables clicks is dropped. The gate is
    // shared by every DebouncingOnClickListener, so if two bound views are tapped at once, only
    // the first handler fires.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    // layoutMain comes from R.id.mainContainer, and swipeContainer must be a SwipeRefreshLayout.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'layoutMain'", LinearLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // txtTitle is typed as AppCompatTextView, so a plain TextView under this id would fail the
    // cast.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    // The id imgAdd fills the field btnAdd, typed as ImageView; clicks go to onAddClick().
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'btnAdd' and method 'onAddClick'");
    target.btnAdd = Utils.castView(view, R.id.imgAdd, "field 'btnAdd'", ImageView.class);
    view7f0a069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // These views are typed as plain View, so any widget class under their ids passes the cast.
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", View.class);
    target.lineAuthor = Utils.findRequiredViewAsType(source, R.id.lineAuthor, "field 'lineAuthor'", View.class);
    target.lineGroup = Utils.findRequiredViewAsType(source, R.id.lineGroup, "field 'lineGroup'", View.class);
    target.lineBCC = Utils.findRequiredViewAsType(source, R.id.lineBCC, "field 'lineBCC'", View.class);
    target.lineBroadcast = Utils.findRequiredViewAsType(source, R.id.lineBroadcast, "field 'lineBroadcast'", View.class);
    target.lineSnooze = Utils.findRequiredViewAsType(source, R.id.lineSnooze, "field 'lineSnooze'", View.class);
    // progressBarLoading comes from R.id.pgLoading.
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.pgLoading, "field 'progressBarLoading'", ProgressBar.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.imvAuthor = Utils.findRequiredViewAsType(source, R.id.imvAuthor, "field 'imvAuthor'", ImageView.class);
    target.imvGroup = Utils.findRequiredViewAsType(source, R.id.imvGroup, "field 'imvGroup'", ImageView.class);
    target.imvBCC = Utils.findRequiredViewAsType(source, R.id.imvBCC, "field 'imvBCC'", ImageView.class);
    target.imvBroadcast = Utils.findRequiredViewAsType(source, R.id.imvBroadcast, "field 'imvBroadcast'", ImageView.class);
    target.imvSnoozed = Utils.findRequiredViewAsType(source, R.id.imvSnoozed, "field 'imvSnoozed'", ImageView.class);
    target.imgBorderBroadcast = Utils.findRequiredViewAsType(source, R.id.imgBorderBroadcast, "field 'imgBorderBroadcast'", ImageView.class);
    target.imgBorderTag = Utils.findRequiredViewAsType(source, R.id.imgBorderTag, "field 'imgBorderTag'", ImageView.class);
    target.imgBorderBcc = Utils.findRequiredViewAsType(source, R.id.imgBorderBcc, "field 'imgBorderBcc'", ImageView.class);
    target.imgBorderPeople = Utils.findRequiredViewAsType(source, R.id.imgBorderPeople, "field 'imgBorderPeople'", ImageView.class);
    target.imvBlueDot = Utils.findRequiredViewAsType(source, R.id.imvBlueDot, "field 'imvBlueDot'", ImageView.class);
    // txtCancel calls onClickCancel(), which is a different method from the onCancelClick() that
    // ivBack calls further down.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    view7f0a069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.linearLayoutBttn = Utils.findRequiredViewAsType(source, R.id.linearLayoutBttn, "field 'linearLayoutBttn'", LinearLayout.class);
    // llBroadcast, llTag, llPeople and llBcc each become a LinearLayout field and forward clicks
    // to their own on...Click method.
    view = Utils.findRequiredView(source, R.id.llBroadcast, "field 'llBroadcast' and method 'onBroadcastClick'");
    target.llBroadcast = Utils.castView(view, R.id.llBroadcast, "field 'llBroadcast'", LinearLayout.class);
    view7f0a0702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClick();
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
    view = Utils.findRequiredView(source, R.id.llBcc, "field 'llBcc' and method 'onBccClick'");
    target.llBcc = Utils.castView(view, R.id.llBcc, "field 'llBcc'", LinearLayout.class);
    view7f0a06fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBccClick();
      }
    });
    // llFloatLayout forwards to clickFloatLayout(), while llOverFloat on the next step is bound as
    // a field only and gets no listener.
    view = Utils.findRequiredView(source, R.id.llFloatLayout, "field 'llFloatLayout' and method 'clickFloatLayout'");
    target.llFloatLayout = Utils.castView(view, R.id.llFloatLayout, "field 'llFloatLayout'", LinearLayout.class);
    view7f0a06fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFloatLayout();
      }
    });
    target.llOverFloat = Utils.findRequiredViewAsType(source, R.id.llOverFloat, "field 'llOverFloat'", LinearLayout.class);
    // From here on, the views are bound for clicks alone. The activity holds no field for them, so
    // the matching view7f0a... member is the only reference kept. layoutAll calls tappedOnAll(),
    // and the five after it each call their own tappedOn method.
    view = Utils.findRequiredView(source, R.id.layoutAll, "method 'tappedOnAll'");
    view7f0a06da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAuthor, "method 'tappedOnAuthor'");
    view7f0a06dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnAuthor();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGroup, "method 'tappedOnGroup'");
    view7f0a06e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBCC, "method 'tappedOnBCC'");
    view7f0a06e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnBCC();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBroadCast, "method 'tappedOnBroadCast'");
    view7f0a06e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnBroadCast();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSnoozed, "method 'tappedOnSnoozed'");
    view7f0a06e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnSnoozed();
      }
    });
    // ivBack calls onCancelClick().
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onCancelClick'");
    view7f0a03be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // imgFindUser calls onFindUserNoContactClick().
    view = Utils.findRequiredView(source, R.id.imgFindUser, "method 'onFindUserNoContactClick'");
    view7f0a0340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindUserNoContactClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target and nulls the member first, so a repeated call fails on the check rather than
    // clearing a second time.
    ChatHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity stops holding its views once
    // unbound.
    target.layoutNoConversation = null;
    target.txtNoConversationMsg = null;
    target.layoutHeaderChat = null;
    target.txtNoConversationPeople = null;
    target.txtNoConversationBcc = null;
    target.txtNoConversationTags = null;
    target.txtNoConversationBroadcast = null;
    target.rvHomeChat = null;
    target.layoutNoContact = null;
    target.txtNoContactMessage = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.layoutMain = null;
    target.swipeContainer = null;
    target.edtSearch = null;
    target.txtTitle = null;
    target.btnAdd = null;
    target.lineAll = null;
    target.lineAuthor = null;
    target.lineGroup = null;
    target.lineBCC = null;
    target.lineBroadcast = null;
    target.lineSnooze = null;
    target.progressBarLoading = null;
    target.tvAll = null;
    target.imvAuthor = null;
    target.imvGroup = null;
    target.imvBCC = null;
    target.imvBroadcast = null;
    target.imvSnoozed = null;
    target.imgBorderBroadcast = null;
    target.imgBorderTag = null;
    target.imgBorderBcc = null;
    target.imgBorderPeople = null;
    target.imvBlueDot = null;
    target.txtCancel = null;
    target.linearLayoutBttn = null;
    target.llBroadcast = null;
    target.llTag = null;
    target.llPeople = null;
    target.llBcc = null;
    target.llFloatLayout = null;
    target.llOverFloat = null;

    // Each listener is removed before its member is cleared. The anonymous listeners capture the
    // activity, so a view that outlives it would otherwise keep it reachable.
    view7f0a0697.setOnClickListener(null);
    view7f0a0697 = null;
    view7f0a069e.setOnClickListener(null);
    view7f0a069e = null;
    view7f0a069a.setOnClickListener(null);
    view7f0a069a = null;
    view7f0a0702.setOnClickListener(null);
    view7f0a0702 = null;
    view7f0a0700.setOnClickListener(null);
    view7f0a0700 = null;
    view7f0a06fc.setOnClickListener(null);
    view7f0a06fc = null;
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
    view7f0a06fa.setOnClickListener(null);
    view7f0a06fa = null;
    view7f0a06da.setOnClickListener(null);
    view7f0a06da = null;
    view7f0a06dd.setOnClickListener(null);
    view7f0a06dd = null;
    view7f0a06e0.setOnClickListener(null);
    view7f0a06e0 = null;
    view7f0a06e3.setOnClickListener(null);
    view7f0a06e3 = null;
    view7f0a06e6.setOnClickListener(null);
    view7f0a06e6 = null;
    view7f0a06e9.setOnClickListener(null);
    view7f0a06e9 = null;
    // ivBack and imgFindUser have no activity field, so these members are the only place their
    // listeners can be detached.
    view7f0a03be.setOnClickListener(null);
    view7f0a03be = null;
    view7f0a0340.setOnClickListener(null);
    view7f0a0340 = null;
  }
}
