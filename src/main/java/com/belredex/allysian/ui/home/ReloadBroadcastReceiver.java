/*
 * Forwards every broadcast it receives to a ListenerReload by calling reloadHomeWall; the intent's
 * action and extras are never read.
 */
package com.belredex.allysian.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by HomeActivity for its force-reload action: reloads the home wall.
 */
public class ReloadBroadcastReceiver extends BroadcastReceiver {

    private final ListenerReload listener;

    public ReloadBroadcastReceiver(ListenerReload listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener turns each broadcast into a no-op.
        if (listener != null) {
            listener.reloadHomeWall();
        }
    }
}
