/*
 * Looks up the four views the tags layout needs by id inside a source view and assigns them to its
 * fields, then clears them again on unbind. Each lookup throws if the view is missing or has a
 * different type.
 */
package com.belredex.allysian.ui.user.tags;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.apmem.tools.layouts.FlowLayout;

public class ProfileTagsLayout_ViewBinding implements Unbinder {
  private ProfileTagsLayout target;

  /**
   * Uses the layout itself as the source view, so it must run after inflation has added the
   * children.
   */
  public ProfileTagsLayout_ViewBinding(ProfileTagsLayout target) {
    this(target, target);
  }

  public ProfileTagsLayout_ViewBinding(ProfileTagsLayout target, View source) {
    this.target = target;

    target.segmentedTabs = Utils.findRequiredViewAsType(source, R.id.segmentedTabs, "field 'segmentedTabs'", SegmentedGroup.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tagsAnimator = Utils.findRequiredViewAsType(source, R.id.tagsAnimator, "field 'tagsAnimator'", BetterViewAnimator.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rbPrivate, "field 'rbPrivate'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ProfileTagsLayout target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedTabs = null;
    target.flowLayout = null;
    target.tagsAnimator = null;
    target.rbPrivate = null;
  }
}
