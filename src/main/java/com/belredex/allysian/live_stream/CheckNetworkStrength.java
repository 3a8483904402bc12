/*
 * Checks the active network once and shows a long toast in two cases. One toast appears when there
 * is no active network or no capabilities for it. The other appears when the reported upstream
 * link bandwidth is under the threshold. Otherwise nothing is shown, and the choice to go on is
 * left to the caller.
 */
package com.belredex.allysian.live_stream;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;

import com.belredex.allysian.R;

/**
 * Warns before going live when the device has no network or too little upload bandwidth for a
 * 720p stream.
 */
public class CheckNetworkStrength {

    /**
     * Threshold in kbps, compared with the link's reported upstream estimate: 1400 warns, while
     * 1500 does not.
     */
    private static final int MIN_UPSTREAM_KBPS = 1500;

    public static void checkNetworkStrength(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            Toast.makeText(activity, R.string.no_network_available, Toast.LENGTH_LONG).show();
        } else if (capabilities.getLinkUpstreamBandwidthKbps() < MIN_UPSTREAM_KBPS) {
            Toast.makeText(activity, R.string.live_stream_weak_network, Toast.LENGTH_LONG).show();
        }
    }
}
