/*
 * Binds seven leaderboard row views from the item view to LeaderBoardHolder fields by resource id,
 * then nulls them on unbind. Every lookup is required and typed, so the row layout must hold each
 * id with a matching view class, including a CirclePhoto for the avatar.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class LeaderBoardHolder_ViewBinding implements Unbinder {
  private LeaderBoardHolder target;

  /**
   * source is the row view; there is no one-argument form here because the holder is not itself a
   * view.
   */
  public LeaderBoardHolder_ViewBinding(LeaderBoardHolder target, View source) {
    this.target = target;

    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'iv_Avatar'", CirclePhoto.class);
    target.imageWinnerTrophy = Utils.findRequiredViewAsType(source, R.id.image_trophy_winner, "field 'imageWinnerTrophy'", ImageView.class);
    target.txtUserPlace = Utils.findRequiredViewAsType(source, R.id.txtUserPlace, "field 'txtUserPlace'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'txtName'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'txtCountry'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    target.txtActionShare = Utils.findRequiredViewAsType(source, R.id.txtActionShare, "field 'txtActionShare'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Avatar = null;
    target.imageWinnerTrophy = null;
    target.txtUserPlace = null;
    target.txtName = null;
    target.txtCountry = null;
    target.txtPoint = null;
    target.txtActionShare = null;
  }
}
