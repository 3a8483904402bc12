/*
 * Binds the tag RecyclerView from the given root into TagsFragment. unbind nulls that field, and a
 * second unbind throws.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TagsFragment_ViewBinding implements Unbinder {
  private TagsFragment target;

  public TagsFragment_ViewBinding(TagsFragment target, View source) {
    this.target = target;

    target.recycler_Tags = Utils.findRequiredViewAsType(source, R.id.recycler_Tags, "field 'recycler_Tags'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TagsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeated unbind fails at the guard.
    this.target = null;

    target.recycler_Tags = null;
  }
}
