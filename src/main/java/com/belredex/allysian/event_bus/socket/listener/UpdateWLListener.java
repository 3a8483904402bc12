package com.belredex.allysian.event_bus.socket.listener;

/**
 * The white-label settings of the current environment changed on the server.
 */
public interface UpdateWLListener {
    void onUpdate();
}
