/*
 * Binds WelcomeActivity's views and click handlers by id and undoes that on unbind. The
 * constructor looks up each view under the given root, fails with an exception naming the field or
 * method when an id is missing, stores the views on the activity and wires three views to its
 * click methods. It keeps its own references to the clicked views, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.belredex.allysian.ui.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View btnWelcomeLoginView;

  private View btnWelcomeSignUpView;

  private View tvWelcomeAccessCodeView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The root is the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivWelcomeBackground, "field 'ivBackground'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivWelcomeLogo, "field 'ivLogo'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvWelcomeMessage, "field 'tvMessage'", TextView.class);
    // The login button is both a field and a click target, so it is looked up once and then cast;
    // castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnWelcomeLogin, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btnWelcomeLogin, "field 'btnLogin'", Button.class);
    btnWelcomeLoginView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWelcomeSignUp, "method 'onSignUpClick'");
    btnWelcomeSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWelcomeAccessCode, "method 'onAccessCodeClick'");
    tvWelcomeAccessCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccessCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivLogo = null;
    target.tvMessage = null;
    target.btnLogin = null;

    // The listeners capture the activity, so they are detached to stop the views keeping it
    // reachable.
    btnWelcomeLoginView.setOnClickListener(null);
    btnWelcomeLoginView = null;
    btnWelcomeSignUpView.setOnClickListener(null);
    btnWelcomeSignUpView = null;
    tvWelcomeAccessCodeView.setOnClickListener(null);
    tvWelcomeAccessCodeView = null;
  }
}
