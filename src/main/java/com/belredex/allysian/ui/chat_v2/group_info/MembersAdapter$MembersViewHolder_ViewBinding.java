/*
 * Connects a member row's layout to the fields and click methods of the members view holder. The
 * constructor looks up each required child view and casts it to the field's type. For the avatar,
 * remove and message views, it also keeps the view in a field and attaches a click listener that
 * forwards to the holder's method. unbind reverses this: it clears the holder's fields, detaches
 * those three listeners and drops the stored views.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class MembersAdapter$MembersViewHolder_ViewBinding implements Unbinder {
  private MembersAdapter.MembersViewHolder target;

  private View view7f0a03ff;

  private View view7f0a044a;

  private View view7f0a03eb;

  @UiThread
  public MembersAdapter$MembersViewHolder_ViewBinding(final MembersAdapter.MembersViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type raises an error carrying the description text, so a layout
    // without one of these ids fails here.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onUserAvatarClick'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    view7f0a03ff = view;
    // The debouncing listener drops rapid repeat clicks before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutRemove, "field 'layoutRemove' and method 'removeParticipant'");
    target.layoutRemove = Utils.castView(view, R.id.layoutRemove, "field 'layoutRemove'", FrameLayout.class);
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onMessageClick'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'llBottomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersAdapter.MembersViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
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

    // Listeners are removed so the views no longer reference the holder.
    view7f0a03ff.setOnClickListener(null);
    view7f0a03ff = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
  }
}
