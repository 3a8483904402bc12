/*
 * Binds an activity card layout to an ActivityViewHolder: it fills the holder's view fields and
 * connects taps to its handlers. unbind undoes both steps in the same grouping. Most lookups are
 * required, so a layout missing one of those ids fails at bind time. Four views may be absent: the
 * summary icon, the badge layout, the action icon and the username. For the last three, a listener
 * is attached and the view remembered only when it exists, and unbind checks those three for null
 * before touching them. The binding must be unbound at most once.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;

public class ActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind clears it, and a null value marks the binding as used up.
   */
  private ActivityViewHolder target;

  /**
   * These keep the views that have listeners. Three of them (badge layout, action icon, username)
   * stay null when the layout lacks that view.
   */
  private View txtSummaryView;
  private View ctaView;
  private View cbxLikeCountView;
  private View txtLikesCountView;
  private View ivReportButtonView;
  private View badgeLayoutView;
  private View rlLikeCountView;
  private View ivActionIconView;
  private View txtUsernameView;
  private View rlCommentCountView;

  public ActivityViewHolder_ViewBinding(final ActivityViewHolder target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_card_name_text_view, "field 'nameTextView'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_card_avatar_image_view, "field 'avatarImageView'", ImageView.class);
    // One view acts both as the description field and as the tap target for onSummaryClick.
    view = Utils.findRequiredView(source, R.id.activity_card_summary_text_view, "field 'txtDescription' and method 'onSummaryClick'");
    target.txtDescription = Utils.castView(view, R.id.activity_card_summary_text_view, "field 'txtDescription'", TextView.class);
    txtSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSummaryClick();
      }
    });
    // The call-to-action view is cast to the app's AutoResizeTextView, so the layout must declare
    // that type at this id or the cast fails.
    view = Utils.findRequiredView(source, R.id.activity_card_cta_text_view, "field 'ctaButton' and method 'onCTAButtonClick'");
    target.ctaButton = Utils.castView(view, R.id.activity_card_cta_text_view, "field 'ctaButton'", AutoResizeTextView.class);
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTAButtonClick();
      }
    });
    // Optional: the field is null for layouts without a summary icon, so the holder must check it
    // before use.
    target.ivSummaryIcon = Utils.findOptionalViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummaryIcon'", ImageView.class);
    // The like checkbox is both a field and a tap target, and it shares onLikeButtonClick with the
    // like row bound further down.
    view = Utils.findRequiredView(source, R.id.cbxLikeCount, "field 'cbxLikeCount' and method 'onLikeButtonClick'");
    target.cbxLikeCount = Utils.castView(view, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
    cbxLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButtonClick();
      }
    });
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtLikesCount, "method 'onLikesCountClick'");
    target.txtLikesCount = Utils.castView(view, R.id.txtLikesCount, "field 'txtLikesCount'", TextView.class);
    txtLikesCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikesCountClick();
      }
    });
    target.ivActionCover = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivReportButton, "method 'onReportButtonClick'");
    target.ivReportButton = Utils.castView(view, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    ivReportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportButtonClick();
      }
    });
    target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
    // Plain findViewById is used here, so a missing badge layout does not fail the bind. Only a
    // view that is actually found gets the badgeViewClicked listener and is kept for unbind.
    view = source.findViewById(R.id.badge_activity_card_layout);
    target.badgeActivityCardBackgroundLayout = Utils.castView(view, R.id.badge_activity_card_layout, "field 'badgeActivityCardBackgroundLayout'", BadgeActivityCardBackgroundLayout.class);
    if (view != null) {
      badgeLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.badgeViewClicked();
        }
      });
    }
    target.commentCaptionTitle = Utils.findRequiredViewAsType(source, R.id.commentCaptionTitle, "field 'commentCaptionTitle'", TextView.class);
    target.commentCaptionText = Utils.findRequiredViewAsType(source, R.id.commentCaptionText, "field 'commentCaptionText'", TextView.class);
    target.commentCaptionLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionLast, "field 'commentCaptionLast'", TextView.class);
    target.commentCaptionTextLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionTextLast, "field 'commentCaptionTextLast'", TextView.class);
    target.loadComments = Utils.findRequiredViewAsType(source, R.id.loadComments, "field 'loadComments'", TextView.class);
    target.cardCommentLayout = Utils.findRequiredViewAsType(source, R.id.card_comment_layout, "field 'cardCommentLayout'", LinearLayout.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    // This player type comes from the app's own live-stream package. It is not the library player
    // class used by the item binding.
    target.youtube_player_list = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtube_player_list'", YoutubePlayerView.class);
    target.youtubeMinMax = Utils.findRequiredViewAsType(source, R.id.ivMinMax, "field 'youtubeMinMax'", ImageView.class);
    target.youtubeMuteUnmute = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute, "field 'youtubeMuteUnmute'", ImageView.class);
    target.rel_youtube_parent = Utils.findRequiredViewAsType(source, R.id.rel_youtube_parent, "field 'rel_youtube_parent'", RelativeLayout.class);
    // The like row has no holder field and only forwards taps to the same handler as the checkbox.
    view = Utils.findRequiredView(source, R.id.rlLikeCount, "method 'onLikeButtonClick'");
    rlLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButtonClick();
      }
    });
    // The action icon and the username are looked up without failing. Each gets onAvatarUserClick
    // only if present, so the same layout can omit one or both.
    view = source.findViewById(R.id.ivActionIcon);
    if (view != null) {
      ivActionIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAvatarUserClick();
        }
      });
    }
    // Same optional pattern as the action icon, and it routes to the same avatar handler.
    view = source.findViewById(R.id.txtUsername);
    if (view != null) {
      txtUsernameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAvatarUserClick();
        }
      });
    }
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
    ActivityViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise dereference listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every holder field set in the constructor is cleared, including ones that may already be
    // null.
    target.nameTextView = null;
    target.avatarImageView = null;
    target.txtDescription = null;
    target.ctaButton = null;
    target.ivSummaryIcon = null;
    target.cbxLikeCount = null;
    target.txtCommentCount = null;
    target.txtLikesCount = null;
    target.ivActionCover = null;
    target.ivReportButton = null;
    target.commentCounter = null;
    target.badgeActivityCardBackgroundLayout = null;
    target.commentCaptionTitle = null;
    target.commentCaptionText = null;
    target.commentCaptionLast = null;
    target.commentCaptionTextLast = null;
    target.loadComments = null;
    target.cardCommentLayout = null;
    target.rel_bg = null;
    target.youtube_player_list = null;
    target.youtubeMinMax = null;
    target.youtubeMuteUnmute = null;
    target.rel_youtube_parent = null;

    // These views came from required lookups, so they are detached without a null check.
    txtSummaryView.setOnClickListener(null);
    txtSummaryView = null;
    ctaView.setOnClickListener(null);
    ctaView = null;
    cbxLikeCountView.setOnClickListener(null);
    cbxLikeCountView = null;
    txtLikesCountView.setOnClickListener(null);
    txtLikesCountView = null;
    ivReportButtonView.setOnClickListener(null);
    ivReportButtonView = null;
    // The null check matches the conditional binding: a layout without the badge never stored a
    // view here.
    if (badgeLayoutView != null) {
      badgeLayoutView.setOnClickListener(null);
      badgeLayoutView = null;
    }
    rlLikeCountView.setOnClickListener(null);
    rlLikeCountView = null;
    // Same reasoning as the badge: the action icon and username are only remembered when found.
    if (ivActionIconView != null) {
      ivActionIconView.setOnClickListener(null);
      ivActionIconView = null;
    }
    if (txtUsernameView != null) {
      txtUsernameView.setOnClickListener(null);
      txtUsernameView = null;
    }
    // The comment row is required, so its listener is cleared unconditionally.
    rlCommentCountView.setOnClickListener(null);
    rlCommentCountView = null;
  }
}
