/*
 * ButterKnife binding for AppSharingHeader. The constructor resolves each required child by id,
 * casts it, and assigns it to the header's fields. unbind sets those fields back to null and can
 * run only once per binding. Each lookup passes a field description that appears in the error
 * raised when the id is missing or has the wrong type.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AppSharingHeader_ViewBinding implements Unbinder {
  /**
   * Holds the bound header until unbind; null afterwards marks the binding as cleared.
   */
  private AppSharingHeader target;

  /**
   * The header is also the view tree searched for children. This is the form used when the header
   * binds itself in onFinishInflate.
   */
  public AppSharingHeader_ViewBinding(AppSharingHeader target) {
    this(target, target);
  }

  public AppSharingHeader_ViewBinding(AppSharingHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view is not of the given class. A layout missing any of these ids
    // therefore fails at inflation.
    target.layoutCountContainer = Utils.findRequiredViewAsType(source, R.id.layoutCountDown, "field 'layoutCountContainer'", CountDownTimerLayout.class);
    target.imgContestBannerAppSharing = Utils.findRequiredViewAsType(source, R.id.img_contest_banner_app_sharing, "field 'imgContestBannerAppSharing'", ImageView.class);
    target.txtPrizeDescription = Utils.findRequiredViewAsType(source, R.id.txt_prize_descriptions, "field 'txtPrizeDescription'", TextView.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
    target.layoutShareAction = Utils.findRequiredViewAsType(source, R.id.ll_share_action, "field 'layoutShareAction'", LinearLayout.class);
    target.txt_term = Utils.findRequiredViewAsType(source, R.id.txt_term_conditions, "field 'txt_term'", TextView.class);
    // The untyped lookup is used where the field is declared as plain View, so no cast check
    // applies.
    target.leaderBoardView = Utils.findRequiredView(source, R.id.app_share_contest_leader_board_view, "field 'leaderBoardView'");
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.app_share_contest_photo_leader_image_view, "field 'photoImageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.app_sharing_contest_message_text_view, "field 'messageTextView'", TextView.class);
    target.winnerTextView = Utils.findRequiredViewAsType(source, R.id.app_sharing_contest_winner_text_view, "field 'winnerTextView'", TextView.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.app_share_contest_close_layout, "field 'closeLayout'", LinearLayout.class);
    target.leaderBoardTextView = Utils.findRequiredViewAsType(source, R.id.app_share_contest_leader_board_message_text_view, "field 'leaderBoardTextView'", TextView.class);
    target.totalWinnerView = Utils.findRequiredView(source, R.id.app_share_contest_total_winner, "field 'totalWinnerView'");
    target.photoAndActionView = Utils.findRequiredView(source, R.id.app_share_contest_photo_and_action_view, "field 'photoAndActionView'");
  }

  @Override
  public void unbind() {
    AppSharingHeader target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a reentrant unbind also hits the check above.
    this.target = null;

    target.layoutCountContainer = null;
    target.imgContestBannerAppSharing = null;
    target.txtPrizeDescription = null;
    target.flShare = null;
    target.layoutShareAction = null;
    target.txt_term = null;
    target.leaderBoardView = null;
    target.photoImageView = null;
    target.messageTextView = null;
    target.winnerTextView = null;
    target.closeLayout = null;
    target.leaderBoardTextView = null;
    target.totalWinnerView = null;
    target.photoAndActionView = null;
  }
}
