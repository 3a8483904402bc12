package com.belredex.allysian.event_bus.models;

import com.belredex.allysian.data.entities.ChatRoomItem;

/**
 * Socket payload of "clear-history": user_id cleared the history of room.
 */
public class ChatClearHistoryEvent {
    public String user_id;
    public ChatRoomItem room;
    public int unseen_count;
}
