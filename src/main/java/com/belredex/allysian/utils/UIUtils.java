package com.belredex.allysian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;

/**
 * Static UI helpers: keyboard, screen size, dp to px, coloured shapes, avatars and the
 * network check used by the screens.
 */
public class UIUtils {

    private static final int[] STATE_ACTIVE = {android.R.attr.state_selected};
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed};

    /**
     * -1 when the text is not a colour.
     */
    public static int convertColorStringToInt(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            return -1;
        }
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Icon from the image file at path, shown from the file at pathActive while selected or pressed.
     */
    public static Drawable getDrawable(String path, String pathActive) {
        Resources res = Resources.getSystem();
        return getDrawable(new BitmapDrawable(res, BitmapFactory.decodeFile(path)),
                new BitmapDrawable(res, BitmapFactory.decodeFile(pathActive)));
    }

    public static Drawable getDrawable(Drawable normal, BitmapDrawable active) {
        StateListDrawable states = new StateListDrawable();
        states.addState(STATE_ACTIVE, active);
        states.addState(STATE_PRESSED, active);
        states.addState(new int[]{}, normal);
        return states;
    }

    /**
     * Rounded progress bar: a bar of backgroundColor under a clipped bar of progressColor.
     * Null when a colour cannot be parsed.
     */
    public static Drawable getDrawableProgressPostsCount(Context context, String progressColor, String backgroundColor, boolean rounded) {
        try {
            float radius = rounded ? dpToPx(8) : dpToPx(2);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(radius);
            background.setColor(Color.parseColor(backgroundColor));
            if (rounded) background.setAlpha(60);
            GradientDrawable progress = new GradientDrawable();
            progress.setCornerRadius(radius);
            progress.setColor(Color.parseColor(progressColor));
            LayerDrawable layers = new LayerDrawable(new Drawable[]{background,
                    new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL)});
            layers.setId(0, android.R.id.background);
            layers.setId(1, android.R.id.progress);
            return layers;
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Shape of the given colour with its top corners rounded.
     */
    public static Drawable getDrawableRadiusTop(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        return shape;
    }

    /**
     * Selected tag chip: filled with the colour and outlined by a darker line of it.
     */
    public static Drawable getLayerList(Context context, String color) {
        int fill = Color.parseColor(color);
        GradientDrawable shape = roundShape(fill);
        shape.setStroke(dpToPx(2), darker(fill));
        return shape;
    }

    /**
     * Follow button of a channel: a rounded fill of the colour.
     */
    public static Drawable getLayerListChannel(Context context, int color) {
        GradientDrawable shape = roundShape(color);
        shape.setStroke(dpToPx(1), color);
        return shape;
    }

    /**
     * Rounded shape filled with the colour (unselected tag chips, counters, bubbles).
     */
    public static Drawable getShapeDrawableColor(Context context, String color) {
        return roundShape(Color.parseColor(color));
    }

    public static Drawable getShapeDrawableColor(View view, String color) {
        return getShapeDrawableColor(view.getContext(), color);
    }

    /**
     * Oval ring around an image: the view's current image inside a stroke of the colour, width in
     * pixels.
     */
    public static Drawable getShapeImageViewStrokeColor(ImageView imageView, String color, String width) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(Integer.parseInt(width.trim()), Color.parseColor(color));
        Drawable image = imageView.getDrawable();
        if (image == null) return ring;
        return new LayerDrawable(new Drawable[]{image, ring});
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void showSoftKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * "1 vote", "3 votes": the count followed by the singular or plural word.
     */
    public static void initValuesTextView(TextView textView, int value, String single, String plural) {
        textView.setText(value + " " + (value == 1 ? single : plural));
    }

    /**
     * Only the singular or plural word, the count is shown elsewhere.
     */
    public static void initValuesTextViewNotShowValue(TextView textView, int value, String single, String plural) {
        textView.setText(value == 1 ? single : plural);
    }

    /**
     * The count in bold, then the word.
     */
    public static void initValuesWithHtmlTextView(TextView textView, int value, String single, String plural) {
        textView.setText(Html.fromHtml("<b>" + value + "</b> " + TextUtils.htmlEncode(value == 1 ? single : plural)));
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tab icon from the files at path (normal) and pathActive (selected); colors holds the active
     * tint first and the normal tint second.
     */
    public static void setImageDrawable(ImageView imageView, String path, String pathActive, int[] colors) {
        Resources res = imageView.getResources();
        Bitmap normal = BitmapFactory.decodeFile(path);
        Bitmap active = BitmapFactory.decodeFile(pathActive);
        if (normal == null || active == null) return;
        BitmapDrawable normalDrawable = new BitmapDrawable(res, normal);
        normalDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_ATOP);
        BitmapDrawable activeDrawable = new BitmapDrawable(res, active);
        activeDrawable.setColorFilter(colors[0], PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(getDrawable(normalDrawable, activeDrawable));
    }

    /**
     * The user's photo in a circle, or the placeholder when the user has none.
     */
    public static void showAvatarUI(Context context, UserDBEntity user, ImageView imageView, int placeholder) {
        if (user == null || TextUtils.isEmpty(user.image_name)) {
            imageView.setImageResource(placeholder);
        } else {
            AWSUtils.displayCircularImage(context, imageView, user.image_path, user.image_name);
        }
    }

    public static void showPhotoAvatarUI(Context context, UserEntity user, ImageView imageView, int placeholder) {
        if (user == null || TextUtils.isEmpty(user.image_name)) {
            imageView.setImageResource(placeholder);
        } else {
            AWSUtils.displayCircularImage(context, imageView, user.image_path, user.image_name);
        }
    }

    public static void updateHeightLayout(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        params.height = height;
        view.setLayoutParams(params);
    }

    private static GradientDrawable roundShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dpToPx(16));
        shape.setColor(color);
        return shape;
    }

    private static int darker(int color) {
        return Color.rgb(Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
