/*
 * Binds UserProfileFragment's views from its inflated layout and wires the photo image, the
 * tap-to-upload text and the Next arrow to the fragment's click methods. Both photo views call
 * onButtonPhotoClick. A missing view or one of the wrong type raises an exception naming the
 * field. unbind clears the view fields and listeners and may be called only once.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private UserProfileFragment target;

  /**
   * This and the next two views are kept only so unbind can remove their click listeners.
   */
  private View photoView;

  private View tapPhotoView;

  private View nextView;

  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    target.et_third_firstname = Utils.findRequiredViewAsType(source, R.id.et_third_firstname, "field 'et_third_firstname'", EditText.class);
    target.et_third_lastname = Utils.findRequiredViewAsType(source, R.id.et_third_lastname, "field 'et_third_lastname'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_third_photo, "field 'iv_third_photo' and method 'onButtonPhotoClick'");
    target.iv_third_photo = Utils.castView(view, R.id.iv_third_photo, "field 'iv_third_photo'", ImageView.class);
    photoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the photo dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_tap_photo, "field 'tv_third_tap_photo' and method 'onButtonPhotoClick'");
    target.tv_third_tap_photo = Utils.castView(view, R.id.tv_third_tap_photo, "field 'tv_third_tap_photo'", TextView.class);
    tapPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_third_arrow_next, "field 'iv_third_arrow_next' and method 'onButtonNextClick'");
    target.iv_third_arrow_next = Utils.castView(view, R.id.iv_third_arrow_next, "field 'iv_third_arrow_next'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonNextClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_third_firstname = null;
    target.et_third_lastname = null;
    target.iv_third_photo = null;
    target.tv_third_tap_photo = null;
    target.iv_third_arrow_next = null;
    target.progressBar = null;

    // Removing the listeners stops the views from referencing the fragment after unbinding.
    photoView.setOnClickListener(null);
    photoView = null;
    tapPhotoView.setOnClickListener(null);
    tapPhotoView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
