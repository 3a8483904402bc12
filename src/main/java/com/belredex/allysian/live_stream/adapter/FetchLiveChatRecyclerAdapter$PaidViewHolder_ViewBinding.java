/*
 * Binds the seven views of a paid chat row onto its holder: three layout containers, three text
 * views and the profile image. The constructor fills them in order, and each lookup fails with
 * IllegalStateException when the row lacks that id or the view has another type. Unbind nulls
 * every field and drops the holder.
 */
package com.belredex.allysian.live_stream.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class FetchLiveChatRecyclerAdapter$PaidViewHolder_ViewBinding implements Unbinder {
  private FetchLiveChatRecyclerAdapter.PaidViewHolder target;

  public FetchLiveChatRecyclerAdapter$PaidViewHolder_ViewBinding(
      FetchLiveChatRecyclerAdapter.PaidViewHolder target, View source) {
    this.target = target;

    // Both paid layouts the adapter inflates, portrait and landscape, must declare all seven ids,
    // since either one can be the source here.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.displayProfileLayout = Utils.findRequiredViewAsType(source, R.id.displayProfileLayout, "field 'displayProfileLayout'", LinearLayout.class);
    target.displayStatusLayout = Utils.findRequiredViewAsType(source, R.id.displayStatusLayout, "field 'displayStatusLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", AppCompatTextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FetchLiveChatRecyclerAdapter.PaidViewHolder target = this.target;
    // A null target marks a binding already unbound, and the check throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.displayProfileLayout = null;
    target.displayStatusLayout = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.ivProfile = null;
  }
}
