/*
 * Wires the three views of one dashboard item into its holder's fields and clears them again. The
 * constructor looks up each view by id and fails if one is missing or has the wrong type. unbind
 * may run only once per binding.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ActionDashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionDashboardAdapter.ViewHolder target;

  public ActionDashboardAdapter$ViewHolder_ViewBinding(ActionDashboardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.ivDashboard, "field 'ivDashboard'", ImageView.class);
    target.txtDashboard = Utils.findRequiredViewAsType(source, R.id.txtDashboard, "field 'txtDashboard'", TextView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionDashboardAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDashboard = null;
    target.txtDashboard = null;
    target.txtSelect = null;
  }
}
