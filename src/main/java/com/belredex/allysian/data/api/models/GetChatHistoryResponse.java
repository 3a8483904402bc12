/*
 * A page of chat messages with a count, a next-page string and the results.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ChatMessage;

import java.util.List;


public class GetChatHistoryResponse {
    public int count;
    public String next;
    public List<ChatMessage> results;
}
