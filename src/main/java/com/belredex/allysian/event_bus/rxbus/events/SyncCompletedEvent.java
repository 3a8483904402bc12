package com.belredex.allysian.event_bus.rxbus.events;

/**
 * The chat contacts have been synchronised with the server.
 */
public class SyncCompletedEvent {
}
