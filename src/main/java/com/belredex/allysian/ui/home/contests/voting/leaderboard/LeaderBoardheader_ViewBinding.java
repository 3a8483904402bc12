/*
 * Binds the five header views by id to the LeaderBoardheader fields and clears them again on
 * unbind.
 */
package com.belredex.allysian.ui.home.contests.voting.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class LeaderBoardheader_ViewBinding implements Unbinder {
  private LeaderBoardheader target;

  public LeaderBoardheader_ViewBinding(LeaderBoardheader target) {
    // Uses the header itself as the view tree searched for the ids.
    this(target, target);
  }

  public LeaderBoardheader_ViewBinding(LeaderBoardheader target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes binding fail, naming the field in the
    // message.
    target.iv_Large_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Large_Photo, "field 'iv_Large_Photo'", ImageView.class);
    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", CirclePhoto.class);
    target.iv_Vote = Utils.findRequiredViewAsType(source, R.id.iv_Vote, "field 'iv_Vote'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardheader target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Large_Photo = null;
    target.iv_Avatar = null;
    target.iv_Vote = null;
    target.tv_Name = null;
    target.tv_Vote_Count = null;
  }
}
