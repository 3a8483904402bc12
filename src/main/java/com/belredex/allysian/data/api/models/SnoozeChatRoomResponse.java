package com.belredex.allysian.data.api.models;

/**
 * The snoozed or un-snoozed room: until when it is snoozed.
 */
public class SnoozeChatRoomResponse {

    public Room room;

    public static class Room {
        public String room_id;
        public double snoozed_until;
    }
}
