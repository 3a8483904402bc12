package com.belredex.allysian.event_bus.models;

import com.belredex.allysian.data.entities.ChatRoomItem;

/**
 * Socket payload of "add-participant" and "delete-participant": the room as it is now.
 */
public class ParticipantRoomEvent {
    public ChatRoomItem room;
}
