/*
 * Looks up each of WidgetLayout's bound views by id and writes it straight into the layout's
 * fields, then clears those fields again on unbind. A missing required view throws while the
 * binding is built, while optional and plain lookups leave the field null.
 */
package com.belredex.allysian.ui.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class WidgetLayout_ViewBinding implements Unbinder {
  private WidgetLayout target;

  public WidgetLayout_ViewBinding(WidgetLayout target) {
    // The single-argument form searches the layout itself for its child views.
    this(target, target);
  }

  public WidgetLayout_ViewBinding(WidgetLayout target, View source) {
    this.target = target;

    // A plain lookup without a description, so an absent view just leaves the field null.
    target.widget = source.findViewById(R.id.widget);
    target.pbLoading = Utils.findOptionalViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.rvList = Utils.findOptionalViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.pnlSummary = Utils.findRequiredView(source, R.id.pnlSummary, "field 'pnlSummary'");
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetLayout target = this.target;
    // Clearing the target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widget = null;
    target.pbLoading = null;
    target.rvList = null;
    target.pnlSummary = null;
    target.txtTitle = null;
    target.txtValue = null;
  }
}
