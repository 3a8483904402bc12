/*
 * Looks up the training fragment's animator, swipe-refresh layout and recycler view under the
 * given source view and stores them in the fragment's fields; unbind() nulls them again. The
 * constructor can only run once the fragment's view exists, and unbind() works once per binding.
 */
package com.belredex.allysian.ui.training;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BetterViewAnimator;

public class TabsTrainingFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(). Its null state is what marks the bindings as already cleared.
   */
  private TabsTrainingFragment target;

  @UiThread
  public TabsTrainingFragment_ViewBinding(final TabsTrainingFragment target, View source) {
    this.target = target;

    target.animator = Utils.findRequiredViewAsType(source, R.id.training_animator, "field 'animator'", BetterViewAnimator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rvTraining, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerTraining = Utils.findRequiredViewAsType(source, R.id.recyclerTraining, "field 'recyclerTraining'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsTrainingFragment target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animator = null;
    target.refreshLayout = null;
    target.recyclerTraining = null;

  }
}
