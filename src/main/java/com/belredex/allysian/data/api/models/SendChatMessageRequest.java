/*
 * Message text, client message id, an int type, and the attached assets.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class SendChatMessageRequest {
    public String message;
    public String message_id;
    public int type;
    public List<ChatMessageAsset> assets;
}
