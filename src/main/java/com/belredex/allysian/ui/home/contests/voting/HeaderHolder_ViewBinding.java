/*
 * Stores each bound child of a HeaderHolder, looked up in a given source view, into the holder's
 * fields; unbind nulls those fields and the target and throws if called again. Unlike the
 * EmptyVotingLayout binding, it has no one-argument constructor, so the view to search must always
 * be passed in.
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

public class HeaderHolder_ViewBinding implements Unbinder {
  private HeaderHolder target;

  @UiThread
  public HeaderHolder_ViewBinding(HeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, naming the
    // field in the message.
    target.iv_Large_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Large_Photo, "field 'iv_Large_Photo'", ImageView.class);
    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", ImageView.class);
    target.iv_Like = Utils.findRequiredViewAsType(source, R.id.iv_Like, "field 'iv_Like'", ImageView.class);
    target.ln_winner_title = Utils.findRequiredViewAsType(source, R.id.ln_winner_title, "field 'ln_winner_title'", LinearLayout.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the check above.
    this.target = null;

    target.iv_Large_Photo = null;
    target.iv_Avatar = null;
    target.iv_Like = null;
    target.ln_winner_title = null;
    target.tv_Name = null;
    target.tv_Vote_Count = null;
  }
}
