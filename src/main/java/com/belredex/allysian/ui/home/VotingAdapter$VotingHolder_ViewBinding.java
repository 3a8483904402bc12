/*
 * Binds each view field of a VotingAdapter.VotingHolder to its child in the card's view when
 * constructed, and clears them all in unbind. Each lookup uses ButterKnife's
 * Utils.findRequiredView or findRequiredViewAsType, which throw with the quoted field name if the
 * id is missing or the view has another type. The card layout must therefore contain all eighteen
 * ids. unbind may run only once per binding, because a second call throws.
 */
package com.belredex.allysian.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.contests.voting.ChildVotingContestLayout;

public class VotingAdapter$VotingHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private VotingAdapter.VotingHolder target;

  public VotingAdapter$VotingHolder_ViewBinding(VotingAdapter.VotingHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout without one of these ids fails at holder creation
    // rather than later in bind.
    target.fl_Last_Winner = Utils.findRequiredViewAsType(source, R.id.fl_Last_Winner, "field 'fl_Last_Winner'", FrameLayout.class);
    target.iv_Last_Winner_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Last_Winner_Avatar, "field 'iv_Last_Winner_Avatar'", ImageView.class);
    target.tv_Last_Title = Utils.findRequiredViewAsType(source, R.id.tv_Last_Title, "field 'tv_Last_Title'", TextView.class);
    target.tv_Current_Title = Utils.findRequiredViewAsType(source, R.id.tv_Current_Title, "field 'tv_Current_Title'", TextView.class);
    target.llChildSelfieWinner = Utils.findRequiredViewAsType(source, R.id.llChildSelfieWinner, "field 'llChildSelfieWinner'", ChildVotingContestLayout.class);
    target.llChildSelfieLeader = Utils.findRequiredViewAsType(source, R.id.llChildSelfieLeader, "field 'llChildSelfieLeader'", ChildVotingContestLayout.class);
    // divider and shadowView are declared as plain View, so they need no type cast and use
    // findRequiredView.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.fl_Current_Leader = Utils.findRequiredViewAsType(source, R.id.fl_Current_Leader, "field 'fl_Current_Leader'", FrameLayout.class);
    target.iv_Leader_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Leader_Avatar, "field 'iv_Leader_Avatar'", ImageView.class);
    target.txt_selfie_contest_title = Utils.findRequiredViewAsType(source, R.id.txt_selfie_contest_title, "field 'txt_selfie_contest_title'", TextView.class);
    // The field is named shadowView but is bound to the id voting_home_shadow. The error text
    // names the field, not the id.
    target.shadowView = Utils.findRequiredView(source, R.id.voting_home_shadow, "field 'shadowView'");
    target.ll_Submit_Photo = Utils.findRequiredViewAsType(source, R.id.ll_Submit_Photo, "field 'll_Submit_Photo'", LinearLayout.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.llTopBar, "field 'llTopBar'", LinearLayout.class);
    target.tv_Submit_Photo = Utils.findRequiredViewAsType(source, R.id.tv_Submit_Photo, "field 'tv_Submit_Photo'", TextView.class);
    target.iv_Orange_Trophy = Utils.findRequiredViewAsType(source, R.id.iv_Orange_Trophy, "field 'iv_Orange_Trophy'", ImageView.class);
    target.ll_Be_First_Winner = Utils.findRequiredViewAsType(source, R.id.ll_Be_First_Winner, "field 'll_Be_First_Winner'", LinearLayout.class);
    target.tv_Be_First_Winner = Utils.findRequiredViewAsType(source, R.id.tv_Be_First_Winner, "field 'tv_Be_First_Winner'", TextView.class);
    target.iv_Orange_Camera = Utils.findRequiredViewAsType(source, R.id.iv_Orange_Camera, "field 'iv_Orange_Camera'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the holder into a local before clearing this.target, so the nulling below still has a
    // holder to act on.
    VotingAdapter.VotingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen view references so the holder stops holding the card's child views after
    // unbinding.
    target.fl_Last_Winner = null;
    target.iv_Last_Winner_Avatar = null;
    target.tv_Last_Title = null;
    target.tv_Current_Title = null;
    target.llChildSelfieWinner = null;
    target.llChildSelfieLeader = null;
    target.divider = null;
    target.fl_Current_Leader = null;
    target.iv_Leader_Avatar = null;
    target.txt_selfie_contest_title = null;
    target.shadowView = null;
    target.ll_Submit_Photo = null;
    target.llTopBar = null;
    target.tv_Submit_Photo = null;
    target.iv_Orange_Trophy = null;
    target.ll_Be_First_Winner = null;
    target.tv_Be_First_Winner = null;
    target.iv_Orange_Camera = null;
  }
}
