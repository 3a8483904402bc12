/*
 * Connects LocationFragment's map image and text view to the inflated layout and sends map taps
 * through a debouncing listener to onButtonNextClick. unbind clears both fields and the click
 * listener, and a second unbind throws IllegalStateException.
 */
package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View secondMapView;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // The map view is both a field and a click target, so it is also kept in secondMapView, where
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ic_second_map, "field 'ic_second_map' and method 'onButtonNextClick'");
    target.ic_second_map = Utils.castView(view, R.id.ic_second_map, "field 'ic_second_map'", ImageView.class);
    secondMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    target.tv_content_where_are_you_03 = Utils.findRequiredViewAsType(source, R.id.tv_content_where_are_you_03, "field 'tv_content_where_are_you_03'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_second_map = null;
    target.tv_content_where_are_you_03 = null;

    secondMapView.setOnClickListener(null);
    secondMapView = null;
  }
}
