/*
 * Holds a static connectivity check.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no connectivity service counts as offline.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting gives false.
        return info != null && info.isConnected();
    }
}
