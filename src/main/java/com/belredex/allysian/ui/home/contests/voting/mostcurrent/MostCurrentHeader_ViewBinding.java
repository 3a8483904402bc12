/*
 * Binds the header's five child views by id onto its fields, and clears them all again in unbind.
 * unbind may be called only once per binding.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class MostCurrentHeader_ViewBinding implements Unbinder {
  private MostCurrentHeader target;

  public MostCurrentHeader_ViewBinding(MostCurrentHeader target) {
    // With one argument the header itself is the root that is searched, which suits a custom view
    // binding its own children after inflation.
    this(target, target);
  }

  public MostCurrentHeader_ViewBinding(MostCurrentHeader target, View source) {
    this.target = target;

    target.iv_Large_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Large_Photo, "field 'iv_Large_Photo'", ImageView.class);
    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", CirclePhoto.class);
    target.iv_Vote = Utils.findRequiredViewAsType(source, R.id.iv_Vote, "field 'iv_Vote'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'", TextView.class);
  }

  @Override
  public void unbind() {
    MostCurrentHeader target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Large_Photo = null;
    target.iv_Avatar = null;
    target.iv_Vote = null;
    target.tv_Name = null;
    target.tv_Vote_Count = null;
  }
}
