/*
 * Room row of chats_table, read and written through its public fields. The primary key pairs
 * chat_id with is_group, so one id can hold a one-to-one row and a group row side by side. Only
 * some fields have setters; the rest are assigned directly.
 */
package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;


/**
 * A chat of the chat list: one-to-one (keyed by the other user's id) or a group, with its last
 * message.
 */
@Entity(tableName = "chats_table", primaryKeys = {"chat_id", "is_group"})
public class ChatEntity {

    // Room requires @NonNull on a primary-key column; the empty-string default keeps a fresh
    // instance from starting with null.
    @NonNull
    @ColumnInfo(name = "chat_id")
    public String chatId = "";

    @ColumnInfo(name = "chat_name")
    public String chatName;

    // The second half of the key, stored as 1 or 0.
    @ColumnInfo(name = "is_group")
    public boolean group;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "last_message")
    public String lastMessage;

    // Stored in message_type as a plain int, with no mapping of its own.
    @ColumnInfo(name = "message_type")
    public int type;

    @ColumnInfo(name = "invite_group_id")
    public String inviteGroupId;

    @ColumnInfo(name = "invite_group_name")
    public String inviteGroupName;

    @ColumnInfo(name = "invite_group_pass")
    public String inviteGroupPass;

    // A string column, so any ordering on it compares text: "9" ranks above "10" when sorted
    // descending.
    @ColumnInfo(name = "last_time")
    public String lastTime;

    @ColumnInfo(name = "sender")
    public boolean sender;

    // The DAO joins this against comet_chat_users.id to attach the sender.
    @ColumnInfo(name = "from_id")
    public String fromId;

    @ColumnInfo(name = "to_id")
    public String toId;

    public String getChatId() {
        return chatId;
    }

    // Changing the id gives the next insert a different key, so that insert adds a new row and the
    // old row stays.
    public void setChatId(@NonNull String chatId) {
        this.chatId = chatId;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInviteGroupName(String inviteGroupName) {
        this.inviteGroupName = inviteGroupName;
    }

    public void setInviteGroupPass(String inviteGroupPass) {
        this.inviteGroupPass = inviteGroupPass;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setSender(boolean sender) {
        this.sender = sender;
    }
}
