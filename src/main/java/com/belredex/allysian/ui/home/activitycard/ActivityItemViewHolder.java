/*
 * List row for an activity item. It shows a circular cover image, the like state and counts, the
 * comment count and a report button, and sends taps to the sticky-header listener or to Navigator.
 * bindData stores the item and its liked flag, and the click handlers read both when tapped. A
 * like tap flips the checkbox, reports the new state and then restores the bound state. The shown
 * state therefore changes only when the item is bound again.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import timber.log.Timber;

class ActivityItemViewHolder extends StickyItemViewHolder<ActivityItem> {
  @BindView(R.id.ivBackgroundCover)
  ImageView ivActionCover;
  @BindView(R.id.cbxLikeCount)
  AppCompatCheckBox cbxLikeCount;
  @BindView(R.id.txtLikesCount)
  TextView txtLikesCount;
  @BindView(R.id.txtCommentCount)
  TextView txtCommentCount;
  @BindView(R.id.youtube_player_list)
  YouTubePlayerView tubePlayerView;
  @BindView(R.id.ivReportButton)
  ImageView ivReportButton;

  private ActivityItem activityItem;
  private StickyHeaderHomeAdapter.Listener listener;
  /**
   * Liked state of the bound item. onLikeButtonClick puts the checkbox back to this after
   * reporting.
   */
  private boolean isLike = false;

  ActivityItemViewHolder(View itemView, StickyHeaderHomeAdapter.Listener listener) {
    super(itemView);
    this.listener = listener;
    // Set once in the constructor because it does not depend on the item. The comment icon is the
    // left compound drawable of the comment count.
    Drawable endIcon =
        AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_comment);
    if (txtCommentCount != null) {
      txtCommentCount.setCompoundDrawablesWithIntrinsicBounds(endIcon, null, null, null);
    }
  }

  @Override
  public void bindData(ActivityItem item) {
    Resources res = itemView.getResources();
    activityItem = item;

    Context context = itemView.getContext();
    if (cbxLikeCount != null) {
      // userLiked above zero means liked: 0 leaves the box unchecked and 2 checks it.
      cbxLikeCount.setChecked(item.userLiked > 0);
    }
    isLike = (item.userLiked > 0);
    if (txtLikesCount != null) {
      // The likes count is formatted into the string resource, while the checkbox label below
      // shows the bare number.
      txtLikesCount.setText(
          res.getString(R.string.recognition_wall_activity_card_number_of_likes, item.likes));
    }
    cbxLikeCount.setText(String.valueOf(item.likes));
    if (txtCommentCount != null) {
      txtCommentCount.setText(String.valueOf(item.commentCount));
    }

    // The report button is shown only when highlight equals "user". A null or empty highlight
    // leaves its visibility unchanged.
    if (!TextUtils.isEmpty(item.highlight) && ivReportButton != null) {
      if (item.highlight.equals("user")) {
        ivReportButton.setVisibility(View.VISIBLE);
      } else {
        ivReportButton.setVisibility(View.GONE);
      }
    }

    // Uses image_name_large when it is non-empty, otherwise image_name; both are resolved under
    // image_path.
    final Uri uri = AWSUtils.getUri(item.image_path, item.image_name);
    Uri urImage = uri;

    if (!TextUtils.isEmpty(item.image_name_large)) {
      urImage = AWSUtils.getUri(item.image_path, item.image_name_large);
    }

    Timber.d(urImage.toString());

    // The placeholder shows during loading and on error. centerCrop is applied first, then the
    // circle crop.
    Glide.with(context)
        .load(urImage)
        .apply(
            new RequestOptions()
                .placeholder(R.drawable.bg_white_place_holder_radius)
                .centerCrop()
                .error(R.drawable.bg_white_place_holder_radius)
                .apply(RequestOptions.circleCropTransform()))
        .into(ivActionCover);
  }

  @Override
  public void bindEvent() {
    itemView.setOnClickListener(v -> Navigator.openActivityCardDetail(itemView.getContext(), activityItem));
  }

  @OnClick({R.id.rlLikeCount, R.id.cbxLikeCount})
  void onLikeButtonClick() {
    if (cbxLikeCount != null && listener != null && activityItem != null) {
      // The liker is the current signed-in user, read from UserDBEntity.
      String userId = UserDBEntity.get().user_id;
      // Example: bound as liked (checked), a tap unchecks it, the listener gets false, and the box
      // is set back to checked.
      cbxLikeCount.setChecked(!cbxLikeCount.isChecked());
      listener.onLikeClick(userId, activityItem.activityId, cbxLikeCount.isChecked());
      cbxLikeCount.setChecked(isLike);
    }
  }

  /**
   * Does nothing without a listener, a bound item or at least one user.
   */
  @OnClick({R.id.txtUsername, R.id.ivActionIcon})
  void onAvatarUserClick() {
    if (listener != null && activityItem != null
        && activityItem.users != null && activityItem.users.size() > 0) {
      UserEntity user = activityItem.users.get(0);
      listener.onUserAvatarClick(user);
    }
  }

  @OnClick(R.id.rlCommentCount)
  void onCommentButtonClick() {
    // Opens the same detail screen as a row tap, but positioned at the comments.
    Navigator.openActivityCardDetailToComment(itemView.getContext(), activityItem);
  }

  @OnClick(R.id.txtLikesCount)
  void onLikesCountClick() {
    if (activityItem.users != null && !activityItem.users.isEmpty()) {
      // Passes the item's first user's id, not the current user's.
      String userId = activityItem.users.get(0).user_id;
      Navigator.openLikerActivity(itemView.getContext(), userId, activityItem.activityId);
    }
  }

  @OnClick(R.id.ivReportButton)
  void onReportButtonClick() {
    if (listener != null && activityItem != null) {
      // The report is sent with the current user's id and the activity id.
      String userId = UserDBEntity.get().user_id;
      listener.onReportButtonClick(userId, activityItem.activityId);
    }
  }
}
