package com.belredex.allysian.event_bus.rxbus.events;

/**
 * How far the selfie upload has come, in percent.
 */
public class SelfieUploadProgressEvent {

    private final int percent;

    public SelfieUploadProgressEvent(int percent) {
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
