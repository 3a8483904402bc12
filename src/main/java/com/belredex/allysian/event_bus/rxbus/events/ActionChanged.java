package com.belredex.allysian.event_bus.rxbus.events;

/**
 * An action of the dashboard was performed, so its limits must be read again.
 */
public class ActionChanged {
}
