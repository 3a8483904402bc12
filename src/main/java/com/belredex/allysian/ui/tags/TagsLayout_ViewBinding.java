/*
 * Binds the scroll view and the content container of a TagsLayout into its fields. unbind nulls
 * both fields and throws if it is called a second time.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TagsLayout_ViewBinding implements Unbinder {
  private TagsLayout target;

  public TagsLayout_ViewBinding(TagsLayout target) {
    // A TagsLayout is itself a view, so it serves as its own lookup root. This works only after
    // its layout has been inflated into it.
    this(target, target);
  }

  public TagsLayout_ViewBinding(TagsLayout target, View source) {
    this.target = target;

    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TagsLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.scrollview = null;
    target.lnContent = null;
  }
}
