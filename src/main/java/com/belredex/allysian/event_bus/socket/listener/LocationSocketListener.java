/*
 * Callback that hands the server's location request, as a LocationEvent, to its receiver.
 */
package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.event_bus.socket.LocationEvent;

/**
 * Socket "get-location".
 */
public interface LocationSocketListener {
    void getLocationEvent(LocationEvent event);
}
