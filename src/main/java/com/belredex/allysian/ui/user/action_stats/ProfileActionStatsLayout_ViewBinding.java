/*
 * Connects the four tile containers of a ProfileActionStatsLayout to its click handlers and can
 * later undo that link. The constructor looks up each container in the source view, keeps it in a
 * field and attaches a listener that calls the matching handler. unbind removes those listeners
 * and drops the references.
 */
package com.belredex.allysian.ui.user.action_stats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ProfileActionStatsLayout_ViewBinding implements Unbinder {
  private ProfileActionStatsLayout target;

  private View view2131363056;

  private View view2131363059;

  private View view2131363058;

  private View view2131363057;

  public ProfileActionStatsLayout_ViewBinding(ProfileActionStatsLayout target) {
    this(target, target);
  }

  public ProfileActionStatsLayout_ViewBinding(final ProfileActionStatsLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under the source view, and the error message
    // names this handler.
    view = Utils.findRequiredView(source, R.id.lnActionsStatsBrain, "method 'onClickActionStatsBrain'");
    view2131363056 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionStatsBrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnActionsStatsWeekly, "method 'onClickActionsStatsWeekly'");
    view2131363059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionsStatsWeekly();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnActionsStatsMonthly, "method 'onClickActionsStatsMonthly'");
    view2131363058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionsStatsMonthly();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnActionsStatsDaily, "method 'onClickActionsStatsDaily'");
    view2131363057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionsStatsDaily();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first call clears target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the views' references to the handlers that call target.
    view2131363056.setOnClickListener(null);
    view2131363056 = null;
    view2131363059.setOnClickListener(null);
    view2131363059 = null;
    view2131363058.setOnClickListener(null);
    view2131363058 = null;
    view2131363057.setOnClickListener(null);
    view2131363057 = null;
  }
}
