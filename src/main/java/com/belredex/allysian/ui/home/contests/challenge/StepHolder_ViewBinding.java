/*
 * Binds StepHolder's nine view fields by looking up resource ids in the row's root view, and
 * unbind sets them all back to null. No click listeners are attached here; StepHolder.bind sets
 * them itself. The constructor must run before unbind, and unbind may be called only once.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class StepHolder_ViewBinding implements Unbinder {
  private StepHolder target;

  public StepHolder_ViewBinding(StepHolder target, View source) {
    this.target = target;

    // Every lookup is required: construction throws if the row layout lacks any of these ids or if
    // a view has a different type.
    target.ivHuntDetails = Utils.findRequiredViewAsType(source, R.id.image_scavenger_hunt_details, "field 'ivHuntDetails'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_scavenger_hunt_name_details, "field 'tvTitle'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.fl_action_step_border_layout, "field 'layoutPhoto'", FrameLayout.class);
    target.rlClaim = Utils.findRequiredViewAsType(source, R.id.rlClaim, "field 'rlClaim'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivActionStep = Utils.findRequiredViewAsType(source, R.id.image_action_step, "field 'ivActionStep'", ImageView.class);
    target.flUsePromo = Utils.findRequiredViewAsType(source, R.id.flUsePromo, "field 'flUsePromo'", FrameLayout.class);
    target.txt_descript = Utils.findRequiredViewAsType(source, R.id.txt_descript, "field 'txt_descript'", TextView.class);
  }

  @Override
  public void unbind() {
    StepHolder target = this.target;
    // The cleared target acts as a marker, so a second unbind call throws here instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHuntDetails = null;
    target.tvTitle = null;
    target.pbLoading = null;
    target.layoutPhoto = null;
    target.rlClaim = null;
    target.ivPhoto = null;
    target.ivActionStep = null;
    target.flUsePromo = null;
    target.txt_descript = null;
  }
}
