/*
 * Wires the badges screen's views into a BadgesActivity. The constructor looks up each required
 * view by id under a root view, stores it in the activity's fields, and hooks the back arrow to
 * the activity's onClick; unbind undoes all of this, once.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BadgesActivity_ViewBinding implements Unbinder {
  private BadgesActivity target;

  private View view2131362749;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's whole view tree.
   */
  public BadgesActivity_ViewBinding(BadgesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BadgesActivity_ViewBinding(final BadgesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing any
    // of these views fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    // The back-arrow view is kept so unbind can remove its listener later.
    view2131362749 = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a fast double tap
    // on the arrow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rbBadges = Utils.findRequiredViewAsType(source, R.id.rbBadges, "field 'rbBadges'", RadioButton.class);
    target.rbCourses = Utils.findRequiredViewAsType(source, R.id.rbCourses, "field 'rbCourses'", RadioButton.class);
    target.rbRewards = Utils.findRequiredViewAsType(source, R.id.rbRewards, "field 'rbRewards'", RadioButton.class);
    target.segmentedUiView = Utils.findRequiredViewAsType(source, R.id.segmentedUiView, "field 'segmentedUiView'", SegmentedGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_badges_progressbar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtChangeTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BadgesActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.rbBadges = null;
    target.rbCourses = null;
    target.rbRewards = null;
    target.segmentedUiView = null;
    target.viewPager = null;
    target.progressBar = null;
    target.title = null;

    // Removing the listener drops the view's hold on the anonymous listener, which refers to the
    // activity.
    view2131362749.setOnClickListener(null);
    view2131362749 = null;
  }
}
