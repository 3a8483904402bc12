package com.belredex.allysian.event_bus.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by an activity's detail screen for "com.belredex.allysian.delete.activity": the
 * activity shown was deleted, so the screen closes.
 */
public class DeleteActivityBroadcastReceiver extends BroadcastReceiver {

    private final Activity screen;

    public DeleteActivityBroadcastReceiver(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (screen != null && !screen.isFinishing()) {
            screen.finish();
        }
    }
}
