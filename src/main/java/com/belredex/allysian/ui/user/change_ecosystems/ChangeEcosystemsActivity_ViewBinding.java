/*
 * Butter Knife view binding for ChangeEcosystemsActivity. The constructor looks up the progress
 * bar, header text and header row into the activity's fields, and wires the cancel and apply views
 * to onCancelClick and onApplyClick. unbind reverses all of it. Each lookup is required, so a
 * layout missing any of these ids fails at bind time.
 */
package com.belredex.allysian.ui.user.change_ecosystems;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChangeEcosystemsActivity_ViewBinding implements Unbinder {
  private ChangeEcosystemsActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f0a077e;

  private View view7f0a0778;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public ChangeEcosystemsActivity_ViewBinding(ChangeEcosystemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEcosystemsActivity_ViewBinding(final ChangeEcosystemsActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvSelectedItems, "field 'tvSelectedItems'", AppCompatTextView.class);
    target.layout_header_select_tag = Utils.findRequiredViewAsType(source, R.id.layout_header_select_tag, "field 'layout_header_select_tag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    view7f0a077e = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplySelectedTag, "method 'onApplyClick'");
    view7f0a0778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEcosystemsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvSelectedItems = null;
    target.layout_header_select_tag = null;

    view7f0a077e.setOnClickListener(null);
    view7f0a077e = null;
    view7f0a0778.setOnClickListener(null);
    view7f0a0778 = null;
  }
}
