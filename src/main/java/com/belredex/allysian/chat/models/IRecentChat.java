package com.belredex.allysian.chat.models;

/**
 * An entry of the recent-chats list: its title, image, last message and whether it is a group.
 */
public interface IRecentChat {
    String getTitle();

    String getChatImage();

    IMessage getMessage();

    boolean isGroup();
}
