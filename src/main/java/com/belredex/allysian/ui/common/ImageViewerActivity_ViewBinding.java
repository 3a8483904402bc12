/*
 * Connects ImageViewerActivity's @BindView fields and @OnClick methods to views found by id. The
 * lookups use the required-view helpers from ButterKnife's Utils, which fail when a view is
 * absent. The option image is both the ivOption field and the trigger for onClickPhotoOption, and
 * btnBack triggers back. unbind clears the fields and detaches both click listeners, and it can
 * run only once.
 */
package com.belredex.allysian.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  private ImageViewerActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View view2131362172;

  private View view2131362112;

  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    View view;
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageViewTouch.class);
    target.imgPhotoBackground = Utils.findRequiredViewAsType(source, R.id.imgPhotoBackground, "field 'imgPhotoBackground'", ImageView.class);
    target.progressBarImage = Utils.findRequiredViewAsType(source, R.id.progressBarImage, "field 'progressBarImage'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.card_detail_iv_photo_option, "field 'ivOption' and method 'onClickPhotoOption'");
    target.ivOption = Utils.castView(view, R.id.card_detail_iv_photo_option, "field 'ivOption'", ImageView.class);
    view2131362172 = view;
    // A debouncing listener drops taps that arrive in quick succession, so one burst of taps calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPhotoOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view2131362112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgPhotoBackground = null;
    target.progressBarImage = null;
    target.ivOption = null;

    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362112.setOnClickListener(null);
    view2131362112 = null;
  }
}
