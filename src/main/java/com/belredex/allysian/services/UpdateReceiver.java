/*
 * Reads the connectivity status on each broadcast and passes it to handleConnection, whose body is
 * empty, so it has no effect unless a subclass overrides it.
 */
package com.belredex.allysian.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.utils.NetworkUtil;

public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int status = NetworkUtil.getConnectivityStatusString(context);
        handleConnection(status);
    }
    public void handleConnection(int status) {
    }
}
