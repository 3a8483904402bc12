/*
 * Connects a CardDetailsActivity to the views of its layout: the constructor looks up each
 * required view by resource id and stores it in the activity's fields. It also attaches debounced
 * click listeners and one text watcher, which pass taps and typing on to the activity's handler
 * methods. Every view that gets a listener is also kept in a field of this object, so unbind can
 * detach the listener later. The views must already exist when the constructor runs, because each
 * required lookup throws if its id is missing. unbind clears both sides, and a second call throws.
 */
package com.belredex.allysian.ui.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.activitycard.BadgeActivityCardBackgroundLayout;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the activity's views
 * and listeners through a single unbind call.
 */
public class CardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null value here to detect that it
   * has already run.
   */
  private CardDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own ivAvatar field is
   * cleared on its own.
   */
  private View avatarBound;

  private View nameBound;

  private View likeCheckBoxBound;

  private View likeCountBound;

  private View coverBound;

  private View summaryBound;

  private View newCommentBound;

  /**
   * Held so unbind can pass this exact instance to removeTextChangedListener, which removes a
   * watcher only when it gets the same object that was added.
   */
  private TextWatcher newCommentTextWatcher;

  private View postCommentBound;

  private View moreCommentsBound;

  private View linkDetailsBound;

  private View photoOptionBound;

  private View deleteCommentBound;

  private View flagBound;

  private View ctaBound;

  private View minToMaxBound;

  /**
   * This view has no field in the activity, so this is the only reference to it and unbind needs
   * it to detach the listener.
   */
  private View rlLikeCountBound;

  /**
   * Like rlLikeCountBound, this view is bound only for its click handler and has no activity
   * field.
   */
  private View backContainerBound;

  /**
   * Searches from the window's decor view, so every view in the activity's window can be found;
   * setContentView must already have run, or the required lookups throw.
   */
  public CardDetailsActivity_ViewBinding(CardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that all lookups search under; the local view variable is reused for each
   * view that gets a listener, because its reference is copied into a *Bound field before the next
   * lookup.
   */
  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.card_detail_scrollview, "field 'scrollView'", NestedScrollView.class);
    // The description string names the field and the method, and it appears in the exception
    // message if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.card_detail_avatar, "field 'ivAvatar' and method 'onUserAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.card_detail_avatar, "field 'ivAvatar'", ImageView.class);
    avatarBound = view;
    // In ButterKnife every DebouncingOnClickListener shares one enabled flag, which is reset on
    // the next main-loop pass, so a fast second tap on this or any other debounced view in the
    // screen is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    // The name label calls the same handler as the avatar, so tapping either one has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.card_detail_name, "field 'txtName' and method 'onUserAvatarClick'");
    target.txtName = Utils.castView(view, R.id.card_detail_name, "field 'txtName'", AppCompatTextView.class);
    nameBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    // Because this is a checkbox, the framework toggles its checked state before calling this
    // click listener, so onLikeClick sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.card_detail_cbx_like, "field 'cbxLike' and method 'onLikeClick'");
    target.cbxLike = Utils.castView(view, R.id.card_detail_cbx_like, "field 'cbxLike'", AppCompatCheckBox.class);
    likeCheckBoxBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_like_count, "field 'txtLikeCount' and method 'onLikeCountClick'");
    target.txtLikeCount = Utils.castView(view, R.id.card_detail_like_count, "field 'txtLikeCount'", TextView.class);
    likeCountBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_cover, "field 'ivCoverImage' and method 'onImageCoverClick'");
    target.ivCoverImage = Utils.castView(view, R.id.card_detail_cover, "field 'ivCoverImage'", ImageView.class);
    coverBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCoverClick();
      }
    });
    // These two progress bars only need lookup and type checking; they get no listeners and so
    // have no *Bound field.
    target.uploadProgressBar = Utils.findRequiredViewAsType(source, R.id.uploadProgressBar, "field 'uploadProgressBar'", ProgressBar.class);
    target.progressBarImage = Utils.findRequiredViewAsType(source, R.id.progressBarImage, "field 'progressBarImage'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.card_detail_summary, "field 'txtSummary' and method 'onClickCardDetail'");
    target.txtSummary = Utils.castView(view, R.id.card_detail_summary, "field 'txtSummary'", AppCompatTextView.class);
    summaryBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardDetail();
      }
    });
    target.txtActionContent = Utils.findRequiredViewAsType(source, R.id.card_detail_action_text, "field 'txtActionContent'", AppCompatTextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.card_detail_rv_comments, "field 'rvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_detail_new_comment, "field 'edtNewComment' and method 'changeText'");
    target.edtNewComment = Utils.castView(view, R.id.card_detail_new_comment, "field 'edtNewComment'", AppCompatEditText.class);
    newCommentBound = view;
    // Only onTextChanged forwards anything; the other two callbacks are left empty on purpose.
    newCommentTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // p0 is the field's full current text, not only the changed part, and this runs for each
        // edit, including text set from code.
        target.changeText(p0);
      }
    };
    ((TextView) view).addTextChangedListener(newCommentTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnPostComment, "field 'btnPostComment' and method 'onClickPostComment'");
    target.btnPostComment = Utils.castView(view, R.id.btnPostComment, "field 'btnPostComment'", AppCompatTextView.class);
    postCommentBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_more_comments, "field 'txtMoreComment' and method 'onMoreCommentClick'");
    target.txtMoreComment = Utils.castView(view, R.id.card_detail_more_comments, "field 'txtMoreComment'", AppCompatTextView.class);
    moreCommentsBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreCommentClick();
      }
    });
    // BetterViewAnimator is the layout's own view type; castView throws if the view at this id is
    // of any other class.
    target.commentAnimator = Utils.findRequiredViewAsType(source, R.id.card_detail_comments_animator, "field 'commentAnimator'", BetterViewAnimator.class);
    target.ivSummary = Utils.findRequiredViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummary'", ImageView.class);
    target.pbPostComment = Utils.findRequiredViewAsType(source, R.id.card_detail_pb_post_comment, "field 'pbPostComment'", ProgressBar.class);
    target.actionWrapper = Utils.findRequiredViewAsType(source, R.id.card_detail_action, "field 'actionWrapper'", LinearLayout.class);
    target.rvActions = Utils.findRequiredViewAsType(source, R.id.card_detail_rv_actions, "field 'rvActions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_detail_link_details, "field 'txtLinkDetail' and method 'onLinkDetailClick'");
    target.txtLinkDetail = Utils.castView(view, R.id.card_detail_link_details, "field 'txtLinkDetail'", AppCompatTextView.class);
    linkDetailsBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkDetailClick();
      }
    });
    // The photo option, delete-comment and flag icons below are each wired to their own handler,
    // with the same find, cast, store and listen steps as above.
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option, "field 'ivOption' and method 'onPhotoOption'");
    target.ivOption = Utils.castView(view, R.id.card_detail_iv_photo_option, "field 'ivOption'", ImageView.class);
    photoOptionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option_delete_comment, "field 'ivOption_delete_comment' and method 'onDeleteCommentClick'");
    target.ivOption_delete_comment = Utils.castView(view, R.id.card_detail_iv_photo_option_delete_comment, "field 'ivOption_delete_comment'", ImageView.class);
    deleteCommentBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_detail_action_flag, "field 'iv_action_flag' and method 'onFlagCommentClick'");
    target.iv_action_flag = Utils.castView(view, R.id.card_detail_action_flag, "field 'iv_action_flag'", ImageView.class);
    flagBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagCommentClick();
      }
    });
    // The views from here to the YouTube layouts are plain lookups with no handlers.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCTA, "field 'buttonCTA' and method 'onCTADetailClick'");
    target.buttonCTA = Utils.castView(view, R.id.btnCTA, "field 'buttonCTA'", AppCompatButton.class);
    ctaBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTADetailClick();
      }
    });
    target.txtTapAnyIconTitle = Utils.findRequiredViewAsType(source, R.id.txtTapAnyIconTitle, "field 'txtTapAnyIconTitle'", TextView.class);
    // Stored as a plain View with no cast, so any view type at this id is accepted.
    target.separator = Utils.findRequiredView(source, R.id.separatorView, "field 'separator'");
    target.commentsDivider = Utils.findRequiredView(source, R.id.comment_divider, "field 'commentsDivider'");
    target.badgeActivityCardBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.badge_activity_card_layout, "field 'badgeActivityCardBackgroundLayout'", BadgeActivityCardBackgroundLayout.class);
    // Two separate YouTubePlayerView instances are bound from different ids; they are separate
    // objects and must not be mixed up when changing either field.
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", YouTubePlayerView.class);
    target.youtubePlayer = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'youtubePlayer'", YouTubePlayerView.class);
    target.fullscreenLayout = Utils.findRequiredViewAsType(source, R.id.fullscreenLayout, "field 'fullscreenLayout'", FrameLayout.class);
    target.halfScreenLayout = Utils.findRequiredViewAsType(source, R.id.halfScreenLayout, "field 'halfScreenLayout'", LinearLayout.class);
    // Tapping this icon calls minToMax; the full-screen and half-screen layouts bound just above
    // are looked up but not changed here.
    view = Utils.findRequiredView(source, R.id.ivMinToMax, "field 'ivMinToMax' and method 'minToMax'");
    target.ivMinToMax = Utils.castView(view, R.id.ivMinToMax, "field 'ivMinToMax'", ImageView.class);
    minToMaxBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minToMax();
      }
    });
    target.rootCardDetailLayout = Utils.findRequiredViewAsType(source, R.id.root_card_detail_layout, "field 'rootCardDetailLayout'", LinearLayout.class);
    // This container calls the same onLikeClick as the checkbox, but a tap here does not toggle
    // cbxLike itself.
    view = Utils.findRequiredView(source, R.id.rlLikeCount, "method 'onLikeClick'");
    rlLikeCountBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    // The back container is bound for its click only; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.card_detail_back_container, "method 'onBackButtonClick'");
    backContainerBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  /**
   * Releases in two stages: first the activity's view fields, then the listeners through this
   * object's own references, which are the only handles it has on rlLikeCount and the back
   * container.
   */
  @Override
  public void unbind() {
    // Reading into a local and clearing this.target first means a repeated call fails at the check
    // below instead of nulling things twice.
    CardDetailsActivity target = this.target;
    // Calling unbind twice throws here, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any bound view, so code that reads these fields
    // after unbind gets null.
    target.scrollView = null;
    target.ivAvatar = null;
    target.txtName = null;
    target.cbxLike = null;
    target.txtLikeCount = null;
    target.ivCoverImage = null;
    target.uploadProgressBar = null;
    target.progressBarImage = null;
    target.txtSummary = null;
    target.txtActionContent = null;
    target.rvComments = null;
    target.edtNewComment = null;
    target.btnPostComment = null;
    target.txtMoreComment = null;
    target.commentAnimator = null;
    target.ivSummary = null;
    target.pbPostComment = null;
    target.actionWrapper = null;
    target.rvActions = null;
    target.txtLinkDetail = null;
    target.ivOption = null;
    target.ivOption_delete_comment = null;
    target.iv_action_flag = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.buttonCTA = null;
    target.txtTapAnyIconTitle = null;
    target.separator = null;
    target.commentsDivider = null;
    target.badgeActivityCardBackgroundLayout = null;
    target.youtubeView = null;
    target.youtubePlayer = null;
    target.fullscreenLayout = null;
    target.halfScreenLayout = null;
    target.ivMinToMax = null;
    target.rootCardDetailLayout = null;

    // Each listener is an anonymous class that captures the activity, so clearing it removes the
    // path from the view back to the activity.
    avatarBound.setOnClickListener(null);
    avatarBound = null;
    nameBound.setOnClickListener(null);
    nameBound = null;
    likeCheckBoxBound.setOnClickListener(null);
    likeCheckBoxBound = null;
    likeCountBound.setOnClickListener(null);
    likeCountBound = null;
    coverBound.setOnClickListener(null);
    coverBound = null;
    summaryBound.setOnClickListener(null);
    summaryBound = null;
    ((TextView) newCommentBound).removeTextChangedListener(newCommentTextWatcher);
    // The watcher has already been detached just above, using this same instance, so only now can
    // the references be dropped.
    newCommentTextWatcher = null;
    newCommentBound = null;
    postCommentBound.setOnClickListener(null);
    postCommentBound = null;
    moreCommentsBound.setOnClickListener(null);
    moreCommentsBound = null;
    linkDetailsBound.setOnClickListener(null);
    linkDetailsBound = null;
    photoOptionBound.setOnClickListener(null);
    photoOptionBound = null;
    deleteCommentBound.setOnClickListener(null);
    deleteCommentBound = null;
    flagBound.setOnClickListener(null);
    flagBound = null;
    ctaBound.setOnClickListener(null);
    ctaBound = null;
    minToMaxBound.setOnClickListener(null);
    minToMaxBound = null;
    // The last two views have no activity field, so clearing these references is all that is left
    // of them in this binding.
    rlLikeCountBound.setOnClickListener(null);
    rlLikeCountBound = null;
    backContainerBound.setOnClickListener(null);
    backContainerBound = null;
  }
}
