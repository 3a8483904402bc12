/*
 * Binds the action stats dialog's views to the fragment's fields and routes clicks on the close
 * icon to onClickClose. The click view is kept in a field so unbind can remove its listener after
 * nulling the other fields; unbind throws if called a second time.
 */
package com.belredex.allysian.ui.user.action_stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

public class ActionStatsFragment_ViewBinding implements Unbinder {
  private ActionStatsFragment target;

  /**
   * Kept only so unbind can remove the close listener from this view.
   */
  private View view7f0a03d6;

  public ActionStatsFragment_ViewBinding(final ActionStatsFragment target, View source) {
    this.target = target;

    View view;
    target.mBlurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'mBlurringView'", BlurringView.class);
    target.recyclerActionStats = Utils.findRequiredViewAsType(source, R.id.recyclerActionStats, "field 'recyclerActionStats'", RecyclerView.class);
    target.ivActionStats = Utils.findRequiredViewAsType(source, R.id.ivActionStats, "field 'ivActionStats'", ImageView.class);
    target.txtTitleDialog = Utils.findRequiredViewAsType(source, R.id.txtTitleDialog, "field 'txtTitleDialog'", TextView.class);
    target.progressBarImage = Utils.findRequiredViewAsType(source, R.id.progressBarImage, "field 'progressBarImage'", ProgressBar.class);
    // The close view is required too, so a layout without that id fails here even though no field
    // holds it.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view7f0a03d6 = view;
    // The debouncing listener ignores extra clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    ActionStatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlurringView = null;
    target.recyclerActionStats = null;
    target.ivActionStats = null;
    target.txtTitleDialog = null;
    target.progressBarImage = null;

    // Removing the listener drops the view's link to the fragment, so the fragment is not kept
    // alive through its close button.
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
  }
}
