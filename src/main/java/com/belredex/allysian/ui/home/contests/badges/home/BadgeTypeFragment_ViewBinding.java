/*
 * Links BadgeTypeFragment's fields to the grid, the refresh layout, the empty message and the
 * background view found under the fragment's root. unbind clears those four fields, and it can run
 * only once per binding.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class BadgeTypeFragment_ViewBinding implements Unbinder {
  private BadgeTypeFragment target;

  @UiThread
  public BadgeTypeFragment_ViewBinding(BadgeTypeFragment target, View source) {
    this.target = target;

    target.rvAchievements = Utils.findRequiredViewAsType(source, R.id.rvChannels, "field 'rvAchievements'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.item_rewards_empty_message, "field 'emptyTextView'", TextView.class);
    // The background stays an untyped View. Each lookup throws if its id is missing from the
    // layout, so a layout without any one of these ids fails at bind time, not later.
    target.backgroundView = Utils.findRequiredView(source, R.id.item_rewards_empty_background, "field 'backgroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeTypeFragment target = this.target;
    // The first unbind drops the target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAchievements = null;
    target.refreshLayout = null;
    target.emptyTextView = null;
    target.backgroundView = null;
  }
}
