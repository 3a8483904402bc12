/*
 * Connects LocationsActivity's seven bound fields to their views and wires the filter toggle's
 * clicks to onFilterClick, then undoes both on unbind. The toggle is looked up only for its
 * listener and is held by the binding, not by the activity, so unbind can still detach it.
 */
package com.belredex.allysian.ui.locations;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LocationsActivity_ViewBinding implements Unbinder {
  private LocationsActivity target;

  private View locations_filterView;

  @UiThread
  public LocationsActivity_ViewBinding(LocationsActivity target) {
    // Searches the activity's whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationsActivity_ViewBinding(final LocationsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws here with the field named in the message.
    target.txtCurrent = Utils.findRequiredViewAsType(source, R.id.locations_current, "field 'txtCurrent'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.locations_search, "field 'edtSearch'", EditText.class);
    target.rvLocations = Utils.findRequiredViewAsType(source, R.id.locations_list, "field 'rvLocations'", RecyclerView.class);
    target.rvPlaces = Utils.findRequiredViewAsType(source, R.id.locations_places, "field 'rvPlaces'", RecyclerView.class);
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.locations_filters, "field 'rvFilters'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.locations_empty, "field 'txtEmpty'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.locations_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.locations_filter, "method 'onFilterClick'");
    locations_filterView = view;
    // Debounced, so a quick double tap toggles the filter panel once instead of opening and
    // closing it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationsActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCurrent = null;
    target.edtSearch = null;
    target.rvLocations = null;
    target.rvPlaces = null;
    target.rvFilters = null;
    target.txtEmpty = null;
    target.progressBar = null;

    // The listener is removed through the binding's own reference, since the activity has no field
    // for this view.
    locations_filterView.setOnClickListener(null);
    locations_filterView = null;
  }
}
