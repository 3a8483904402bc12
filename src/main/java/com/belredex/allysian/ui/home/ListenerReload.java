package com.belredex.allysian.ui.home;

/**
 * Told by ReloadBroadcastReceiver to reload the home wall.
 */
public interface ListenerReload {
    void reloadHomeWall();
}
