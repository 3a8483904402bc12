/*
 * Connects each @BindView field of SharingContestLayout to its child view by resource id, and
 * fails with an exception naming the field when a view is missing or has the wrong type. unbind()
 * clears those fields once and then refuses a second call.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SharingContestLayout_ViewBinding implements Unbinder {
  private SharingContestLayout target;

  /**
   * Uses the layout itself as the view tree to search.
   */
  public SharingContestLayout_ViewBinding(SharingContestLayout target) {
    this(target, target);
  }

  /**
   * Keeps the target so that unbind() can later clear the same fields.
   */
  public SharingContestLayout_ViewBinding(SharingContestLayout target, View source) {
    this.target = target;

    // Each lookup searches source for the id, and the description string is used in the error when
    // no view matches or the view has the wrong class.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    target.llTop200Winners = Utils.findRequiredViewAsType(source, R.id.llTop200Winners, "field 'llTop200Winners'", AppSharingTopWinnerView.class);
    target.tv_count_day = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'tv_count_day'", TextView.class);
    target.tv_count_hour = Utils.findRequiredViewAsType(source, R.id.tv_count_hour, "field 'tv_count_hour'", TextView.class);
    target.tv_count_min = Utils.findRequiredViewAsType(source, R.id.tv_count_min, "field 'tv_count_min'", TextView.class);
    target.tv_count_sec = Utils.findRequiredViewAsType(source, R.id.tv_count_sec, "field 'tv_count_sec'", TextView.class);
    target.llCountDownTime = Utils.findRequiredViewAsType(source, R.id.llCountDownTime, "field 'llCountDownTime'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_Loading, "field 'progressBar'", ProgressBar.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", LinearLayout.class);
    target.img_background = Utils.findRequiredViewAsType(source, R.id.sharing_image_view, "field 'img_background'", ImageView.class);
    // Bound as a plain View, with no type check.
    target.view = Utils.findRequiredView(source, R.id.app_share_contest_view, "field 'view'");
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.app_share_contest_logo_image_view, "field 'logoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharingContestLayout target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; afterwards any SharingContestLayout method that
    // touches them would throw NullPointerException.
    target.rl_title = null;
    target.fl_container = null;
    target.tv_title = null;
    target.llTop200Winners = null;
    target.tv_count_day = null;
    target.tv_count_hour = null;
    target.tv_count_min = null;
    target.tv_count_sec = null;
    target.llCountDownTime = null;
    target.progressBar = null;
    target.rlMain = null;
    target.img_background = null;
    target.view = null;
    target.logoImageView = null;
  }
}
