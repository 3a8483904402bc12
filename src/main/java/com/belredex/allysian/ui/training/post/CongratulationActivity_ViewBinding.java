/*
 * Connects the close button in the activity's view tree to the activity's close method through a
 * debounced click listener, and undoes that connection on unbind.
 */
package com.belredex.allysian.ui.training.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CongratulationActivity_ViewBinding implements Unbinder {
  private CongratulationActivity target;

  private View view2131362115;

  public CongratulationActivity_ViewBinding(CongratulationActivity target) {
    // Uses the window's decor view as the search root, so the button must already be in the
    // content view when this runs, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public CongratulationActivity_ViewBinding(final CongratulationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'close'");
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is nulled on the first call, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
  }
}
