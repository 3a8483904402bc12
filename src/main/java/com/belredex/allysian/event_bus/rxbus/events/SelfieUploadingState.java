package com.belredex.allysian.event_bus.rxbus.events;

/**
 * Where a selfie upload stands, as sent in SelfieStateEvent.
 */
public enum SelfieUploadingState {
    UNDEFINED_STATE(0),
    RESIZE_STATE(1),
    UPLOADING_STATE(2),
    TASK_STATE(3);

    private final int value;

    SelfieUploadingState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
