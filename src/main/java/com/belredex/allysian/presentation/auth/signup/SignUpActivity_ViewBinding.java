/*
 * Connects SignUpActivity's annotated fields and click methods to the inflated layout. The
 * one-argument constructor searches the window's decor view. Each field is found by id and cast to
 * its type, and each of the three clickable views gets a debouncing listener that calls the
 * matching activity method. The clickable views are kept so unbind can clear the fields and
 * listeners, and unbind may run only once.
 */
package com.belredex.allysian.presentation.auth.signup;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View termView;

  private View closeView;

  private View signUpButtonView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.sign_up_email, "field 'edtEmail'", AppCompatEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.sign_up_password, "field 'edtPassword'", AppCompatEditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.sign_up_confirm_password, "field 'edtConfirmPassword'", AppCompatEditText.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    // tvTerm is both a field and a click target, so it is found once, cast separately and kept as
    // termView.
    view = Utils.findRequiredView(source, R.id.tvTerm, "field 'tvTerm' and method 'onTermClick'");
    target.tvTerm = Utils.castView(view, R.id.tvTerm, "field 'tvTerm'", AppCompatTextView.class);
    termView = view;
    // The debouncing listener filters rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_btn_sign_up, "method 'onSignUpButtonClick'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.ivBackground = null;
    target.tvTerm = null;

    // Listeners are removed so these views stop holding references back to the activity.
    termView.setOnClickListener(null);
    termView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
