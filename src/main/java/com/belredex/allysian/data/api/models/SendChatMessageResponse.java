/*
 * Wraps the ChatMessage the server returns after sending.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ChatMessage;


public class SendChatMessageResponse {
    public ChatMessage message;
}
