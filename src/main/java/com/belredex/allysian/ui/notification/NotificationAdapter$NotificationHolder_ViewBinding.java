/*
 * Attaches a notification row's avatar, text and date views to the NotificationHolder fields and
 * wires avatar taps to onAvatarClick. The holder's own constructor is expected to create this
 * binding once its item view exists. unbind clears the fields and the avatar listener and may be
 * called only once.
 */
package com.belredex.allysian.ui.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationHolder target;

  private View notification_avatarView;

  @UiThread
  public NotificationAdapter$NotificationHolder_ViewBinding(final NotificationAdapter.NotificationHolder target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.notification_avatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.notification_avatar, "field 'ivAvatar'", ImageView.class);
    notification_avatarView = view;
    // Debounced, so a quick double tap on the avatar opens the profile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'txtContent'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationHolder target = this.target;
    // A null target marks bindings already released; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.txtContent = null;
    target.txtDate = null;

    notification_avatarView.setOnClickListener(null);
    notification_avatarView = null;
  }
}
