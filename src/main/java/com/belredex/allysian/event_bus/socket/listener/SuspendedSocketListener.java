/*
 * Callback that receives a SuspendedEvent with the tenant and whether it is now suspended.
 */
package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.event_bus.socket.SuspendedEvent;

/**
 * Socket "suspended".
 */
public interface SuspendedSocketListener {
    void getSuspendedEvent(SuspendedEvent event);
}
