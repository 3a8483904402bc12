/*
 * Finds twelve views by resource id under a list row's root view and stores them in
 * TrainingTierHolder's fields so the holder can fill them in; unbind later clears those fields.
 * Each lookup fails with an exception naming the field if the id is missing from the layout or the
 * view has a different type, so the layout and these ids must change together.
 */
package com.belredex.allysian.ui.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TrainingTierHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null here means the bindings were already cleared.
   */
  private TrainingTierHolder target;

  public TrainingTierHolder_ViewBinding(TrainingTierHolder target, View source) {
    this.target = target;

    // Field names do not always match the ids: title comes from txtTrainingListIntegrate, image
    // from imageTrainingListIntegrate and the like and comment counts from tvLikeNumber and
    // tvCommentNumber.
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTrainingListIntegrate, "field 'title'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageTrainingListIntegrate, "field 'image'", ImageView.class);
    target.imgAuthor = Utils.findRequiredViewAsType(source, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    target.tvNumberOfLike = Utils.findRequiredViewAsType(source, R.id.tvLikeNumber, "field 'tvNumberOfLike'", TextView.class);
    target.tvNumberOfComment = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvNumberOfComment'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.layoutAuthor = Utils.findRequiredViewAsType(source, R.id.layoutAuthor, "field 'layoutAuthor'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    target.progressBarHorizon = Utils.findRequiredViewAsType(source, R.id.progressBarHorizon, "field 'progressBarHorizon'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvAuthorNumber = Utils.findRequiredViewAsType(source, R.id.tvAuthorNumber, "field 'tvAuthorNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingTierHolder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a failure while nulling the fields still leaves
    // this binding marked as cleared.
    this.target = null;

    target.title = null;
    target.tvSummary = null;
    target.image = null;
    target.imgAuthor = null;
    target.tvNumberOfLike = null;
    target.tvNumberOfComment = null;
    target.tvAuthorName = null;
    target.layoutAuthor = null;
    target.layoutComment = null;
    target.progressBarHorizon = null;
    target.tvProgress = null;
    target.tvAuthorNumber = null;
  }
}
