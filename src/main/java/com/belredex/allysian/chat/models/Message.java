package com.belredex.allysian.chat.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a one-to-one chat message, read with the same keys as InviteInGroupMessage.
 * self is 1 when the current user sent the message.
 */
public class Message implements IMessage {

    public String id;
    public String from;
    public String to;
    public long sent;
    @SerializedName(value = "message_type")
    public int type;
    @SerializedName(value = "message")
    public String message;
    public int self;

    public String getMessage() {
        return message;
    }

    public int getSelf() {
        return self;
    }

    @Override
    public String getText() {
        return message;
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
}
