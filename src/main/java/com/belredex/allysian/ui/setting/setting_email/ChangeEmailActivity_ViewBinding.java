/*
 * Connects ChangeEmailActivity's annotated fields and handlers to the inflated views. The
 * constructor looks up each view by id, assigns it to the activity field and attaches a text
 * watcher or click listener that calls the matching activity method. It keeps every view and
 * listener it attached, so unbind can detach them and clear the activity's fields; unbind may run
 * only once.
 */
package com.belredex.allysian.ui.setting.setting_email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ChangeEmailActivity target;

  private View emailView;
  private TextWatcher emailWatcher;
  private View passwordView;
  private TextWatcher passwordWatcher;
  private View doneView;
  private View cancelView;
  private View forgotPasswordView;

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target, View source) {
    this.target = target;

    // findRequiredView throws if an id is absent from the layout, naming in its message the field
    // or method the view was needed for.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edt_change_email, "field 'edtEmail' and method 'onEmailChanged'");
    target.edtEmail = Utils.castView(view, R.id.edt_change_email, "field 'edtEmail'", AppCompatEditText.class);
    emailView = view;
    // Only afterTextChanged forwards anything: it passes the final Editable to onEmailChanged, and
    // the other two callbacks do nothing.
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    view = Utils.findRequiredView(source, R.id.change_email_fill_password, "field 'edtPassword' and method 'onPasswordFocusChanged'");
    target.edtPassword = Utils.castView(view, R.id.change_email_fill_password, "field 'edtPassword'", AppCompatEditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPasswordFocusChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.txtDone, "field 'txtDone' and method 'changeEmail'");
    target.txtDone = Utils.castView(view, R.id.txtDone, "field 'txtDone'", TextView.class);
    doneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // Done does not send two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'cancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // tvForgotPassword has no field in the activity, only a click handler, so just the view
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching listeners
    // that were already removed.
    this.target = null;

    target.progressBar = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.txtDone = null;
    target.txtCancel = null;

    ((TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    // Clearing the click listeners releases the anonymous listeners, which hold the activity
    // through target.
    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
