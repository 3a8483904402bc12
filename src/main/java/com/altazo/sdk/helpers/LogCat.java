/*
 * Forwards to android.util.Log at debug and error level, passing each message through
 * String.valueOf so that a null message is logged as the text null.
 */
package com.altazo.sdk.helpers;

import android.util.Log;

/**
 * The SDK's logging.
 */
public final class LogCat {

    private LogCat() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
