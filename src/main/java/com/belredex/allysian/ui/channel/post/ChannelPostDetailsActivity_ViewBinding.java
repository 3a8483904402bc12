/*
 * Connects ChannelPostDetailsActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches click handlers that forward to the
 * activity's methods, and unbind() reverses all of it. The binding keeps its own reference to each
 * view that got a listener, including back and btnShare, for which the activity has no field, so
 * that unbind() can detach those listeners later. Construction must come first, and unbind() may
 * run only once; a second call throws.
 */
package com.belredex.allysian.ui.channel.post;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelPostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a repeated unbind()
   * is detected.
   */
  private ChannelPostDetailsActivity target;

  /**
   * Each of these members keeps one view that received a click listener so unbind() can remove it;
   * nothing else in the class reads them.
   */
  private View imgAvatarView;

  private View tvAuthorNameView;

  private View btnAddCommentView;

  private View btnLikeView;

  private View backView;

  private View btnShareView;

  private View tvViewAllCommentView;

  private View btnSeePreviousCommentsView;

  private View imgCoverView;

  private View ivStarAllView;

  @UiThread
  public ChannelPostDetailsActivity_ViewBinding(ChannelPostDetailsActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is in place; a missing id makes the lookups throw IllegalStateException with the quoted
    // field description.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. findRequiredView throws when the id is absent and castView throws
   * when the view has a different class, so the layout must contain all of these ids with matching
   * widget types.
   */
  @UiThread
  public ChannelPostDetailsActivity_ViewBinding(final ChannelPostDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener before the view is copied into
    // its own member.
    View view;
    target.imgAuthor = Utils.findRequiredViewAsType(source, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClickAvatar'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, and that gate is shared by every such listener, so a fast double tap calls
    // onClickAvatar() once. The listener captures target, which keeps the activity reachable from
    // the view until unbind() clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuthorName, "field 'tvAuthorName' and method 'onClickAuthor'");
    target.tvAuthorName = Utils.castView(view, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    tvAuthorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuthor();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", LinearLayout.class);
    // btnLike is cast to ImageButton, so the layout must use that class or a subclass under this
    // id.
    view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'like'");
    target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikedNumber, "field 'tvLikedNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
    target.tvSharedNumber = Utils.findRequiredViewAsType(source, R.id.tvSharedNumber, "field 'tvSharedNumber'", TextView.class);
    target.layoutCommentsContainer = Utils.findRequiredViewAsType(source, R.id.layoutCommentsContainer, "field 'layoutCommentsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments' and method 'seePreviousComments'");
    target.btnSeePreviousComments = Utils.castView(view, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments'", Button.class);
    btnSeePreviousCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seePreviousComments();
      }
    });
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCover, "field 'imgCover' and method 'viewImage'");
    target.imgCover = Utils.castView(view, R.id.imgCover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'addComment'");
    target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
    btnAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComment();
      }
    });
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    target.layoutImageAndAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.layoutImageAndAuthorAvatar, "field 'layoutImageAndAuthorAvatar'", FrameLayout.class);
    // The field scrollView is filled from R.id.scrollMain, and progressBar below from
    // R.id.pb_chanel_post_details; a renamed id in the layout must be matched here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollMain, "field 'scrollView'", ScrollView.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.rootContainer, "field 'rootContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_chanel_post_details, "field 'progressBar'", ProgressBar.class);
    // back, btnShare, tvViewAllComment and ivStarAll are bound only for their clicks. The activity
    // gets no field for them, and the binding's own member is the only reference kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'share'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewAllComment, "method 'viewAllComments'");
    tvViewAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllComments();
      }
    });
    // A tap on ivStarAll calls backToChannel().
    view = Utils.findRequiredView(source, R.id.ivStarAll, "method 'backToChannel'");
    ivStarAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToChannel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call hits the null check and
    // throws instead of touching the activity again.
    ChannelPostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds the views after
    // unbinding.
    target.imgAuthor = null;
    target.imgAvatar = null;
    target.tvAuthorName = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.tvImageTitle = null;
    target.addView = null;
    target.btnLike = null;
    target.tvLikedNumber = null;
    target.tvCommentNumber = null;
    target.tvSharedNumber = null;
    target.layoutCommentsContainer = null;
    target.btnSeePreviousComments = null;
    target.tvNoComments = null;
    target.imgCover = null;
    target.btnAddComment = null;
    target.layoutImage = null;
    target.layoutImageAndAuthorAvatar = null;
    target.scrollView = null;
    target.rootContainer = null;
    target.progressBar = null;

    // Removing each listener drops the view's link to the anonymous listener and, through it, to
    // the activity; clearing the member then releases the view from this binding.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvAuthorNameView.setOnClickListener(null);
    tvAuthorNameView = null;
    btnAddCommentView.setOnClickListener(null);
    btnAddCommentView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    tvViewAllCommentView.setOnClickListener(null);
    tvViewAllCommentView = null;
    btnSeePreviousCommentsView.setOnClickListener(null);
    btnSeePreviousCommentsView = null;
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    ivStarAllView.setOnClickListener(null);
    ivStarAllView = null;
  }
}
