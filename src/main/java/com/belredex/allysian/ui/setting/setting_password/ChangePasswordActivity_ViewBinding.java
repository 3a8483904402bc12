/*
 * Connects ChangePasswordActivity's annotated fields and click methods to the views of its layout,
 * and undoes that link in unbind. The constructor finds each view by id under a root view, casts
 * it to the field's type and assigns it. It then attaches debouncing click listeners that call
 * changePassword, cancel and onForgotPassword. References to the three clickable views are kept
 * only so unbind can detach their listeners.
 */
package com.belredex.allysian.ui.setting.setting_password;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View txtDoneView;
  private View txtCancelView;
  private View tvForgotPasswordView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted string
    // names the field or method in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edt_change_password_current_password, "field 'edtCurrentPassword'", AppCompatEditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_change_password_new_password, "field 'edtNewPassword'", AppCompatEditText.class);
    target.edtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_change_password_confirm_new_password, "field 'edtConfirmNewPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txtDone, "field 'txtDone' and method 'changePassword'");
    target.txtDone = Utils.castView(view, R.id.txtDone, "field 'txtDone'", TextView.class);
    txtDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'cancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The forgot-password link has no field in the activity, so only its listener is wired and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPassword'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmNewPassword = null;
    target.txtDone = null;
    target.txtCancel = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
  }
}
