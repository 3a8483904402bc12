/*
 * Binds the three views BadgeLayoutFragment uses, the animator, the recycler and the empty view,
 * from the fragment's root view, and clears them again in unbind.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class BadgeLayoutFragment_ViewBinding implements Unbinder {
  private BadgeLayoutFragment target;

  @UiThread
  public BadgeLayoutFragment_ViewBinding(BadgeLayoutFragment target, View source) {
    this.target = target;

    target.animator = Utils.findRequiredViewAsType(source, R.id.top_users_animator, "field 'animator'", BetterViewAnimator.class);
    target.contentUiRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentUiRecyclerView, "field 'contentUiRecyclerView'", RecyclerView.class);
    // Left as a plain View because the fragment only toggles its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.item_rewards_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeLayoutFragment target = this.target;
    // The first unbind drops the target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animator = null;
    target.contentUiRecyclerView = null;
    target.emptyView = null;
  }
}
