package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;

/**
 * The nested form of the room socket events: the room under "room", the acting user under "user",
 * and the notification's id and type t beside them.
 */
public class ChatRoomItemMTResponse {
    public String id;
    public int t;
    public ChatRoomItem room;
    public UserEntity user;
}
