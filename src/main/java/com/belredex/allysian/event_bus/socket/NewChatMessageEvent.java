package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.entities.ChatMessage;

import org.parceler.Parcel;

/**
 * Socket "message" (and a room created with a first message): message was posted in room_id by
 * user_id. id and t name the notification resource it belongs to.
 */
@Parcel
public class NewChatMessageEvent {
    public String id;
    public int t;
    public String room_id;
    public String user_id;
    public ChatMessage message;
}
