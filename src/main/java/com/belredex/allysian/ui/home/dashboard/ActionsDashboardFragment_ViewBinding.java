/*
 * Connects ActionsDashboardFragment to its views. The constructor looks each view up by id under
 * source, fails if one is missing or of the wrong type, stores it in the fragment's fields and
 * attaches debounced click handlers. The viewXxx fields keep every clickable view so unbind can
 * remove its listener, including txtClose2 and txtBack, which have no field on the fragment.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;

/**
 * Binds ActionsDashboardFragment's fields and click handlers to the views under source.
 * unbind() undoes both and may run only once.
 */
public class ActionsDashboardFragment_ViewBinding implements Unbinder {
  private ActionsDashboardFragment target;

  private View viewbtApply;

  private View viewtxtClose2;

  private View viewtxtBack;

  public ActionsDashboardFragment_ViewBinding(final ActionsDashboardFragment target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the quoted field when the id isn't found under
    // source.
    target.rvActions = Utils.findRequiredViewAsType(source, R.id.recyclerDashboard, "field 'rvActions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btApply, "field 'btApply' and method 'onClickApply'");
    target.btApply = Utils.castView(view, R.id.btApply, "field 'btApply'", Button.class);
    viewbtApply = view;
    // Debounced, so a tap arriving right after another one is dropped instead of calling
    // onClickApply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    target.txtTitleDialog = Utils.findRequiredViewAsType(source, R.id.txtTitleDialog, "field 'txtTitleDialog'", TextView.class);
    target.lnDashboard = Utils.findRequiredViewAsType(source, R.id.lnDashboard, "field 'lnDashboard'", LinearLayout.class);
    // Only the click is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.txtClose2, "method 'onClickClose'");
    viewtxtClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBack, "method 'onBackClick'");
    viewtxtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActionsDashboardFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActions = null;
    target.btApply = null;
    target.txtTitleDialog = null;
    target.lnDashboard = null;

    // Removing the listeners also drops the handlers' hold on the fragment, since each handler
    // captures target.
    viewbtApply.setOnClickListener(null);
    viewbtApply = null;
    viewtxtClose2.setOnClickListener(null);
    viewtxtClose2 = null;
    viewtxtBack.setOnClickListener(null);
    viewtxtBack = null;
  }
}
