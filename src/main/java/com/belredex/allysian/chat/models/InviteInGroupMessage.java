/*
 * Chat message model for a group invitation, read by Gson. The JSON "message" field is mapped to a
 * nested room object, and "message_type" is mapped to type. The IMessage getters return the raw
 * fields, except getText, which builds a display line from the room name.
 */
package com.belredex.allysian.chat.models;

import com.google.gson.annotations.SerializedName;

public class InviteInGroupMessage implements IMessage {

    public String id;
    public String from;
    public String to;
    public long sent;
    @SerializedName(value = "message_type")
    public int type;
    @SerializedName(value = "message")
    public ChatRoomInfo roomInfo;

    @Override
    public String getText() {
        // With no room object the text ends after "group ". With a room whose name is null, Java
        // string concatenation appends the word "null".
        return "Invitation to group " + (roomInfo != null ? roomInfo.name : "");
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String getToId() {
        return to;
    }

    @Override
    public long getTimeInMs() {
        return sent;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Room details carried inside the invitation: id, name and password, read from chatroom_* JSON
     * keys.
     */
    public class ChatRoomInfo {
        @SerializedName(value = "chatroom_id")
        public String id;
        @SerializedName(value = "chatroom_name")
        public String name;
        @SerializedName(value = "chatroom_password")
        public String password;
    }

}
