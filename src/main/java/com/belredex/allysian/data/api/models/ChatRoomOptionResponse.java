/*
 * Wraps the single ChatRoomItem returned by a room-option call.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ChatRoomItem;


public class ChatRoomOptionResponse {
    public ChatRoomItem room;
}
