package com.belredex.allysian.event_bus.models;

import com.belredex.allysian.data.entities.ChatRoomItem;

/**
 * Socket payload of "read-room".
 */
public class ChatReadRoomEvent {
    public ChatRoomItem room;
}
