/*
 * Connects a SimpleLastUserHolder to its background view. It finds the view by id under the given
 * root, stores it in bgTop50 and sends taps, debounced, to onBgTop50Click. unbind clears the field
 * and the tap listener and may be called only once.
 */
package com.belredex.allysian.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SimpleLastUserHolder_ViewBinding implements Unbinder {
  private SimpleLastUserHolder target;

  private View bgTop50View;

  @UiThread
  public SimpleLastUserHolder_ViewBinding(SimpleLastUserHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the root has no view with this id; the error message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.bgTop50, "field 'bgTop50' and method 'onBgTop50Click'");
    target.bgTop50 = Utils.castView(view, R.id.bgTop50, "field 'bgTop50'", RelativeLayout.class);
    bgTop50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgTop50Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleLastUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgTop50 = null;

    bgTop50View.setOnClickListener(null);
    bgTop50View = null;
  }
}
