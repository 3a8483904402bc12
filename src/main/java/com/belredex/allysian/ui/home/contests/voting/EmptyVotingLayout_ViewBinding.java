/*
 * Fills the bound view fields of an EmptyVotingLayout by looking up each child id in a source
 * view, and clears them on unbind. Construction fails unless every listed child exists with the
 * stated type; unbind works once and then throws.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class EmptyVotingLayout_ViewBinding implements Unbinder {
  private EmptyVotingLayout target;

  @UiThread
  public EmptyVotingLayout_ViewBinding(EmptyVotingLayout target) {
    // Searches the layout itself, which works because EmptyVotingLayout inflates its children into
    // itself before binding.
    this(target, target);
  }

  @UiThread
  public EmptyVotingLayout_ViewBinding(EmptyVotingLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tv_Vote = Utils.findRequiredViewAsType(source, R.id.tv_Vote, "field 'tv_Vote'", TextView.class);
    target.tvTextEmpty = Utils.findRequiredViewAsType(source, R.id.tvTextEmpty, "field 'tvTextEmpty'", TextView.class);
    target.iv_Large_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Large_Photo, "field 'iv_Large_Photo'", ImageView.class);
    target.ln_winner_title = Utils.findRequiredViewAsType(source, R.id.ln_winner_title, "field 'ln_winner_title'", LinearLayout.class);
    target.ln_Infomation = Utils.findRequiredViewAsType(source, R.id.ln_Infomation, "field 'ln_Infomation'", LinearLayout.class);
    target.iv_Like = Utils.findRequiredViewAsType(source, R.id.iv_Like, "field 'iv_Like'", ImageView.class);
    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", ImageView.class);
    target.img_tags_dottedarrow = Utils.findRequiredViewAsType(source, R.id.img_tags_dottedarrow, "field 'img_tags_dottedarrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyVotingLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail the check above instead of clearing the
    // fields again.
    this.target = null;

    target.tv_Vote = null;
    target.tvTextEmpty = null;
    target.iv_Large_Photo = null;
    target.ln_winner_title = null;
    target.ln_Infomation = null;
    target.iv_Like = null;
    target.iv_Avatar = null;
    target.img_tags_dottedarrow = null;
  }
}
