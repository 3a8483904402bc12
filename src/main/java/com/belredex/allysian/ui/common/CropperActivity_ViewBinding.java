/*
 * Links CropperActivity's image view and its Cancel and Done buttons. The constructor finds the
 * image by id and casts it, and attaches debouncing click listeners that call onCancel and onDone;
 * both buttons are kept only in private fields. unbind nulls the image field and detaches both
 * listeners, and it refuses to run a second time.
 */
package com.belredex.allysian.ui.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CropperActivity_ViewBinding implements Unbinder {
  private CropperActivity target;

  private View cropper_cancelView;

  private View cropper_doneView;

  @UiThread
  public CropperActivity_ViewBinding(CropperActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropperActivity_ViewBinding(final CropperActivity target, View source) {
    this.target = target;

    View view;
    target.imgCrop = Utils.findRequiredViewAsType(source, R.id.cropper_image, "field 'imgCrop'", ImageView.class);
    // Cancel and Done have no activity fields; they are looked up only to attach their handlers.
    view = Utils.findRequiredView(source, R.id.cropper_cancel, "method 'onCancel'");
    cropper_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.cropper_done, "method 'onDone'");
    cropper_doneView = view;
    // Debouncing keeps a fast double tap from running onDone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropperActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCrop = null;

    // The saved button views are used because the activity has no fields for them.
    cropper_cancelView.setOnClickListener(null);
    cropper_cancelView = null;
    cropper_doneView.setOnClickListener(null);
    cropper_doneView = null;
  }
}
