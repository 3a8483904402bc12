package com.belredex.allysian.ui.home;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measurements for the home list's pre-caching.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The display height in pixels.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
