/*
 * Shows an activity item's avatar in an icon ImageView through Glide, styled by the item's icon
 * color filter. A filter of zero gives a plain circle-cropped avatar. Any other value keeps the
 * image uncropped and, once it loads, tints it over a tinted circular background with padding.
 * Each call first resets the view so styling from an earlier call does not remain.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;

public class ActionIconImageLoader {


    private final ImageView ivActionIcon;
    private final Context context;

    public ActionIconImageLoader(ImageView ivActionIcon, Context context) {
        this.ivActionIcon = ivActionIcon;
        this.context = context;
    }

    public void setImageInIconImageView(ActivityItem item) {
        // A null view makes the call a no-op, so no Glide request is started.
        if (ivActionIcon == null) return;

        // Clears the background, image and padding left by a previous tinted load, because the
        // tinted branch sets all three and the plain branch sets none of them.
        ivActionIcon.setBackground(null);
        ivActionIcon.setImageBitmap(null);
        ivActionIcon.setPadding(0, 0, 0, 0);

        final int colorFilter = item.colorFilterIconAction();
        final int backgroundColor = item.getBackgroundIconAction();

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_image)
                .centerInside()
                .error(R.drawable.user_image);
        // Zero means no tint, and only then is the avatar circle-cropped. For example, colorFilter
        // 0 gives a round photo, while any nonzero color keeps the whole centered image for
        // tinting.
        if (colorFilter == 0) {
            options = options.apply(RequestOptions.circleCropTransform());
        }
        Glide.with(context)
                .load(item.getAvatarUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        ivActionIcon.setBackgroundResource(R.drawable.user_image);
                        ivActionIcon.setBackground(null);
                        ivActionIcon.setImageBitmap(null);
                        // Returning false lets Glide go on to show the error drawable set in the
                        // options.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (colorFilter == 0) {
                            // In the untinted case, returning false hands the drawable to Glide to
                            // display as usual.
                            return false;
                        }
                        // установить фильтр цвета к фону изображения
                        Drawable background = context.getResources().getDrawable(R.drawable.background_circle_border_light);
                        background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
                        ivActionIcon.setBackground(background);
                        // установить фильтр цвета к изображению
                        resource.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP);
                        ivActionIcon.setImageDrawable(resource);
                        // Padding is in pixels and insets the tinted icon inside the circular
                        // background.
                        ivActionIcon.setPadding(12, 12, 12, 12);
                        return false;
                    }
                })
                .apply(options)
                .into(ivActionIcon);
    }
}
