/*
 * Links CameraActivity's controls to the layout and clears them again. The constructor looks up
 * each view, stores it on the activity (some as plain View, some cast), and attaches a debouncing
 * click listener calling the matching activity method; the take-picture button also gets a touch
 * listener. The views that carry listeners are kept privately so unbind can detach them after
 * nulling the activity's fields.
 */
package com.belredex.allysian.ui.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View takePictureView;

  private View switchCameraView;

  private View cameraFlashView;

  private View btnDoneView;

  private View btnRotatePictureView;

  private View btnCancelView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // One view serves three bindings: the btnTakePicture field, a click handler and a touch
    // handler.
    view = Utils.findRequiredView(source, R.id.takePicture, "field 'btnTakePicture', method 'onTakePhotoClick', and method 'changTakeIcon'");
    target.btnTakePicture = view;
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The return value is passed straight to the framework: true consumes the touch, which
        // keeps the view's own handling and so the click handler from running for that gesture;
        // false lets the click through.
        return target.changTakeIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraFlash, "field 'btnCameraFlash' and method 'switchFlashMode'");
    target.btnCameraFlash = Utils.castView(view, R.id.cameraFlash, "field 'btnCameraFlash'", ImageView.class);
    cameraFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFlashMode();
      }
    });
    // Bound for the activity's use only, with no listener; the same applies to progressBar,
    // surfaceFrame, title and surface below.
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switchCamera, "field 'btnSwitchCamera' and method 'switchCamera'");
    target.btnSwitchCamera = view;
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnOk' and method 'onOk'");
    target.btnOk = view;
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRotatePicture, "field 'btnRotatePicture' and method 'rotatePicture'");
    target.btnRotatePicture = view;
    btnRotatePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotatePicture();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.surfaceFrame = Utils.findRequiredView(source, R.id.surfaceFrame, "field 'surfaceFrame'");
    target.title = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'title'", TextView.class);
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", PreviewSurfaceView.class);
    // Cancel is bound only for its handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePicture = null;
    target.btnCameraFlash = null;
    target.imgPreview = null;
    target.btnSwitchCamera = null;
    target.btnOk = null;
    target.btnRotatePicture = null;
    target.progressBar = null;
    target.surfaceFrame = null;
    target.title = null;
    target.surface = null;

    takePictureView.setOnClickListener(null);
    // Both listeners on the take-picture view are removed, not just the click one.
    takePictureView.setOnTouchListener(null);
    takePictureView = null;
    cameraFlashView.setOnClickListener(null);
    cameraFlashView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnRotatePictureView.setOnClickListener(null);
    btnRotatePictureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
