/*
 * Links SingleChatInfoActivity's view fields and click handlers to the views in its inflated
 * layout, and undoes that link in unbind. The constructor looks up each id under a source view and
 * casts the view to the field's type. For clickable ids, it keeps the view in a private field and
 * attaches a ButterKnife debouncing listener that calls the matching activity method. unbind uses
 * those kept views to remove the listeners.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class SingleChatInfoActivity_ViewBinding implements Unbinder {
  private SingleChatInfoActivity target;

  private View ivAvatarView;

  private View swDisturbView;

  private View llDeleteView;

  private View ivBackArrowView;

  private View llBlockView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SingleChatInfoActivity_ViewBinding(SingleChatInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatInfoActivity_ViewBinding(final SingleChatInfoActivity target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // findRequiredView throws if the id is missing from the layout, so every id bound here must
    // exist there; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivAvartar, "field 'ivAvatar' and method 'onProfileClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvartar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener merges taps that arrive in quick succession into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swDisturb, "field 'swDisturb' and method 'setDND'");
    target.swDisturb = Utils.castView(view, R.id.swDisturb, "field 'swDisturb'", SwitchCompat.class);
    swDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDND();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onDeleteClick'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onBackClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.layout_participants = Utils.findRequiredViewAsType(source, R.id.layout_participants, "field 'layout_participants'", LinearLayout.class);
    target.layout_tags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layout_tags'", LinearLayout.class);
    target.members_ll = Utils.findRequiredViewAsType(source, R.id.members_ll, "field 'members_ll'", LinearLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tvBlock, "field 'tvBlock'", TextView.class);
    target.tv_number_user = Utils.findRequiredViewAsType(source, R.id.tv_number_user, "field 'tv_number_user'", TextView.class);
    // llBlock has no field in the activity, so only its click listener is attached, and its view
    // is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.llBlock, "method 'onBlockClick'");
    llBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChatInfoActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.llContainer = null;
    target.ivAvatar = null;
    target.ivCall = null;
    target.swDisturb = null;
    target.llDelete = null;
    target.tvName = null;
    target.tvLocation = null;
    target.ivBackArrow = null;
    target.layoutFlow = null;
    target.layout_participants = null;
    target.layout_tags = null;
    target.members_ll = null;
    target.tv_filter = null;
    target.tvBlock = null;
    target.tv_number_user = null;

    // Listeners are removed through the kept view references, since the activity's fields are
    // already null here and llBlock never had a field.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    swDisturbView.setOnClickListener(null);
    swDisturbView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
    llBlockView.setOnClickListener(null);
    llBlockView = null;
  }
}
