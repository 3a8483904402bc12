/*
 * Binds the fragment's list and refresh layout fields to views found by id in the given root, and
 * clears them again on unbind. findRequiredViewAsType fails when an id is absent or holds a view
 * of another type, so the layout must contain both views.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class BadgeSeeAllFragment_ViewBinding implements Unbinder {
  private BadgeSeeAllFragment target;

  public BadgeSeeAllFragment_ViewBinding(BadgeSeeAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.badge_see_all_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.badge_see_all_swipe_refresh_view, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BadgeSeeAllFragment target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
