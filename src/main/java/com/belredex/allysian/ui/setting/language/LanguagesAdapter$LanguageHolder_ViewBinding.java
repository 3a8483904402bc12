/*
 * Finds the name text, selection mark and clickable row inside one language list item and assigns
 * them to the holder's fields. It throws if any id is missing or has the wrong type. unbind nulls
 * those fields.
 */
package com.belredex.allysian.ui.setting.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LanguagesAdapter$LanguageHolder_ViewBinding implements Unbinder {
  private LanguagesAdapter.LanguageHolder target;

  public LanguagesAdapter$LanguageHolder_ViewBinding(LanguagesAdapter.LanguageHolder target,
      View source) {
    this.target = target;

    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tvLanguageName, "field 'tvLanguageName'", TextView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.ivSelector, "field 'ivSelector'", ImageView.class);
    target.llLanguageItem = Utils.findRequiredViewAsType(source, R.id.llLanguageItem, "field 'llLanguageItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LanguagesAdapter.LanguageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind throw instead of running twice.
    this.target = null;

    target.tvLanguageName = null;
    target.ivSelector = null;
    target.llLanguageItem = null;
  }
}
