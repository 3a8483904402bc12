/*
 * Looks up LikerActivity's list, refresh layout and progress bar in a view tree and wires the back
 * view to onBackButtonClick. unbind undoes all of it.
 */
package com.belredex.allysian.ui.common.liker;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LikerActivity_ViewBinding implements Unbinder {
  private LikerActivity target;

  private View likerBackView;

  public LikerActivity_ViewBinding(LikerActivity target) {
    // This form searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LikerActivity_ViewBinding(final LikerActivity target, View source) {
    this.target = target;

    View view;
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.liker_rv_users, "field 'rvUsers'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.liker_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.pgUser = Utils.findRequiredViewAsType(source, R.id.pgUser, "field 'pgUser'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.liker_back, "method 'onBackButtonClick'");
    likerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LikerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUsers = null;
    target.refreshLayout = null;
    target.pgUser = null;

    // Detaching the listener drops its reference to the activity, which the anonymous click
    // handler captured.
    likerBackView.setOnClickListener(null);
    likerBackView = null;
  }
}
