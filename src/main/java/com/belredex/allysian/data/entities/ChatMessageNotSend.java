package com.belredex.allysian.data.entities;

/**
 * A chat message that could not be sent, kept to retry.
 */
public class ChatMessageNotSend {

    public String room_id;

    public String message;

    public ChatMessageNotSend(String room_id, String message) {
        this.room_id = room_id;
        this.message = message;
    }
}
