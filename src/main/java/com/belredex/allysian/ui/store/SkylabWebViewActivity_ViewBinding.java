/*
 * Attaches SkylabWebViewActivity's web view, title and progress bar to their layout views and
 * routes taps on the back view to onBackClick. Each lookup is required, so the activity's layout
 * must already be set when the constructor runs. unbind clears the three fields and the back
 * listener, and a second call throws.
 */
package com.belredex.allysian.ui.store;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

/**
 * Keeps the activity and the back view so unbind can release them.
 */
public class SkylabWebViewActivity_ViewBinding implements Unbinder {
  private SkylabWebViewActivity target;

  private View web_view_backView;

  @UiThread
  public SkylabWebViewActivity_ViewBinding(SkylabWebViewActivity target) {
    // The window's decor view is the root for all lookups, covering the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkylabWebViewActivity_ViewBinding(final SkylabWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.web_view_title, "field 'txtTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.web_view_back, "method 'onBackClick'");
    web_view_backView = view;
    // Debouncing stops a rapid double tap from calling onBackClick, and so going back, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkylabWebViewActivity target = this.target;
    // A null target means the bindings were already cleared; this rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.txtTitle = null;
    target.progressBar = null;

    // Dropping the listener lets the back view stop referring to the activity.
    web_view_backView.setOnClickListener(null);
    web_view_backView = null;
  }
}
