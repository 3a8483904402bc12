/*
 * Binds NotificationActivity's five view fields from a root view and wires the back arrow's
 * debounced click to back(); unbind clears the fields and detaches that click listener.
 */
package com.belredex.allysian.ui.notification;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View ivBackArrowView;

  /**
   * Convenience form that searches the activity window's decor view, so the content view must
   * already be set when it runs.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the error message.
    target.segmentNotification = Utils.findRequiredViewAsType(source, R.id.segmentNotification, "field 'segmentNotification'", SegmentedGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'back'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    // Held apart from the field so unbind can remove the click listener after that field is
    // nulled.
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.layoutEmptyNotify = Utils.findRequiredViewAsType(source, R.id.ll_empty_notification, "field 'layoutEmptyNotify'", LinearLayout.class);
    target.tvEmptyNotify = Utils.findRequiredViewAsType(source, R.id.txt_message_empty_notify, "field 'tvEmptyNotify'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentNotification = null;
    target.viewPager = null;
    target.ivBackArrow = null;
    target.layoutEmptyNotify = null;
    target.tvEmptyNotify = null;

    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
  }
}
