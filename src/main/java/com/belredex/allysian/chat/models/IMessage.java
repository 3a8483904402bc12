package com.belredex.allysian.chat.models;

/**
 * A chat message as the chat lists read it: sender, recipient, text, time and type.
 */
public interface IMessage {
    String getFrom();

    String getToId();

    String getText();

    long getTimeInMs();

    int getType();
}
