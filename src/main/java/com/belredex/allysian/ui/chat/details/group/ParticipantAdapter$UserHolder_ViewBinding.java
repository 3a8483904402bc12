/*
 * ButterKnife binding for one participant row holder. The constructor looks up each annotated
 * child view in the row, assigns it to the holder's fields, and wires the four clickable views to
 * the holder's handler methods. unbind reverses this by clearing the holder's fields and removing
 * the listeners, and it can run only once per binding.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ParticipantAdapter$UserHolder_ViewBinding implements Unbinder {
  private ParticipantAdapter.UserHolder target;

  /**
   * The clickable views are kept here, apart from the holder's fields, so unbind can still clear
   * their listeners after it has nulled the holder's references.
   */
  private View ivUserView;

  private View ivPhoneView;

  private View layoutRemoveView;

  private View ivMessageView;

  public ParticipantAdapter$UserHolder_ViewBinding(ParticipantAdapter.UserHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout lacks this id; the description string appears in
    // that exception's message.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onClickAvatar'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // DebouncingOnClickListener drops further clicks until a posted reset runs on the main thread,
    // so a rapid double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'callPhone'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    // The remove tap target is a FrameLayout, so the cast here must match the layout's element
    // type or the binding throws.
    view = Utils.findRequiredView(source, R.id.layoutRemove, "field 'layoutRemove' and method 'removeParticipant'");
    target.layoutRemove = Utils.castView(view, R.id.layoutRemove, "field 'layoutRemove'", FrameLayout.class);
    layoutRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'callMessage'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMessage();
      }
    });
    // tvAdmin and bottomView have no listeners, so unbind only has to clear their fields.
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'llBottomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParticipantAdapter.UserHolder target = this.target;
    // A second unbind throws instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;
    target.ivPhone = null;
    target.layoutRemove = null;
    target.ivMessage = null;
    target.tvAdmin = null;
    target.llBottomView = null;

    // The listeners are removed before the stored views are dropped, so the row views no longer
    // hold references back to the holder.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    layoutRemoveView.setOnClickListener(null);
    layoutRemoveView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
