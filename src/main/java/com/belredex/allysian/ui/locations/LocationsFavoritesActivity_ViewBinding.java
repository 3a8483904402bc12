/*
 * Attaches LocationsFavoritesActivity's favorites list, empty-state text and progress bar to views
 * in its layout, and sends taps on the back view to onBackClick. The constructor is meant to run
 * after the activity's content view is set, because every lookup is required and fails if the view
 * is absent. unbind then clears those fields and the click listener, and works only once.
 */
package com.belredex.allysian.ui.locations;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

/**
 * Holds the activity and the clickable view so unbind can release both later.
 */
public class LocationsFavoritesActivity_ViewBinding implements Unbinder {
  private LocationsFavoritesActivity target;

  private View favorites_backView;

  @UiThread
  public LocationsFavoritesActivity_ViewBinding(LocationsFavoritesActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationsFavoritesActivity_ViewBinding(final LocationsFavoritesActivity target, View source) {
    this.target = target;

    View view;
    target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.favorites_list, "field 'rvFavorites'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.favorites_empty, "field 'txtEmpty'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.favorites_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.favorites_back, "method 'onBackClick'");
    favorites_backView = view;
    // The debouncing listener keeps a burst of quick taps from calling onBackClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationsFavoritesActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavorites = null;
    target.txtEmpty = null;
    target.progressBar = null;

    // Removing the listener stops the kept view from holding a reference to the activity after
    // unbinding.
    favorites_backView.setOnClickListener(null);
    favorites_backView = null;
  }
}
