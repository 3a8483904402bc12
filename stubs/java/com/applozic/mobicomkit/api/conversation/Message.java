// Stand-in for the Applozic chat SDK (not served by any registry): one chat message.
package com.applozic.mobicomkit.api.conversation;

import java.util.HashMap;
import java.util.Map;

public class Message {

    /** Message types: 4 received, 5 sent. */
    public static final short TYPE_INBOX = 4;
    public static final short TYPE_OUTBOX = 5;

    private Long messageId;
    private String keyString;
    private String to;
    private String contactIds;
    private Integer groupId;
    private String clientGroupId;
    private String message = "";
    private Short type;
    private short contentType;
    private Long createdAtTime;
    private Long sentMessageTimeAtServer;
    private boolean delivered;
    private boolean read;
    private boolean sent;
    private short status;
    private Map<String, String> metadata = new HashMap<>();
    private Integer conversationId;
    private String topicId;
    private String suUserKeyString;

    public Message() {
    }

    public Message(Message other) {
        messageId = other.messageId;
        keyString = other.keyString;
        to = other.to;
        contactIds = other.contactIds;
        groupId = other.groupId;
        clientGroupId = other.clientGroupId;
        message = other.message;
        type = other.type;
        contentType = other.contentType;
        createdAtTime = other.createdAtTime;
        sentMessageTimeAtServer = other.sentMessageTimeAtServer;
        delivered = other.delivered;
        read = other.read;
        sent = other.sent;
        status = other.status;
        metadata = other.metadata == null ? null : new HashMap<>(other.metadata);
        conversationId = other.conversationId;
        topicId = other.topicId;
        suUserKeyString = other.suUserKeyString;
    }

    public Long getMessageId() { return messageId; }
    public void setMessageId(Long messageId) { this.messageId = messageId; }
    public String getKeyString() { return keyString; }
    public void setKeyString(String keyString) { this.keyString = keyString; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getContactIds() { return contactIds; }
    public void setContactIds(String contactIds) { this.contactIds = contactIds; }
    public Integer getGroupId() { return groupId; }
    public void setGroupId(Integer groupId) { this.groupId = groupId; }
    public String getClientGroupId() { return clientGroupId; }
    public void setClientGroupId(String clientGroupId) { this.clientGroupId = clientGroupId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Short getType() { return type; }
    public void setType(Short type) { this.type = type; }
    public short getContentType() { return contentType; }
    public void setContentType(short contentType) { this.contentType = contentType; }
    public Long getCreatedAtTime() { return createdAtTime; }
    public void setCreatedAtTime(Long createdAtTime) { this.createdAtTime = createdAtTime; }
    public Long getSentMessageTimeAtServer() { return sentMessageTimeAtServer; }
    public void setSentMessageTimeAtServer(Long time) { this.sentMessageTimeAtServer = time; }
    public boolean getDelivered() { return delivered; }
    public void setDelivered(boolean delivered) { this.delivered = delivered; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isSent() { return sent; }
    public void setSent(boolean sent) { this.sent = sent; }
    public short getStatus() { return status; }
    public void setStatus(short status) { this.status = status; }
    public Map<String, String> getMetadata() { return metadata; }
    public void setMetadata(Map<String, String> metadata) { this.metadata = metadata; }
    public Integer getConversationId() { return conversationId; }
    public void setConversationId(Integer conversationId) { this.conversationId = conversationId; }
    public String getTopicId() { return topicId; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
    public String getSuUserKeyString() { return suUserKeyString; }
    public void setSuUserKeyString(String suUserKeyString) { this.suUserKeyString = suUserKeyString; }

    public boolean isGroupMessage() {
        return groupId != null && groupId != 0;
    }

    @Override
    public String toString() {
        return "Message{key=" + keyString + ", to=" + to + ", groupId=" + groupId + ", message=" + message
                + ", type=" + type + ", contentType=" + contentType + ", metadata=" + metadata + "}";
    }

    /**
     * Only five content types are defined here, whereas the real enum has more, among them
     * DEFAULT.
     */
    public enum ContentType {
        ATTACHMENT((short) 1), LOCATION((short) 2), AUDIO_MSG((short) 8), VIDEO_MSG((short) 9),
        VIDEO_CALL_STATUS_MSG((short) 103);

        private final Short value;

        ContentType(Short value) {
            this.value = value;
        }

        public Short getValue() {
            return value;
        }
    }
}
