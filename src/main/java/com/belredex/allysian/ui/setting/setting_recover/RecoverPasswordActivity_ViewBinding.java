/*
 * Wires RecoverPasswordActivity's content text view and its OK and Cancel click handlers to the
 * layout, and clears them again in unbind. Views are found by id under the given root. The two
 * buttons get debouncing listeners that call onClickOK and onClickCancel. Their views are kept
 * only so unbind can remove those listeners.
 */
package com.belredex.allysian.ui.setting.setting_recover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  private RecoverPasswordActivity target;

  private View tvRecoverCancelView;
  private View tvRecoverOkView;

  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_change_email_show_alert_recover_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recover_cancel, "method 'onClickCancel'");
    tvRecoverCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recover_ok, "method 'onClickOK'");
    tvRecoverOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and listeners drops every reference this binding and the views hold to
    // the activity.
    target.tvContent = null;

    tvRecoverCancelView.setOnClickListener(null);
    tvRecoverCancelView = null;
    tvRecoverOkView.setOnClickListener(null);
    tvRecoverOkView = null;
  }
}
