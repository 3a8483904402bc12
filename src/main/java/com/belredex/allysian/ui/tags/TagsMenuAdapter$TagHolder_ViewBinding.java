/*
 * Attaches a tag row's header text view and flow layout to its holder by looking them up by id,
 * and detaches them again in unbind.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class TagsMenuAdapter$TagHolder_ViewBinding implements Unbinder {
  private TagsMenuAdapter.TagHolder target;

  @UiThread
  public TagsMenuAdapter$TagHolder_ViewBinding(TagsMenuAdapter.TagHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if no view with that id exists in the source or if it
    // has another type.
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'tvTagTitle'", AppCompatTextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    TagsMenuAdapter.TagHolder target = this.target;
    // Unbind works only once. A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagTitle = null;
    target.flowLayout = null;
  }
}
