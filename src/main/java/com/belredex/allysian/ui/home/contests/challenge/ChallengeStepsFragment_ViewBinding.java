/*
 * Binds the fragment's two views: the constructor finds the list and the refresh layout by id in
 * the source view and stores them in the fragment's fields, and unbind sets both back to null.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChallengeStepsFragment_ViewBinding implements Unbinder {
  private ChallengeStepsFragment target;

  public ChallengeStepsFragment_ViewBinding(ChallengeStepsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.rvScavenger = Utils.findRequiredViewAsType(source, R.id.contentUiRecyclerView, "field 'rvScavenger'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChallengeStepsFragment target = this.target;
    // Nulling target makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScavenger = null;
    target.refreshLayout = null;
  }
}
