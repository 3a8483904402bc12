/*
 * Connects a SimpleTopUserHolder to its avatar view. It finds the view by id under the given root,
 * stores it in ivUserAvatar and routes debounced taps to onUserAvatarClick.
 */
package com.belredex.allysian.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SimpleTopUserHolder_ViewBinding implements Unbinder {
  private SimpleTopUserHolder target;

  private View ivUserAvatarView;

  @UiThread
  public SimpleTopUserHolder_ViewBinding(SimpleTopUserHolder target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both as the field value and as the click source;
    // the message names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar' and method 'onUserAvatarClick'");
    target.ivUserAvatar = Utils.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    ivUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTopUserHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;

    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
  }
}
