/*
 * Looks up the four views of a plain chat row and stores them on its holder, then nulls all four
 * and drops the holder on unbind; a second unbind throws IllegalStateException.
 */
package com.belredex.allysian.live_stream.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class FetchLiveChatRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FetchLiveChatRecyclerAdapter.MyViewHolder target;

  public FetchLiveChatRecyclerAdapter$MyViewHolder_ViewBinding(
      FetchLiveChatRecyclerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the row lacks the id or the
    // view has another type, so a finished constructor means all four views were found.
    target.cirImageUser = Utils.findRequiredViewAsType(source, R.id.cir_image_user, "field 'cirImageUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", AppCompatTextView.class);
    target.relParent = Utils.findRequiredViewAsType(source, R.id.rel_parent, "field 'relParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FetchLiveChatRecyclerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirImageUser = null;
    target.txtName = null;
    target.txtMsg = null;
    target.relParent = null;
  }
}
