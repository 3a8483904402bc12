/*
 * Fills the activity's @BindView fields by looking up each ID under a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.belredex.allysian.ui.training.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import ul.ui.ListViewWithPosition;

public class TrainingDetailsActivity_ViewBinding implements Unbinder {
  private TrainingDetailsActivity target;

  public TrainingDetailsActivity_ViewBinding(TrainingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingDetailsActivity_ViewBinding(TrainingDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its ID is missing or the view has another type, so the layout
    // must hold all eight views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithPosition.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.viewMidLayer = Utils.findRequiredView(source, R.id.viewMidLayer, "field 'viewMidLayer'");
    target.tv_NoLesson = Utils.findRequiredViewAsType(source, R.id.tv_NoLesson, "field 'tv_NoLesson'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails with this exception instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.listView = null;
    target.imgCover = null;
    target.btnBack = null;
    target.layoutImage = null;
    target.tvImageTitle = null;
    target.viewMidLayer = null;
    target.tv_NoLesson = null;
  }
}
