/*
 * Maps one message_table row to a mutable object with public fields and accessors, used both to
 * write rows and to read them back. The composite primary key (to_user, group_id) means an insert
 * with REPLACE conflict handling overwrites the stored message for that recipient and group, which
 * keeps one row per conversation. String fields and the boxed type and conversationId can be NULL
 * in the table. Primitive fields always hold a value: numbers default to 0 and booleans to false.
 */
package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;


/**
 * The last message of a conversation: one row per recipient (to_user) and group (group_id, 0 for
 * one-to-one chats).
 */
@Entity(tableName = "message_table", primaryKeys = {"to_user", "group_id"})
public class MessageEntity {

    @ColumnInfo(name = "created_at_time")
    public String createdAtTime;

    // Part of the primary key, so it is marked non-null; the "" default keeps the key column
    // filled on a new entity until setTo is called.
    @NonNull
    @ColumnInfo(name = "to_user")
    public String to = "";

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "key")
    public String key;

    @ColumnInfo(name = "user_key")
    public String userKey;

    @ColumnInfo(name = "is_sent")
    public boolean sent;

    @ColumnInfo(name = "is_delivered")
    public boolean delivered;

    // Boxed so that a missing message type can be stored as NULL instead of 0.
    @ColumnInfo(name = "message_type")
    public Short type;

    @ColumnInfo(name = "contact_ids")
    public String contactIds;

    // The other half of the primary key. Left at its default of 0, the row counts as a one-to-one
    // chat, which is the case the DAO selects with group_id = 0.
    @ColumnInfo(name = "group_id")
    public int groupId;

    // Stored as message_time, the column the DAO's list queries sort on, newest first.
    @ColumnInfo(name = "message_time")
    public long sentMessageTimeAtServer;

    @ColumnInfo(name = "client_group_id")
    public String clientGroupId;

    @ColumnInfo(name = "message_id")
    public String messageId;

    @ColumnInfo(name = "is_read")
    public boolean read;

    // Boxed so that an unset conversation id is stored as NULL and stays distinct from 0.
    @ColumnInfo(name = "conversation_id")
    public Integer conversationId;

    @ColumnInfo(name = "topic_id")
    public String topicId;

    @ColumnInfo(name = "content_type")
    public int contentType;

    @ColumnInfo(name = "status")
    public int status;

    public String getCreatedAtTime() {
        return createdAtTime;
    }

    public void setCreatedAtTime(String createdAtTime) {
        this.createdAtTime = createdAtTime;
    }

    public String getTo() {
        return to;
    }

    // Callers must pass a non-null value because to_user is half of the primary key.
    public void setTo(@NonNull String to) {
        this.to = to;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public void setContactIds(String contactIds) {
        this.contactIds = contactIds;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setSentMessageTimeAtServer(long sentMessageTimeAtServer) {
        this.sentMessageTimeAtServer = sentMessageTimeAtServer;
    }

    public String getClientGroupId() {
        return clientGroupId;
    }

    public void setClientGroupId(String clientGroupId) {
        this.clientGroupId = clientGroupId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
