/*
 * Looks up the views of a GroupInfoActivity layout by resource id, stores them in the activity's
 * fields, and wires nine views to the activity's handler methods through debounced click
 * listeners. The constructor does all lookups at once, so a missing view or a view of the wrong
 * class fails there rather than later. Each view that gets a listener is also kept in its own
 * field here, because unbind needs those references to detach the listeners. unbind clears every
 * activity field and listener, and a second call throws.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.apmem.tools.layouts.FlowLayout;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, which nulls it and so marks the bindings
   * as cleared.
   */
  private GroupInfoActivity target;

  /**
   * This field and the eight below each hold a view that received a click listener, so unbind can
   * remove it; only these views are tracked, since plain field bindings need no cleanup beyond
   * nulling.
   */
  private View view7f0a03bd;

  private View view7f0a04b0;

  private View view7f0a04b3;

  private View view7f0a0718;

  private View view7f0a04c2;

  private View view7f0a04c1;

  private View view7f0a071a;

  private View view7f0a03f2;

  /**
   * Unlike the others, this view has no matching activity field, so this is its only reference.
   */
  private View view7f0a04b4;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity;
   * otherwise the required lookups find nothing and throw.
   */
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures this parameter, not the
   * this.target field, when it calls the handler.
   */
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted text only names the field in that message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llLockChat = Utils.findRequiredViewAsType(source, R.id.llLockChat, "field 'llLockChat'", LinearLayout.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", AppCompatEditText.class);
    target.rvParts = Utils.findRequiredViewAsType(source, R.id.rvParts, "field 'rvParts'", RecyclerView.class);
    // Field names do not always match ids: adminAvatar comes from R.id.ivAvartar and tvNameAdmin
    // from R.id.tvName, so renaming an id in the layout means changing it here.
    target.adminAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvartar, "field 'adminAvatar'", ImageView.class);
    target.tvNameAdmin = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvNameAdmin'", TextView.class);
    target.tvLocationAdmin = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocationAdmin'", TextView.class);
    // Two steps instead of one so the same looked-up view can both fill the field after the cast
    // and receive the listener; the message text names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onBackClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    view7f0a03bd = view;
    // The debouncing listener filters out rapid repeat taps before calling doClick, so onBackClick
    // is not run several times by one quick burst of touches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvAddAssign = Utils.findRequiredViewAsType(source, R.id.tvAddAssign, "field 'tvAddAssign'", AppCompatTextView.class);
    target.tvTextAssign = Utils.findRequiredViewAsType(source, R.id.tvTextAssign, "field 'tvTextAssign'", AppCompatTextView.class);
    // The owner block uses different ids from the block above: tvNameAdminOwner reads
    // R.id.tvNameAdmin while tvNameAdmin reads R.id.tvName, which is easy to mix up.
    target.adminAvatarOwner = Utils.findRequiredViewAsType(source, R.id.ivAvartarAdmin, "field 'adminAvatarOwner'", ImageView.class);
    target.tvNameAdminOwner = Utils.findRequiredViewAsType(source, R.id.tvNameAdmin, "field 'tvNameAdminOwner'", TextView.class);
    target.tvLocationAdminOwner = Utils.findRequiredViewAsType(source, R.id.tvLocationAdmin, "field 'tvLocationAdminOwner'", TextView.class);
    target.ivMessageAdminOwner = Utils.findRequiredViewAsType(source, R.id.ivMesageAdmin, "field 'ivMessageAdminOwner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAssign, "field 'llAssign' and method 'onClickAssignAdmin'");
    target.llAssign = Utils.castView(view, R.id.llAssign, "field 'llAssign'", LinearLayout.class);
    view7f0a04b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAssignAdmin();
      }
    });
    target.llMessageLockChat = Utils.findRequiredViewAsType(source, R.id.llMessageLockChat, "field 'llMessageLockChat'", LinearLayout.class);
    // swLock is bound without any listener; only swLockChat and swDisturb get click handling.
    target.swLock = Utils.findRequiredViewAsType(source, R.id.swLock, "field 'swLock'", SwitchCompat.class);
    // A click listener, not a checked-change listener, so setDND runs on a user tap only; calling
    // setChecked from code does not reach it.
    view = Utils.findRequiredView(source, R.id.swDisturb, "field 'swDisturb' and method 'setDND'");
    target.swDisturb = Utils.castView(view, R.id.swDisturb, "field 'swDisturb'", SwitchCompat.class);
    view7f0a0718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDND();
      }
    });
    view = Utils.findRequiredView(source, R.id.llExplode, "field 'llExplode' and method 'onExplodeClick'");
    target.llExplode = Utils.castView(view, R.id.llExplode, "field 'llExplode'", LinearLayout.class);
    view7f0a04c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onDeleteClick'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    view7f0a04c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // swSnooze, like swLock, is only bound; any reaction to it has to be set up by the activity
    // itself.
    target.swSnooze = Utils.findRequiredViewAsType(source, R.id.swSnooze, "field 'swSnooze'", SwitchCompat.class);
    target.segmentAsset = Utils.findRequiredViewAsType(source, R.id.segmentAsset, "field 'segmentAsset'", SegmentedGroup.class);
    target.rvAsset = Utils.findRequiredViewAsType(source, R.id.rvAsset, "field 'rvAsset'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llAddContact, "field 'llAddContact' and method 'onClickAddContact'");
    target.llAddContact = Utils.castView(view, R.id.llAddContact, "field 'llAddContact'", LinearLayout.class);
    view7f0a04b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddContact();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    target.llOtherContact = Utils.findRequiredViewAsType(source, R.id.llOtherContact, "field 'llOtherContact'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view class with this id is accepted.
    target.addView = Utils.findRequiredView(source, R.id.addView, "field 'addView'");
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.llLock = Utils.findRequiredViewAsType(source, R.id.llLock, "field 'llLock'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.llAdminGroup = Utils.findRequiredViewAsType(source, R.id.llAdminGroup, "field 'llAdminGroup'", LinearLayout.class);
    target.llAdminGroupOwner = Utils.findRequiredViewAsType(source, R.id.llAdminGroupOwner, "field 'llAdminGroupOwner'", LinearLayout.class);
    target.tvExplodeOrLeave = Utils.findRequiredViewAsType(source, R.id.tvExplodeOrLeave, "field 'tvExplodeOrLeave'", TextView.class);
    target.ivExplodeOrLeave = Utils.findRequiredViewAsType(source, R.id.ivExplodeOrLeave, "field 'ivExplodeOrLeave'", ImageView.class);
    target.tvSnooze = Utils.findRequiredViewAsType(source, R.id.tvSnooze, "field 'tvSnooze'", TextView.class);
    target.tvMessageConversation = Utils.findRequiredViewAsType(source, R.id.tvMessageConversation, "field 'tvMessageConversation'", TextView.class);
    target.layout_participants = Utils.findRequiredViewAsType(source, R.id.layout_participants, "field 'layout_participants'", LinearLayout.class);
    target.layout_tags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layout_tags'", LinearLayout.class);
    target.tv_header_dynamic_status = Utils.findRequiredViewAsType(source, R.id.tv_header_dynamic_status, "field 'tv_header_dynamic_status'", TextView.class);
    // participantsnumber is filled from R.id.number_participants, another case where the field
    // name and the id differ.
    target.participantsnumber = Utils.findRequiredViewAsType(source, R.id.number_participants, "field 'participantsnumber'", TextView.class);
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_number_user = Utils.findRequiredViewAsType(source, R.id.tv_number_user, "field 'tv_number_user'", TextView.class);
    // Same tap-only click wiring as swDisturb: onClickLock fires when the user taps the switch,
    // not when code changes its state.
    view = Utils.findRequiredView(source, R.id.swLockChat, "field 'swLockChat' and method 'onClickLock'");
    target.swLockChat = Utils.castView(view, R.id.swLockChat, "field 'swLockChat'", SwitchCompat.class);
    view7f0a071a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNumOfUsersSelected, "field 'ivNumOfUsersSelected' and method 'onNumOfUsersSelected'");
    target.ivNumOfUsersSelected = Utils.castView(view, R.id.ivNumOfUsersSelected, "field 'ivNumOfUsersSelected'", ImageView.class);
    view7f0a03f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumOfUsersSelected();
      }
    });
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txtAdd, "field 'txtAdd'", AppCompatTextView.class);
    target.txtTextAdd = Utils.findRequiredViewAsType(source, R.id.txtTextAdd, "field 'txtTextAdd'", AppCompatTextView.class);
    target.tvAddAssignGroup = Utils.findRequiredViewAsType(source, R.id.tvAddAssignGroup, "field 'tvAddAssignGroup'", TextView.class);
    target.tvTextAssignGroup = Utils.findRequiredViewAsType(source, R.id.tvTextAssignGroup, "field 'tvTextAssignGroup'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // scrollView reads R.id.root_scroll.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.root_scroll, "field 'scrollView'", ScrollView.class);
    // This view gets only a listener and no activity field, so the message names just the method
    // and view7f0a04b4 is its sole reference.
    view = Utils.findRequiredView(source, R.id.llAssignAdmin, "method 'onClickAssign'");
    view7f0a04b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAssign();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first while the fields are still reachable
    // through the copy.
    GroupInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be collected
    // and any later use of a field fails with a NullPointerException rather than touching a dead
    // view.
    target.llContainer = null;
    target.llLockChat = null;
    target.edtGroupName = null;
    target.rvParts = null;
    target.adminAvatar = null;
    target.tvNameAdmin = null;
    target.tvLocationAdmin = null;
    target.ivBackArrow = null;
    target.tvAddAssign = null;
    target.tvTextAssign = null;
    target.adminAvatarOwner = null;
    target.tvNameAdminOwner = null;
    target.tvLocationAdminOwner = null;
    target.ivMessageAdminOwner = null;
    target.llAssign = null;
    target.llMessageLockChat = null;
    target.swLock = null;
    target.swDisturb = null;
    target.llExplode = null;
    target.llDelete = null;
    target.swSnooze = null;
    target.segmentAsset = null;
    target.rvAsset = null;
    target.llAddContact = null;
    target.tvContent = null;
    target.llOtherContact = null;
    target.addView = null;
    target.llName = null;
    target.llLock = null;
    target.tvGroupName = null;
    target.ivLock = null;
    target.llAdminGroup = null;
    target.llAdminGroupOwner = null;
    target.tvExplodeOrLeave = null;
    target.ivExplodeOrLeave = null;
    target.tvSnooze = null;
    target.tvMessageConversation = null;
    target.layout_participants = null;
    target.layout_tags = null;
    target.tv_header_dynamic_status = null;
    target.participantsnumber = null;
    target.layoutFlow = null;
    target.tv_filter = null;
    target.tv_number_user = null;
    target.swLockChat = null;
    target.ivNumOfUsersSelected = null;
    target.txtAdd = null;
    target.txtTextAdd = null;
    target.tvAddAssignGroup = null;
    target.tvTextAssignGroup = null;
    target.progressBar = null;
    target.scrollView = null;

    // Removing each listener stops the views from holding anonymous listeners that capture the
    // activity; the tracked fields are then nulled so this binding object keeps no views either.
    view7f0a03bd.setOnClickListener(null);
    view7f0a03bd = null;
    view7f0a04b3.setOnClickListener(null);
    view7f0a04b3 = null;
    view7f0a0718.setOnClickListener(null);
    view7f0a0718 = null;
    view7f0a04c2.setOnClickListener(null);
    view7f0a04c2 = null;
    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
    view7f0a04b0.setOnClickListener(null);
    view7f0a04b0 = null;
    view7f0a071a.setOnClickListener(null);
    view7f0a071a = null;
    view7f0a03f2.setOnClickListener(null);
    view7f0a03f2 = null;
    // The same cleanup is needed for the field-less llAssignAdmin view, since its listener also
    // captures the activity.
    view7f0a04b4.setOnClickListener(null);
    view7f0a04b4 = null;
  }
}
