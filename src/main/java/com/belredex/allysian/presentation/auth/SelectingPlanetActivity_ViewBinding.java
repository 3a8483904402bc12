/*
 * Butter Knife binding for SelectingPlanetActivity: it finds the required views by id, writes them
 * into the activity's fields, and wires the no-access-code view to getSkylabEnv. unbind reverses
 * this exactly once.
 */
package com.belredex.allysian.presentation.auth;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SelectingPlanetActivity_ViewBinding implements Unbinder {
  private SelectingPlanetActivity target;

  private View noAccessCodeWrapper;

  public SelectingPlanetActivity_ViewBinding(SelectingPlanetActivity target) {
    // Looks views up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectingPlanetActivity_ViewBinding(final SelectingPlanetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the string names the field in the error
    // message.
    target.edtPlanet = Utils.findRequiredViewAsType(source, R.id.edtPlanet, "field 'edtPlanet'", EditText.class);
    target.tv_explore_sky = Utils.findRequiredViewAsType(source, R.id.tv_explore_sky, "field 'tv_explore_sky'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.no_access_code_wrapper, "method 'getSkylabEnv'");
    noAccessCodeWrapper = view;
    // The debouncing listener drops rapid repeat clicks, so one tap gives one getSkylabEnv call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSkylabEnv();
      }
    });
  }

  @Override
  public void unbind() {
    SelectingPlanetActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPlanet = null;
    target.tv_explore_sky = null;

    noAccessCodeWrapper.setOnClickListener(null);
    noAccessCodeWrapper = null;
  }
}
