/*
 * Fills SharesLayout's three TextView fields by looking up required views by id in a source view,
 * and clears them again in unbind. A second unbind throws, because the stored target is nulled on
 * the first call.
 */
package com.belredex.allysian.ui.user.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SharesLayout_ViewBinding implements Unbinder {
  private SharesLayout target;

  public SharesLayout_ViewBinding(SharesLayout target) {
    // The layout is its own view root, so it also serves as the source for the id lookups.
    this(target, target);
  }

  public SharesLayout_ViewBinding(SharesLayout target, View source) {
    this.target = target;

    target.tv_user_shares = Utils.findRequiredViewAsType(source, R.id.tv_user_shares, "field 'tv_user_shares'", TextView.class);
    target.tv_user_signups = Utils.findRequiredViewAsType(source, R.id.tv_user_signups, "field 'tv_user_signups'", TextView.class);
    target.tv_user_ripple = Utils.findRequiredViewAsType(source, R.id.tv_user_ripple, "field 'tv_user_ripple'", TextView.class);
  }

  @Override
  public void unbind() {
    SharesLayout target = this.target;
    // target is nulled right after this check, so any later unbind reaches the exception instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_shares = null;
    target.tv_user_signups = null;
    target.tv_user_ripple = null;
  }
}
