package com.belredex.allysian.utils.downloadimage;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Draws a loaded vector icon in a software layer, which renders it the same on every device; a
 * failed load gives the view back its default layer.
 */
public class SvgSoftwareLayerSetter implements RequestListener<BitmapDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<BitmapDrawable> target, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(BitmapDrawable resource, Object model, Target<BitmapDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
