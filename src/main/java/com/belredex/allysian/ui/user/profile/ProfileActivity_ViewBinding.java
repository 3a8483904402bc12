/*
 * Butter Knife view binding for ProfileActivity. The constructor copies the profile list, view
 * animator, swipe refresh layout, header images and texts, progress bar and app bar views from the
 * layout into the activity's fields. It also connects the back arrow, edit button and avatar to
 * onClickArrow, onClickEdit and onImageCoverClick. unbind clears every field and detaches the
 * three click listeners, so the views no longer reference the activity. Every lookup is required,
 * so binding fails on a layout that lacks any of these ids or holds a view of a different type.
 */
package com.belredex.allysian.ui.user.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.utils.ScrollFeedbackRecyclerView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f0a08e6;

  private View view7f0a08ea;

  private View view7f0a08e4;

  /**
   * Uses the window's decor view, so setContentView must have been called before binding.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", ScrollFeedbackRecyclerView.class);
    target.profileAnimator = Utils.findRequiredViewAsType(source, R.id.profileAnimator, "field 'profileAnimator'", BetterViewAnimator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The back arrow is both a field and a click target. findRequiredView fetches it once,
    // castView checks that it is an ImageView, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.user_details_back, "field 'ivBackArrow' and method 'onClickArrow'");
    target.ivBackArrow = Utils.castView(view, R.id.user_details_back, "field 'ivBackArrow'", ImageView.class);
    view7f0a08e6 = view;
    // Debouncing suppresses rapid repeat taps before onClickArrow runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrow();
      }
    });
    // The edit control is bound as an ImageView, so the layout's view with this id must be one.
    view = Utils.findRequiredView(source, R.id.user_details_edit, "field 'txtEdit' and method 'onClickEdit'");
    target.txtEdit = Utils.castView(view, R.id.user_details_edit, "field 'txtEdit'", ImageView.class);
    view7f0a08ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // A tap on the avatar calls onImageCoverClick, and the same view is also kept as ivAvatar.
    view = Utils.findRequiredView(source, R.id.user_details_avatar, "field 'ivAvatar' and method 'onImageCoverClick'");
    target.ivAvatar = Utils.castView(view, R.id.user_details_avatar, "field 'ivAvatar'", ImageView.class);
    view7f0a08e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCoverClick();
      }
    });
    // The remaining views are only looked up and type-checked; none of them gets a listener here.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.user_details_avatar_background, "field 'ivBackground'", ImageView.class);
    target.ivBlocked = Utils.findRequiredViewAsType(source, R.id.ivBlocked, "field 'ivBlocked'", ImageView.class);
    target.flProfileContent = Utils.findRequiredViewAsType(source, R.id.flProfileContent, "field 'flProfileContent'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.profile_progressbar, "field 'progressBar'", ProgressBar.class);
    target.flProfileAvatar = Utils.findRequiredViewAsType(source, R.id.flProfileAvatar, "field 'flProfileAvatar'", FrameLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.user_details_name, "field 'txtName'", TextView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.user_details_summary, "field 'summaryTextView'", TextView.class);
    target.nameToolbarTextView = Utils.findRequiredViewAsType(source, R.id.profile_activity_toolbar_name_text_view, "field 'nameToolbarTextView'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.user_details_location, "field 'txtLocation'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfile = null;
    target.profileAnimator = null;
    target.refreshLayout = null;
    target.ivBackArrow = null;
    target.txtEdit = null;
    target.ivAvatar = null;
    target.ivBackground = null;
    target.ivBlocked = null;
    target.flProfileContent = null;
    target.progressBar = null;
    target.flProfileAvatar = null;
    target.txtName = null;
    target.summaryTextView = null;
    target.nameToolbarTextView = null;
    target.txtLocation = null;
    target.app_bar_layout = null;
    target.collapsing_toolbar_layout = null;

    // Listeners are set to null before the references are dropped, so a later click on a retained
    // view cannot call into the unbound activity.
    view7f0a08e6.setOnClickListener(null);
    view7f0a08e6 = null;
    view7f0a08ea.setOnClickListener(null);
    view7f0a08ea = null;
    view7f0a08e4.setOnClickListener(null);
    view7f0a08e4 = null;
  }
}
