/*
 * Static helpers that load remote, asset and local images into views through Glide or Picasso,
 * plus bitmap blur and scaling utilities. Remote images are addressed by a path and a file name,
 * which getUri turns into a URI. It prefers the app's CDN base when one is set and otherwise uses
 * the S3 bucket host. Loaders that take a progress bar show it before the request and hand it to a
 * listener. Most use white or transparent placeholders and a gray error colour, and they differ in
 * crop, size and shape. The blur helpers shrink the image first, so blurring runs on a small
 * bitmap.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.renderscript.RSRuntimeException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.PicassoListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;
import jp.wasabeef.picasso.transformations.internal.RSBlur;

import timber.log.Timber;

import ul.aws.AWSManager;

public class AWSUtils {

    /**
     * Used only in getUri's fallback branch, when no CDN base is configured.
     */
    private static final String SCHEME = "http";
    private static final String AUTHORITY = "s3.amazonaws.com";
    public static final String S3_ADDRESS = "http://s3.amazonaws.com/";
    public static final String QUERY_PARAM_HASH_KEY = "hash_key";
    public static final String QUERY_PARAM_PATH = "path";

    /**
     * A fixed-size list from Arrays.asList, so add or remove throws, though the public field
     * itself can be reassigned.
     */
    public static List<String> PRIVATE_PATHS = Arrays.asList(
            "users/");
    /**
     * The radius passed to both RSBlur and FastBlur in transform. 25 is the largest radius
     * RenderScript's intrinsic blur accepts.
     */
    private static int MAX_RADIUS = 25;
    /**
     * Divides each side in transform, so the bitmap that gets blurred has one sixty-fourth of the
     * source's pixels.
     */
    private static int DEFAULT_DOWN_SAMPLING =8 ;

    /**
     * With a non-empty CDN base, the result is the base, path and file name joined with no
     * separator added, so the base and the path must carry their own slashes. A base ending in a
     * slash, path users/ and file a.jpg give the base followed by users/a.jpg. With a null or
     * empty base, the URI uses the http scheme, the bucket name joined to the S3 domain as host,
     * and path plus file name as path.
     */
    public static Uri getUri(String path, String fileName) {
        if (!TextUtils.isEmpty(SkylabApplication.getCdnRepository().getCDNurl())) {
            return Uri.parse(String.format("%s%s", SkylabApplication.getCdnRepository().getCDNurl(), path + fileName));
        } else {
            return new Uri.Builder()
                    .scheme(SCHEME)
                    .authority(String.format("%s.%s", AWSManager.S3BucketName, AUTHORITY))
                    .path(path + fileName)
                    .build();
        }
    }

    /**
     * A fit-center load of a bucket image. The progress bar goes to GlideListener but is not made
     * visible here, unlike the overload that takes the bar before the path.
     */
    public static void displayImage(Context context, ImageView imageView, String path, String fileName, ProgressBar pbLoading) {
        Glide.with(context)
                .load(getUri(path, fileName))
                .listener(new GlideListener(pbLoading))
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .fitCenter()
                        .error(R.color.place_holder_gray))
                .into(imageView);
    }

    /**
     * Center-crops the image at the URL and, through override, decodes it at exactly width by
     * height instead of the view's size.
     */
    public static void displayImageWithSize(Context context, ImageView imageView, String url,
                                            int width, int height) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .centerCrop()
                        .error(R.color.place_holder_gray)
                        .override(width, height))
                .into(imageView);
    }

    /**
     * The same as the overload above, except that the progress bar is handed to GlideListener. Its
     * visibility is not changed here.
     */
    public static void displayImageWithSize(Context context, ProgressBar progressBar, ImageView imageView, String url,
                                            int width, int height) {
        Glide.with(context)
                .load(url)
                .listener(new GlideListener(progressBar))
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .centerCrop()
                        .error(R.color.place_holder_gray)
                        .override(width, height))
                .into(imageView);
    }

    /**
     * Center-crops a full URL with no size override, so Glide takes the target size from the
     * ImageView.
     */
    public static void displayImage(Context context, ImageView imageView, String url) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .centerCrop()
                        .error(R.color.place_holder_gray)
                )
                .into(imageView);
    }

    /**
     * A Picasso load that reports its result through AWSCallback. fit waits until the ImageView is
     * laid out and then resizes the image to its bounds, and a null callback is allowed.
     */
    private static void loadImage(Context context, ImageView imageView, String path, String fileName, AWSCallback
            awsCallback) {
        Picasso.with(context)
                .load(getUri(path, fileName))
                .placeholder(android.R.color.transparent)
                .error(R.color.place_holder_gray)
                .fit()
                .centerInside()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (awsCallback != null) {
                            awsCallback.onImageLoaded();
                        }
                    }

                    @Override
                    public void onError() {
                        if (awsCallback != null) {
                            awsCallback.onImageLoadError();
                        }
                    }
                });
    }

    public static void displayImage(final Context context, final Button btn, String url) {
        Glide.with(context)
                .load(url)
                .into(new CustomViewTarget<Button, Drawable>(btn) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // SRC_ATOP paints white only where the drawable has opaque pixels, which
                        // leaves a white silhouette of the icon.
                        resource.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        int height = context.getResources().getDimensionPixelSize(R.dimen.navigation_img_height);
                        // setCompoundDrawables needs explicit bounds. A square the size of the
                        // navigation image height fixes the icon's size whatever the size of the
                        // source.
                        resource.setBounds(0, 0, height, height);
                        btn.setCompoundDrawables(resource, null, null, null);
                    }

                    // Nothing is taken off the button when the request is cleared.
                    @Override
                    protected void onResourceCleared(Drawable placeholder) {

                    }

                    // A failed load leaves the button's current drawables as they are.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }
                });
    }

    /**
     * The bar is shown before the request and handed to GlideListener, and a null bar skips
     * showing it. centerInside only ever shrinks the image to fit, and the transparent placeholder
     * lets the background show while it loads.
     */
    public static void displayImage(Context context, ImageView imageView, ProgressBar pbLoading, String path,
                                    String fileName) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(getUri(path, fileName))
                .listener(new GlideListener(pbLoading))
                .apply(new RequestOptions()
                        .placeholder(android.R.color.transparent)
                        .centerInside()
                        .error(R.color.place_holder_gray))
                .into(imageView);
    }

    /**
     * fit and centerInside first resize the image to the view. BlurTransformation then blurs it
     * with radius 25 and sampling factor 1, and the bar goes to PicassoListener.
     */
    public static void displayImageWithBlur(Context context, ImageView imageView, ProgressBar pbLoading, String
            path, String fileName) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        Picasso.with(context)
                .load(getUri(path, fileName))
                .placeholder(R.color.white)
                .error(R.color.place_holder_gray)
                .fit()
                .centerInside()
                .transform(new BlurTransformation(context, 25, 1))
                .into(imageView, new PicassoListener(imageView, pbLoading));
    }

    /**
     * Loads a bundled file from the whitelabel folder under assets. If that fails, the bar is
     * hidden and the imgDefault resource is loaded into the same view, so the gray error colour
     * shows only until the fallback arrives.
     */
    public static void displayImageFromWhiteLabel(Context context, ImageView imageView, ProgressBar pbLoading,
                                                  String path, String fileName, int imgDefault) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        Picasso.with(context)
                .load(String.format("file:///android_asset/whitelabel/%s%s", path, fileName))
                .placeholder(R.color.white)
                .error(R.color.place_holder_gray)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError() {
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        Picasso.with(context)
                                .load(imgDefault)
                                .placeholder(R.color.white)
                                .into(imageView);
                    }
                });
    }

    /**
     * An asset variant without a fallback, so a missing asset ends on the gray error colour. The
     * bar goes to GlideListener.
     */
    public static void displayImageFromWhiteLabel(Context context, ImageView imageView, ProgressBar pbLoading,
                                                  String path, String fileName) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(String.format("file:///android_asset/whitelabel/%s%s", path, fileName))
                .listener(new GlideListener(pbLoading))
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.place_holder_gray))
                .into(imageView);
    }

    /**
     * Center-crops to the view's size and then rounds the chosen corners with the given radius and
     * a zero margin, so the rounding falls on the visible edges.
     */
    public static void displayImage(Context context, ImageView imageView, int radius, RoundedCornersTransformation
            .CornerType cornerType, ProgressBar pbLoading, String path, String fileName) {
        if (pbLoading != null) pbLoading.setVisibility(View.VISIBLE);
        Picasso.with(context)
                .load(getUri(path, fileName))
                .placeholder(R.color.white)
                .error(R.color.place_holder_gray)
                .fit()
                .centerCrop()
                .transform(new RoundedCornersTransformation(radius, 0, cornerType))
                .into(imageView, new PicassoListener(imageView, pbLoading));
    }

    /**
     * A circular image from the bucket. user_image serves as both placeholder and error, so a
     * missing photo still shows the default avatar.
     */
    public static void displayCircularImage(Context context, ImageView imageView, ProgressBar pbLoading,
                                            String path, String fileName) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(getUri(path, fileName))
                .listener(new GlideListener(pbLoading))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_image)
                        .fitCenter()
                        .error(R.drawable.user_image)
                        .apply(RequestOptions.circleCropTransform()))
                .into(imageView);
    }

    /**
     * Loads a local file with Glide's default options: no placeholder, error image or transform.
     */
    public static void loadingImageWithFile(Context context, ImageView imageView, File file) {
        Glide.with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * Passes a null bar to the centerInside overload, so no bar is shown and the transparent
     * placeholder applies.
     */
    public static void displayImage(Context context, ImageView imageView, String path, String fileName) {
        displayImage(context, imageView, null, path, fileName);
    }

    /**
     * Goes through the Picasso loader so that the caller learns of success or failure.
     */
    public static void displayImage(Context context, ImageView imageView, String path, String fileName,
                                    AWSCallback awsCallback) {
        loadImage(context, imageView, path, fileName, awsCallback);
    }

    /**
     * A circular bucket load with no progress bar.
     */
    public static void displayCircularImage(Context context, ImageView imageView, String path, String fileName) {
        displayCircularImage(context, imageView, null, path, fileName);
    }

    /**
     * The same circular options as the bucket variant, but for a full URL and without a listener.
     */
    public static void displayCircularImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_image)
                        .fitCenter()
                        .error(R.drawable.user_image)
                        .apply(RequestOptions.circleCropTransform()))
                .into(imageView);
    }

    /**
     * Applies the same placeholder, error and circle-crop options as displayCircularImage by URL.
     */
    public static void displayCircularImageGif(Context context, ImageView image, String url) {
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_image)
                        .fitCenter()
                        .error(R.drawable.user_image)
                        .apply(RequestOptions.circleCropTransform()))
                .into(image);
    }

    /**
     * Builds the URI only to log it at debug level. It then loads the small image through the
     * circular loader, which builds the same URI again. author must not be null.
     */
    public static void displayUserThumbnail(Context context, ImageView imageView, UserEntity author) {
        Uri uri = AWSUtils.getUri(author.image_path, author.image_name_small);
        Timber.d(uri.toString());
        displayCircularImage(context, imageView, null, author.image_path, author.image_name_small);
    }

    /**
     * Loads imageName from imagePath as a circle, without a progress bar.
     */
    public static void displayUserAvatar(Context context, ImageView imageView, String imageName, String imagePath, String thumbName) {
        displayCircularImage(context, imageView, null, imagePath, imageName);
    }

    /**
     * thumbPath serves as the folder and smallPath as the file name.
     */
    public static void displayUserThumbnailFromString(Context context, ImageView imageView, String thumbPath, String
            smallPath) {
        displayCircularImage(context, imageView, null, thumbPath, smallPath);
    }

    /**
     * Used by loadImage, which calls onImageLoaded when Picasso reports success and
     * onImageLoadError when it reports an error.
     */
    public interface AWSCallback {

        void onImageLoaded();

        void onImageLoadError();
    }

    /**
     * RenderScript and canvas helpers: one blurs a bitmap in place, the other draws a view into a
     * small bitmap.
     */
    public static class FastBlur {

        /**
         * The blurred pixels are copied back into _src, which is also the object returned, so the
         * caller's original pixels are overwritten. _radius must be above 0 and at most 25, the
         * range RenderScript's blur accepts. The script, allocations and context are destroyed
         * before the method returns.
         */
        public static Bitmap blur(Context _context, int _radius, Bitmap _src) throws Exception {
            RenderScript rs = RenderScript.create(_context);

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(rs, _src);
            Allocation output = Allocation.createTyped(rs, input.getType());

            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);

            // Set the blur radius
            script.setRadius(_radius);

            // Start the ScriptIntrinisicBlur
            script.forEach(output);

            // Copy the output to the blurred bitmap
            output.copyTo(_src);

            script.destroy();
            input.destroy();
            output.destroy();
            rs.destroy();

            return _src;
        }

        /**
         * Draws the view at one sixteenth scale, so a 320x480 view gives a 20x30 bitmap. The view
         * must already be measured, because a zero measured size gives a zero-sized bitmap, which
         * createBitmap rejects.
         */
        public static Bitmap drawViewToBitmap(Bitmap _out, View _view) throws Exception {
            float scaleFactor = 1f / 16;

            int width = _view.getMeasuredWidth();
            int height = _view.getMeasuredHeight();

            int scaledWidth = Math.round(width * scaleFactor);
            int scaledHeight = Math.round(height * scaleFactor);

            // Reuse the given bitmap only if it already has the scaled size
            if (_out == null
                    || _out.getWidth() != scaledWidth
                    || _out.getHeight() != scaledHeight) {
                _out = Bitmap.createBitmap(scaledWidth, scaledHeight,
                        Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(_out);
            // With the canvas scaled, the view draws in its usual coordinates and still lands
            // inside the small bitmap.
            canvas.scale(scaleFactor, scaleFactor);
            _view.draw(canvas);

            return _out;
        }
    }


    /**
     * Returns the side of a square holding at least 786432 pixels: the square root is about 886.8,
     * rounded up to 887.
     */
    public static int getSize() {
        return (int) Math.ceil(Math.sqrt(786432));
    }

    /**
     * Works like displayUserThumbnail, but for a post's author.
     */
    public static void displayAuthorThumbnail(Context context, ImageView imageView, Post2.User
            author) {
        Uri uri = AWSUtils.getUri(author.image_path, author.image_name_small);
        Timber.d(uri.toString());
        displayCircularImage(context, imageView, null, author.image_path, author.image_name_small);
    }

    /**
     * A Picasso transformation that scales the longer side to the given maximum and keeps the
     * aspect ratio. 2000x1000 with maxWidth 1024 becomes 1024x512, and 600x900 with maxHeight 768
     * becomes 512x768. Smaller images are scaled up too, and a square source takes the height
     * branch.
     */
    private static class BitmapTransform implements Transformation {

        int maxWidth;
        int maxHeight;

        private static final int MAX_WIDTH = 1024;
        private static final int MAX_HEIGHT = 768;

        BitmapTransform(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int targetWidth, targetHeight;
            double aspectRatio;

            if (source.getWidth() > source.getHeight()) {
                targetWidth = maxWidth;
                aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                targetHeight = (int) (targetWidth * aspectRatio);
            } else {
                targetHeight = maxHeight;
                aspectRatio = (double) source.getWidth() / (double) source.getHeight();
                targetWidth = (int) (targetHeight * aspectRatio);
            }
            Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
            // Picasso expects a transformation to recycle its input when it returns a new bitmap.
            // createScaledBitmap can hand back the source itself when the size does not change,
            // and in that case it must not be recycled.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            // Picasso's cache key, so instances with the same bounds share cached results.
            return maxWidth + "x" + maxHeight;
        }
    }
    /**
     * Shrinks each side by 8 into an RGB_565 bitmap, which drops alpha, and blurs that with
     * RenderScript. It falls back to the Java FastBlur below API 17 or when RenderScript throws.
     * The source is recycled, so callers must not use it afterwards. Each side must be at least 8
     * pixels, because a zero dimension makes createBitmap throw. An 800x600 source gives a 100x75
     * blurred result.
     */
    public static Bitmap transform(Bitmap source, Context context) {
        Bitmap blurredBitmap = source;

        // Initialize a new Bitmap to apply the blur
        Bitmap input = Bitmap.createBitmap(source.getWidth() / DEFAULT_DOWN_SAMPLING,
            source.getHeight() / DEFAULT_DOWN_SAMPLING, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(input);
        // Scaling the canvas shrinks the full-size source into the small bitmap, and
        // FILTER_BITMAP_FLAG smooths that shrinking.
        canvas.scale(1 / (float)DEFAULT_DOWN_SAMPLING, 1 / (float)DEFAULT_DOWN_SAMPLING);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        // Check if Build version is 17 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                blurredBitmap = RSBlur.blur(context, input, MAX_RADIUS);
            } catch (RSRuntimeException e) {
                blurredBitmap = jp.wasabeef.picasso.transformations.internal.FastBlur.blur(input, MAX_RADIUS, true);

            }
        } else {
            // Equal or less than 16
            blurredBitmap = jp.wasabeef.picasso.transformations.internal.FastBlur.blur(input, MAX_RADIUS, true);
        }
        // Recycling comes last because the source has already been drawn into input, and the blur
        // reads only input.
        source.recycle();
        return blurredBitmap;
    }
}
