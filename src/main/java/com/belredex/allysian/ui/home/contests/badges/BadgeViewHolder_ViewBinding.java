/*
 * Connects BadgeViewHolder's annotated fields to the views in its row. The constructor looks up
 * each view by id under the given root and casts it, failing with an error that names the field if
 * a view is missing or of another type. unbind sets every one of those fields back to null.
 */
package com.belredex.allysian.ui.home.contests.badges;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class BadgeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private BadgeViewHolder target;

  public BadgeViewHolder_ViewBinding(BadgeViewHolder target, View source) {
    this.target = target;

    // Each id must exist under source. The description string is used only in the error raised
    // when it does not.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.badge_view_holder_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.badge_view_holder_description, "field 'descriptionTextView'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.badge_holder_image_container, "field 'imageContainer'", FrameLayout.class);
    target.ln_Container = Utils.findRequiredViewAsType(source, R.id.ln_Container, "field 'ln_Container'", LinearLayout.class);
    target.ivItemEarned = Utils.findRequiredViewAsType(source, R.id.ivItemEarned, "field 'ivItemEarned'", CirclePhoto.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.tv_Days_Left = Utils.findRequiredViewAsType(source, R.id.tv_Days_Left, "field 'tv_Days_Left'", TextView.class);
    target.llMainLefDay = Utils.findRequiredViewAsType(source, R.id.llMainLefDay, "field 'llMainLefDay'", FrameLayout.class);
    target.llMainPercent = Utils.findRequiredViewAsType(source, R.id.llMainPercent, "field 'llMainPercent'", LinearLayout.class);
    target.llInProgress = Utils.findRequiredViewAsType(source, R.id.badge_view_holder_status_in_progress_container, "field 'llInProgress'", LinearLayout.class);
    target.llBlocked = Utils.findRequiredViewAsType(source, R.id.badge_view_holder_status_blocked_container, "field 'llBlocked'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.badge_view_holder_status_progress_bar, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BadgeViewHolder target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the holder object itself is still
    // referenced.
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.imageContainer = null;
    target.ln_Container = null;
    target.ivItemEarned = null;
    target.txtPercent = null;
    target.txtDay = null;
    target.tv_Days_Left = null;
    target.llMainLefDay = null;
    target.llMainPercent = null;
    target.llInProgress = null;
    target.llBlocked = null;
    target.progress = null;
  }
}
