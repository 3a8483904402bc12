/*
 * ButterKnife binding for PodiumView: looks up the three podium image views and three shadow views
 * under a source view, assigns them to the target's fields, and unbind nulls them again.
 */
package com.belredex.allysian.ui.rankings.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class PodiumView_ViewBinding implements Unbinder {
  private PodiumView target;

  /**
   * Uses the podium view itself as the search root.
   */
  public PodiumView_ViewBinding(PodiumView target) {
    this(target, target);
  }

  /**
   * Each lookup is required, so a layout missing any of these ids throws instead of leaving a
   * field null.
   */
  public PodiumView_ViewBinding(PodiumView target, View source) {
    this.target = target;

    target.firstPlaceIv = Utils.findRequiredViewAsType(source, R.id.podium_first_place_iv, "field 'firstPlaceIv'", ImageView.class);
    target.secondPlaceIv = Utils.findRequiredViewAsType(source, R.id.podium_second_place_iv, "field 'secondPlaceIv'", ImageView.class);
    target.thirdPlaceIv = Utils.findRequiredViewAsType(source, R.id.podium_third_place_iv, "field 'thirdPlaceIv'", ImageView.class);
    target.firstShadow = Utils.findRequiredView(source, R.id.podium_view_first_shadow, "field 'firstShadow'");
    target.secondShadow = Utils.findRequiredView(source, R.id.podium_view_second_shadow, "field 'secondShadow'");
    target.thirdShadow = Utils.findRequiredView(source, R.id.podium_view_third_shadow, "field 'thirdShadow'");
  }

  @Override
  public void unbind() {
    PodiumView target = this.target;
    // A second unbind call throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPlaceIv = null;
    target.secondPlaceIv = null;
    target.thirdPlaceIv = null;
    target.firstShadow = null;
    target.secondShadow = null;
    target.thirdShadow = null;
  }
}
