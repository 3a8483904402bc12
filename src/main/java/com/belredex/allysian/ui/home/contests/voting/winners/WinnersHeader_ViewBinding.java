/*
 * Connects WinnersHeader's seven view fields to the child views with matching ids and clears them
 * again on unbind. The constructor looks up each view under source and casts it, failing with the
 * quoted field name when a view is absent or of another type. unbind nulls the fields and may run
 * only once.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class WinnersHeader_ViewBinding implements Unbinder {
  private WinnersHeader target;

  public WinnersHeader_ViewBinding(WinnersHeader target) {
    // Uses the header itself as the root when searching for its children.
    this(target, target);
  }

  public WinnersHeader_ViewBinding(WinnersHeader target, View source) {
    this.target = target;

    target.iv_Large_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Large_Photo, "field 'iv_Large_Photo'", ImageView.class);
    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", CirclePhoto.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Recent_Winners = Utils.findRequiredViewAsType(source, R.id.tv_Recent_Winners, "field 'tv_Recent_Winners'", TextView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tvWinners, "field 'tvWinners'", TextView.class);
    target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'", TextView.class);
    target.ln_winner_title = Utils.findRequiredViewAsType(source, R.id.ln_winner_title, "field 'ln_winner_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WinnersHeader target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Large_Photo = null;
    target.iv_Avatar = null;
    target.tv_Name = null;
    target.tv_Recent_Winners = null;
    target.tvWinners = null;
    target.tv_Vote_Count = null;
    target.ln_winner_title = null;
  }
}
