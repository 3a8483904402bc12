/*
 * Binds AppSharingContestActivity's view fields from a root view through ButterKnife and wires the
 * back button to the activity's onClick. unbind clears those fields and the click listener.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AppSharingContestActivity_ViewBinding implements Unbinder
{
  private AppSharingContestActivity target;
  
  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f0a03c0;
  
  public AppSharingContestActivity_ViewBinding(AppSharingContestActivity activity)
  {
    // With only the activity given, views are looked up under the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public AppSharingContestActivity_ViewBinding(final AppSharingContestActivity target, View source)
  {
    this.target = target;
    target.txtTitleAddressBook = Utils.findRequiredViewAsType(source, R.id.txtTitleAddressBook, "field 'txtTitleAddressBook'", AppCompatTextView.class);
    // rvAppSharing is optional and may be left null. The required lookups throw if their view is
    // missing.
    target.rvAppSharing = Utils.findOptionalViewAsType(source, R.id.rvAppSharing, "field 'rvAppSharing'", RecyclerView.class);
    View backView = Utils.findRequiredView(source, R.id.ivBackStore, "field 'ivBackStore' and method 'onClick'");
    target.ivBackStore = Utils.castView(backView, R.id.ivBackStore, "field 'ivBackStore'", ImageButton.class);
    view7f0a03c0 = backView;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to target.onClick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }
  
  @Override
  public void unbind()
  {
    AppSharingContestActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.txtTitleAddressBook = null;
      target.rvAppSharing = null;
      target.ivBackStore = null;
      target.swipeRefreshLayout = null;
      this.view7f0a03c0.setOnClickListener(null);
      this.view7f0a03c0 = null;
    } else throw new IllegalStateException("Bindings already cleared.");
  }
}
