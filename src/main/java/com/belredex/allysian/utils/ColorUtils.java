/*
 * Returns the inverted color of a bitmap pixel, for use as a contrasting color.
 */
package com.belredex.allysian.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ColorUtils {

    public static int getContrastVersionForColor(Bitmap bitmap, int x, int y) {
        // The coordinates must lie inside the bitmap, as getPixel requires.
        return getComplimentColor(bitmap.getPixel(x, y));
    }

    private static int getComplimentColor(int color) {
        // get the RGB values
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        // find compliments
        red = (~red) & 0xff;
        blue = (~blue) & 0xff;
        green = (~green) & 0xff;
        // Alpha is kept and each channel becomes 255 minus itself, so 0xFF336699 becomes
        // 0xFFCC9966.
        return Color.argb(alpha, red, green, blue);
    }
}
