package com.belredex.allysian.event_bus.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.utils.listener.ListenerUpdateWL;

/**
 * Registered by screens for "com.belredex.allysian.update.wl": tells the screen to redraw with the
 * new white-label settings.
 */
public class UpdateWLSetting extends BroadcastReceiver {

    private final ListenerUpdateWL listener;

    public UpdateWLSetting(ListenerUpdateWL listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.updateWL();
        }
    }
}
