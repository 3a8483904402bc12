package com.belredex.allysian.data.api.models;

/**
 * How long a room stays snoozed.
 */
public class SnoozeChatRoomRequest {

    public int duration;

    public SnoozeChatRoomRequest(int duration) {
        this.duration = duration;
    }
}
