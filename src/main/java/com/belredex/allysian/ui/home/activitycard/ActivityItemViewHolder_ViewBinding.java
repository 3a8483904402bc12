/*
 * Binds an inflated activity item layout to an ActivityItemViewHolder and routes taps to the
 * holder's handler methods, and unbind later reverses this. The constructor looks up each view by
 * id. It stores some views in the holder's fields and keeps every view that has a click listener
 * in a private field of this class, so unbind can detach that listener. Optional lookups may leave
 * a holder field null, while required lookups fail at bind time if the layout lacks the id. unbind
 * may run only once per binding.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ActivityItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private ActivityItemViewHolder target;

  /**
   * Each of these seven views gets a listener and comes from a required lookup, so all are
   * non-null until unbind runs.
   */
  private View cbxLikeCountView;
  private View txtLikesCountView;
  private View ivReportButtonView;
  private View rlLikeCountView;
  private View ivActionIconView;
  private View txtUsernameView;
  private View rlCommentCountView;

  public ActivityItemViewHolder_ViewBinding(final ActivityItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the layout has no background cover, the field stays null and the view
    // gets no listener.
    target.ivActionCover = Utils.findOptionalViewAsType(source, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cbxLikeCount, "method 'onLikeButtonClick'");
    target.cbxLikeCount = Utils.castView(view, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
    cbxLikeCountView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so the handler runs at most
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButtonClick();
      }
    });
    // Optional, like the cover and the player view, so code using these three fields must allow
    // for null.
    target.txtCommentCount = Utils.findOptionalViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtLikesCount, "method 'onLikesCountClick'");
    target.txtLikesCount = Utils.castView(view, R.id.txtLikesCount, "field 'txtLikesCount'", TextView.class);
    txtLikesCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikesCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReportButton, "method 'onReportButtonClick'");
    target.ivReportButton = Utils.castView(view, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    ivReportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClick();
      }
    });
    target.tubePlayerView = Utils.findOptionalViewAsType(source, R.id.youtube_player_list, "field 'tubePlayerView'", YouTubePlayerView.class);
    // The like row and the like checkbox both call onLikeButtonClick, so a tap on either area
    // gives the same action. The row has no holder field and is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.rlLikeCount, "method 'onLikeButtonClick'");
    rlLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButtonClick();
      }
    });
    // The action icon and the username both open the user through onAvatarUserClick.
    view = Utils.findRequiredView(source, R.id.ivActionIcon, "method 'onAvatarUserClick'");
    ivActionIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUsername, "method 'onAvatarUserClick'");
    txtUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCommentCount, "method 'onCommentButtonClick'");
    rlCommentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields keeps the holder from holding detached views after unbind.
    target.ivActionCover = null;
    target.cbxLikeCount = null;
    target.txtCommentCount = null;
    target.txtLikesCount = null;
    target.ivReportButton = null;
    target.tubePlayerView = null;

    // No null checks are needed here, because each of these views came from a required lookup in
    // the constructor.
    cbxLikeCountView.setOnClickListener(null);
    cbxLikeCountView = null;
    txtLikesCountView.setOnClickListener(null);
    txtLikesCountView = null;
    ivReportButtonView.setOnClickListener(null);
    ivReportButtonView = null;
    rlLikeCountView.setOnClickListener(null);
    rlLikeCountView = null;
    ivActionIconView.setOnClickListener(null);
    ivActionIconView = null;
    txtUsernameView.setOnClickListener(null);
    txtUsernameView = null;
    rlCommentCountView.setOnClickListener(null);
    rlCommentCountView = null;
  }
}
