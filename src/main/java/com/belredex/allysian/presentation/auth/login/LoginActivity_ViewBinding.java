/*
 * Connects LoginActivity's fields and click handlers to views in the layout. The constructor finds
 * the email, password, login button and background views, and attaches debounced click listeners
 * to the login button, close icon, forgot-password text and logo. A missing id or a view of the
 * wrong type makes the lookup throw at bind time. unbind reverses all of it once and throws if it
 * is called a second time.
 */
package com.belredex.allysian.presentation.auth.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090070;

  private View view7f0902c0;

  private View view7f09017b;

  private View view7f0901ca;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'edtPassword'", EditText.class);
    // The login button is looked up once and serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginButtonClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    view7f090070 = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has posted its
    // re-enable. As a result, very fast repeat taps, logo taps included, can go uncounted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.backgroundLogin, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickClose'");
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onClickForgotPassword'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLogoLogin, "method 'onLogoClick'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.ivBackground = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
