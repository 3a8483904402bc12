/*
 * A LinearLayout that shows a small spinning progress indicator while Picasso fetches an image
 * from a path, then swaps it for an ImageView holding the bitmap. The constructor builds both
 * child views, and displayImage starts a load into the target field, whose callbacks switch which
 * child is visible as the load begins, succeeds or fails.
 */
package ul.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class NetworkImageView extends LinearLayout {

    private Context mContext;
    public ImageView mImage;
    private ProgressBar mSpinner;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String imageValue = attrs.getAttributeValue(null, "image");
        if (imageValue != null) {
            instantiate(context);
        }
        else {
            instantiate(context);
        }
    }

    private void instantiate(Context context) {
        mContext = context;
        mImage = new ImageView(mContext);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mImage.setLayoutParams(ll);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImage.setAdjustViewBounds(true);
        // Wrapping the context in the small device-default progress style gives the spinner that
        // look.
        ContextThemeWrapper ctw = new ContextThemeWrapper(mContext, android.R.style.Widget_DeviceDefault_ProgressBar_Small);
        mSpinner = new ProgressBar(ctw);
        LinearLayout.LayoutParams loaderPosition = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loaderPosition.gravity = Gravity.CENTER;
        mSpinner.setLayoutParams(loaderPosition);
        mSpinner.setIndeterminate(true);
        // Both children start visible; once a load begins, the target callbacks keep only one of
        // them showing.
        this.addView(mSpinner);
        this.addView(mImage);

        Log.d("NetworkImageView", "instantiate : ");
    }

    public void displayImage(String path) {
        // A null or empty path does nothing and leaves both views as they are.
        if (!TextUtils.isEmpty(path)) {
            // Clearing Picasso's cached copy of this path makes each call fetch again rather than
            // reuse a stale bitmap.
            Picasso.with(mContext).invalidate(path);
            Picasso.with(mContext).load(path).into(target);
        }
    }

    /**
     * Picasso holds a Target only weakly, so keeping it in a field keeps it alive until the load
     * finishes.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            mSpinner.setVisibility(View.GONE);
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
            // On failure the image reappears with whatever bitmap it last held, if any.
            mSpinner.setVisibility(View.GONE);
            mImage.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            mSpinner.setVisibility(View.VISIBLE);
            mImage.setVisibility(View.GONE);
        }
    };
}
