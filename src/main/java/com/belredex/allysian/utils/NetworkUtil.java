/*
 * Maps the device's active network to one of three status codes, in one call with no stored state.
 */
package com.belredex.allysian.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static final int NETWORK_STATUS_NOT_CONNECTED = 0;
    public static final int NETWORK_STATUS_WIFI = 1;
    public static final int NETWORK_STATUS_MOBILE = 2;

    /**
     * The kind of connection the device has now: none, Wi-Fi or mobile.
     */
    public static int getConnectivityStatusString(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both end as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NETWORK_STATUS_NOT_CONNECTED;
        // Any connected type other than Wi-Fi is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_STATUS_WIFI : NETWORK_STATUS_MOBILE;
    }
}
