/*
 * Fills the emoji holder's text view from its row view and clears that reference on unbind, after
 * which a second unbind throws IllegalStateException.
 */
package com.belredex.allysian.live_stream.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class EmojiRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmojiRecyclerViewAdapter.ViewHolder target;

  public EmojiRecyclerViewAdapter$ViewHolder_ViewBinding(EmojiRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming txtEmoji when the row has no txt_emoji view or that view
    // is not an AppCompatTextView.
    target.txtEmoji = Utils.findRequiredViewAsType(source, R.id.txt_emoji, "field 'txtEmoji'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EmojiRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmoji = null;
  }
}
