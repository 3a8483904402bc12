package com.belredex.allysian.event_bus.rxbus.events;

/**
 * The user cancelled the selfie post that is uploading.
 */
public class CancelSelfiePostEvent {
}
