/*
 * Connects the verification screen's views and click handlers by id and undoes this on unbind. The
 * text, button and back arrow fields are assigned, and the button, arrow and resend view each get
 * a click listener that calls one handler on the activity. The clickable views are kept in fields
 * so unbind can remove their listeners.
 */
package com.belredex.allysian.ui.verification_email;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class VerificationEmailActivity_ViewBinding implements Unbinder {
  private VerificationEmailActivity target;

  private View view7f0a02fa;

  private View view7f0a0413;

  private View view7f0a0650;

  public VerificationEmailActivity_ViewBinding(VerificationEmailActivity target) {
    // Searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationEmailActivity_ViewBinding(final VerificationEmailActivity target, View source) {
    this.target = target;

    View view;
    target.sendToEmailTextView = Utils.findRequiredViewAsType(source, R.id.verification_copy_tv, "field 'sendToEmailTextView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_email_btn, "field 'openEmailAppButton' and method 'emailClick'");
    target.openEmailAppButton = Utils.castView(view, R.id.ic_email_btn, "field 'openEmailAppButton'", Button.class);
    view7f0a02fa = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a fast double tap calls emailClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_back, "field 'backButton' and method 'backButton'");
    target.backButton = Utils.castView(view, R.id.iv_arrow_back, "field 'backButton'", ImageView.class);
    view7f0a0413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
    // The resend view has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.resend_email, "method 'resendEmailClick'");
    view7f0a0650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationEmailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendToEmailTextView = null;
    target.openEmailAppButton = null;
    target.backButton = null;

    // Listeners are removed so the views stop referring to the activity after unbind.
    view7f0a02fa.setOnClickListener(null);
    view7f0a02fa = null;
    view7f0a0413.setOnClickListener(null);
    view7f0a0413 = null;
    view7f0a0650.setOnClickListener(null);
    view7f0a0650 = null;
  }
}
