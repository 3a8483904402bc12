/*
 * Copies the five child views of a channel grid item into the holder's fields, and clears them
 * again on unbind. The constructor looks up each view by id in the item view and casts it to the
 * expected type. unbind then drops every reference, so the holder no longer keeps the views.
 */
package com.belredex.allysian.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelGridAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private ChannelGridAdapter.ChannelHolder target;

  public ChannelGridAdapter$ChannelHolder_ViewBinding(ChannelGridAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    target.ivBlueDot = Utils.findRequiredViewAsType(source, R.id.ivBlueDot, "field 'ivBlueDot'", ImageView.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
    target.txtTitleChannel = Utils.findRequiredViewAsType(source, R.id.txtTitleChannel, "field 'txtTitleChannel'", TextView.class);
    target.txtHeart = Utils.findRequiredViewAsType(source, R.id.txtHeart, "field 'txtHeart'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelGridAdapter.ChannelHolder target = this.target;
    // A second unbind finds the target already null and throws, so unbind can run at most once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlueDot = null;
    target.ivChannel = null;
    target.txtTitleChannel = null;
    target.txtHeart = null;
    target.txtComment = null;
  }
}
