package com.belredex.allysian.live_stream.ytPlayer;

import android.util.Log;

/**
 * Log lines of the inline YouTube player.
 */
public class JLog {

    private static final String TAG = "YoutubePlayerView";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
