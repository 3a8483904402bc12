/*
 * Attaches an InAppPurchaseActivity to seven views from its layout and later detaches them. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * accepts any root view. Each lookup throws an exception naming the field if the id is missing or
 * the view has a different class, so layout edits must keep these ids and types. unbind may run
 * only once, and afterwards all seven activity fields are null.
 */
package com.belredex.allysian.ui.inapp_purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class InAppPurchaseActivity_ViewBinding implements Unbinder {
  private InAppPurchaseActivity target;

  @UiThread
  public InAppPurchaseActivity_ViewBinding(InAppPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppPurchaseActivity_ViewBinding(InAppPurchaseActivity target, View source) {
    this.target = target;

    target.screen_main = Utils.findRequiredViewAsType(source, R.id.screen_main, "field 'screen_main'", LinearLayout.class);
    target.screen_wait = Utils.findRequiredViewAsType(source, R.id.screen_wait, "field 'screen_wait'", ImageView.class);
    target.free_or_premium = Utils.findRequiredViewAsType(source, R.id.free_or_premium, "field 'free_or_premium'", ImageView.class);
    target.upgrade_button = Utils.findRequiredViewAsType(source, R.id.upgrade_button, "field 'upgrade_button'", ImageView.class);
    target.infinite_gas_button = Utils.findRequiredViewAsType(source, R.id.infinite_gas_button, "field 'infinite_gas_button'", ImageView.class);
    target.gas_gauge = Utils.findRequiredViewAsType(source, R.id.gas_gauge, "field 'gas_gauge'", ImageView.class);
    // bottomSheet is looked up under the super_chat_dialog id, not under an id matching the field
    // name.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.super_chat_dialog, "field 'bottomSheet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppPurchaseActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_main = null;
    target.screen_wait = null;
    target.free_or_premium = null;
    target.upgrade_button = null;
    target.infinite_gas_button = null;
    target.gas_gauge = null;
    target.bottomSheet = null;
  }
}
