/*
 * Binds the navigation button inside a SecondNavigationHolder. It looks up the button in the item
 * view, stores it on the holder, and routes the button's debounced clicks to
 * onClickSecondNavigation; unbind reverses both steps.
 */
package com.belredex.allysian.ui.main;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SecondNavigationAdapter$SecondNavigationHolder_ViewBinding implements Unbinder {
  private SecondNavigationAdapter.SecondNavigationHolder target;

  private View btnSecondNavigationView;

  public SecondNavigationAdapter$SecondNavigationHolder_ViewBinding(final SecondNavigationAdapter.SecondNavigationHolder target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.btnSecondNavigation, "field 'btnSecondNavigation' and method 'onClickSecondNavigation'");
    target.btnSecondNavigation = Utils.castView(view, R.id.btnSecondNavigation, "field 'btnSecondNavigation'", Button.class);
    // The raw view is kept apart from the holder's field so unbind can still detach the click
    // listener after that field is cleared.
    btnSecondNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecondNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    SecondNavigationAdapter.SecondNavigationHolder target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSecondNavigation = null;

    btnSecondNavigationView.setOnClickListener(null);
    btnSecondNavigationView = null;
  }
}
