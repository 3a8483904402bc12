/*
 * Finds the splash logo and background views in a SplashActivity's view tree and stores them in
 * its fields; unbind clears them again.
 */
package com.belredex.allysian.ui.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.splash_logo, "field 'imgLogo'", ImageView.class);
    target.ln_Splash = Utils.findRequiredViewAsType(source, R.id.splash_background, "field 'ln_Splash'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.ln_Splash = null;
  }
}
