/*
 * Links each view field of TrainingPostHolder to its view in the row by resource ID, and unbind
 * clears those fields. The target is kept so that unbind can reach the same holder.
 */
package com.belredex.allysian.ui.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TrainingPostHolder_ViewBinding implements Unbinder {
  private TrainingPostHolder target;

  public TrainingPostHolder_ViewBinding(TrainingPostHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the ID is absent or the view
    // has the wrong type, so a layout that lacks one of these views fails when the holder is
    // built.
    target.imgPostLessonStatus = Utils.findRequiredViewAsType(source, R.id.imgPostLessonStatus, "field 'imgPostLessonStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txtTrainingList28days, "field 'name'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.txtTrainingSubtitle28days, "field 'summary'", TextView.class);
    target.imgTraining = Utils.findRequiredViewAsType(source, R.id.imageTraining, "field 'imgTraining'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.imgAuthor = Utils.findRequiredViewAsType(source, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    target.tvNumberOfLike = Utils.findRequiredViewAsType(source, R.id.tvLikeNumber, "field 'tvNumberOfLike'", TextView.class);
    target.tvNumberOfComment = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvNumberOfComment'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAuthorNumber = Utils.findRequiredViewAsType(source, R.id.tvAuthorNumber, "field 'tvAuthorNumber'", TextView.class);
    target.layoutAuthor = Utils.findRequiredViewAsType(source, R.id.layoutAuthor, "field 'layoutAuthor'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrainingPostHolder target = this.target;
    // Setting target to null below makes a second unbind call throw IllegalStateException instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer refers to its views, so binding data into it would hit null
    // fields.
    target.imgPostLessonStatus = null;
    target.name = null;
    target.summary = null;
    target.imgTraining = null;
    target.imgLike = null;
    target.imgAuthor = null;
    target.tvNumberOfLike = null;
    target.tvNumberOfComment = null;
    target.tvAuthorName = null;
    target.tvPrice = null;
    target.tvAuthorNumber = null;
    target.layoutAuthor = null;
    target.layoutComment = null;
  }
}
