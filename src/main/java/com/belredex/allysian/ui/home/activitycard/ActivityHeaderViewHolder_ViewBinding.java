/*
 * Binds ActivityHeaderViewHolder's views from the row view and sends taps on txtUsername and
 * ivActionIcon to onAvatarUserClick. Those two ids are required; txtTimeStamp, ivSummaryIcon and
 * txtDescription are optional and stay null if the layout lacks them. unbind clears the fields and
 * both click listeners, and throws if called a second time.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ActivityHeaderViewHolder_ViewBinding implements Unbinder {
  private ActivityHeaderViewHolder target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a0897;

  private View view7f0a03b4;

  public ActivityHeaderViewHolder_ViewBinding(final ActivityHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup description names the method, so a missing view's error names onAvatarUserClick.
    // castView then checks the type under the field name.
    view = Utils.findRequiredView(source, R.id.txtUsername, "method 'onAvatarUserClick'");
    target.txtUsername = Utils.castView(view, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    view7f0a0897 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarUserClick();
      }
    });
    target.txtTimeStamp = Utils.findOptionalViewAsType(source, R.id.txtTimeStamp, "field 'txtTimeStamp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivActionIcon, "method 'onAvatarUserClick'");
    target.ivActionIcon = Utils.castView(view, R.id.ivActionIcon, "field 'ivActionIcon'", ImageView.class);
    view7f0a03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarUserClick();
      }
    });
    target.ivSummaryIcon = Utils.findOptionalViewAsType(source, R.id.ivSummaryIcon, "field 'ivSummaryIcon'", ImageView.class);
    target.txtDescription = Utils.findOptionalViewAsType(source, R.id.txtSummary, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtTimeStamp = null;
    target.ivActionIcon = null;
    target.ivSummaryIcon = null;
    target.txtDescription = null;

    // Removing the listeners drops the references their anonymous classes hold to the old target.
    view7f0a0897.setOnClickListener(null);
    view7f0a0897 = null;
    view7f0a03b4.setOnClickListener(null);
    view7f0a03b4 = null;
  }
}
