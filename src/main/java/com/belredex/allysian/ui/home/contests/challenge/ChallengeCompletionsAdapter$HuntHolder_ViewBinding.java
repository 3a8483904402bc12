/*
 * Connects the ten view fields of a completion row holder to the views of its inflated layout, and
 * later releases them. The constructor fills every field from the source view by ID, and unbind
 * clears them all. Unbind can run only once per binding, because a second call finds the target
 * already gone and throws.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.utils.RoundedImageView;

public class ChallengeCompletionsAdapter$HuntHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null after unbind, which is how a repeated
   * unbind call is detected.
   */
  private ChallengeCompletionsAdapter.HuntHolder target;

  public ChallengeCompletionsAdapter$HuntHolder_ViewBinding(ChallengeCompletionsAdapter.HuntHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the ID to exist in source with the given type. A missing or mismatched
    // view fails here with an exception that names the field, instead of leaving a null field to
    // fail later in bind.
    target.ivHuntDetails = Utils.findRequiredViewAsType(source, R.id.image_scavenger_hunt_details, "field 'ivHuntDetails'", RoundedImageView.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.image_forward_arrow, "field 'ivForward'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", ImageView.class);
    target.ivBadgeNew = Utils.findRequiredViewAsType(source, R.id.ivBadgeNew, "field 'ivBadgeNew'", ImageView.class);
    target.txtNameHunt = Utils.findRequiredViewAsType(source, R.id.txt_scavenger_hunt_name_details, "field 'txtNameHunt'", TextView.class);
    target.layoutInProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar_point, "field 'layoutInProgress'", LinearLayout.class);
    target.tvPointAll = Utils.findRequiredViewAsType(source, R.id.txt_point_earned_all, "field 'tvPointAll'", TextView.class);
    target.pbEarned = Utils.findRequiredViewAsType(source, R.id.pb_earned, "field 'pbEarned'", ProgressBar.class);
    target.tvPointComplete = Utils.findRequiredViewAsType(source, R.id.txt_scavenger_hunt_points, "field 'tvPointComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeCompletionsAdapter.HuntHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the holder, and so any later unbind
    // call fails the check above.
    this.target = null;

    target.ivHuntDetails = null;
    target.ivForward = null;
    target.pbLoading = null;
    target.ivTick = null;
    target.ivBadgeNew = null;
    target.txtNameHunt = null;
    target.layoutInProgress = null;
    target.tvPointAll = null;
    target.pbEarned = null;
    target.tvPointComplete = null;
  }
}
