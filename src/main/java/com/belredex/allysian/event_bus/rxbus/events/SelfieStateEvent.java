package com.belredex.allysian.event_bus.rxbus.events;

/**
 * The selfie upload moved to another SelfieUploadingState (its value).
 */
public class SelfieStateEvent {

    private final int state;

    public SelfieStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
