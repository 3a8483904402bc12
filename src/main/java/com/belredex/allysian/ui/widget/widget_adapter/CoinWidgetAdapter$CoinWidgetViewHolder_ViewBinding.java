/*
 * Wires a coin row holder to its views and resolves its two change colours from the row's context,
 * all once per holder. Every view lookup is required, so a row layout missing any of these ids
 * throws as the holder is built. Unbind drops the view references.
 */
package com.belredex.allysian.ui.widget.widget_adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CoinWidgetAdapter$CoinWidgetViewHolder_ViewBinding implements Unbinder {
  private CoinWidgetAdapter.CoinWidgetViewHolder target;

  public CoinWidgetAdapter$CoinWidgetViewHolder_ViewBinding(CoinWidgetAdapter.CoinWidgetViewHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txtChange, "field 'txtChange'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    // Both colours are resolved against the row view's own context, and they are read only here,
    // not on each bind.
    Context context = source.getContext();
    target.colorChangeUp = ContextCompat.getColor(context, R.color.widget_item_change_up);
    target.colorChangeDown = ContextCompat.getColor(context, R.color.widget_item_change_down);
  }

  @Override
  public void unbind() {
    CoinWidgetAdapter.CoinWidgetViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtName = null;
    target.txtValue = null;
    target.txtChange = null;
    // The two colour fields are plain ints and hold no view, so they are left as they are.
    target.imgArrow = null;
  }
}
