package com.belredex.allysian.utils.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/**
 * Hides the loading bar (if any) once Picasso has loaded or failed, and shows the image view on
 * success.
 */
public class PicassoListener implements Callback {

    private final ImageView imageView;
    private final ProgressBar progressBar;

    public PicassoListener(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        hideProgress();
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        hideProgress();
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
