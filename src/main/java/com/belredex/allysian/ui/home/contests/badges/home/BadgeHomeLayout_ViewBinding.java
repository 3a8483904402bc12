/*
 * Connects a BadgeHomeLayout to the views of its layout and undoes that link. The two-argument
 * constructor looks up each required view by id under the source view, casts it, and stores it in
 * the target's fields. The see-all button also gets a debounced click listener that calls the
 * target's onClick. unbind nulls those fields and detaches the listener, and it can run only once
 * per binding.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BadgeHomeLayout_ViewBinding implements Unbinder {
  private BadgeHomeLayout target;

  /**
   * Kept apart from target.txtSeeAll so unbind can still detach the click listener after the
   * target's fields are cleared and the target reference is dropped.
   */
  private View txtSeeAllView;

  @UiThread
  public BadgeHomeLayout_ViewBinding(BadgeHomeLayout target) {
    // The target itself is the root that gets searched, so BadgeHomeLayout must be a View that
    // already contains these ids.
    this(target, target);
  }

  @UiThread
  public BadgeHomeLayout_ViewBinding(final BadgeHomeLayout target, View source) {
    this.target = target;

    View view;
    target.segmentGroup = Utils.findRequiredViewAsType(source, R.id.segmentedUiView, "field 'segmentGroup'", SegmentedGroup.class);
    // Looked up as a plain View first so one reference serves both the typed field and the
    // listener; a missing id throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.txtSeeAll, "field 'txtSeeAll' and method 'onClick'");
    target.txtSeeAll = Utils.castView(view, R.id.txtSeeAll, "field 'txtSeeAll'", ImageButton.class);
    txtSeeAllView = view;
    // The debouncing listener ignores clicks that come in while an earlier click is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", DisableSwipeViewPager.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.prizeTab = Utils.findRequiredViewAsType(source, R.id.rbRewards, "field 'prizeTab'", RadioButton.class);
    target.actionTab = Utils.findRequiredViewAsType(source, R.id.rbBadges, "field 'actionTab'", RadioButton.class);
    target.trainigTab = Utils.findRequiredViewAsType(source, R.id.rbCourses, "field 'trainigTab'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtBunnyBrags, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeHomeLayout target = this.target;
    // The first unbind drops the target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentGroup = null;
    target.txtSeeAll = null;
    target.viewPager = null;
    target.pbLoading = null;
    target.prizeTab = null;
    target.actionTab = null;
    target.trainigTab = null;
    target.title = null;

    txtSeeAllView.setOnClickListener(null);
    txtSeeAllView = null;
  }
}
