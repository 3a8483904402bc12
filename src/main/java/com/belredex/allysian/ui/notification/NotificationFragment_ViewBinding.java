/*
 * Sets the fragment's two @BindView fields to the views with those ids under the given root,
 * failing if either is missing or of another type, and clears them again on unbind.
 */
package com.belredex.allysian.ui.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.recyclerNotification = Utils.findRequiredViewAsType(source, R.id.recyclerNotification, "field 'recyclerNotification'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNotification = null;
    target.swipeContainer = null;
  }
}
