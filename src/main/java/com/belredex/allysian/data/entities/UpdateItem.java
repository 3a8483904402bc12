package com.belredex.allysian.data.entities;

/**
 * A chat message edited or deleted, as the socket reports it.
 */
public class UpdateItem {
    public ChatMessage message;
}
