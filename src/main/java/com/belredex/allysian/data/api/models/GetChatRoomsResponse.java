package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ChatRoomItem;

import java.util.List;


public class GetChatRoomsResponse {
    public int count;
    public String next;
    public int unseen_count;
    public ChatRoomItem room;
    public List<ChatRoomItem> rooms;

    /** The paging cursor: the next page holds the rooms active before this time. */
    private String before_time;

    public String getBeforeTime() {
        return before_time;
    }
}
