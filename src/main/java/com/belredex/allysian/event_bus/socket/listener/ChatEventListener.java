/*
 * Callback set through which pushed chat-room changes reach a chat screen. Each method stands for
 * one kind of room change and receives the room, user or event object that describes it.
 */
package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;

/**
 * Chat room events (SocketManager.connect(ChatEventListener)).
 */
public interface ChatEventListener {
    void onLeaveEvent(UserEntity user, ChatRoomItem room);

    void onDeleteRoomEvent(ChatRoomItem room);

    /** type is SocketManager.USER_EVENT_NEW_MESSAGE or SocketManager.CHAT_SNOOZE_MESSAGE. */
    void onNewChatRoomEvent(String type);

    void onReadRoomEvent(ChatReadRoomEvent event);

    void onAddParticipantEvent(ParticipantRoomEvent event);

    void onRemoveParticipantEvent(ParticipantRoomEvent event);

    /**
     * Lock and unlock both receive a LockChat, so the method that is called, not the object, tells
     * whether the chat is now locked.
     */
    void onLockChat(LockChat lockChat);

    void onUnLockChat(LockChat lockChat);

    /**
     * Along with the room, this receives a user id and an unseen count as plain values rather than
     * as an event object.
     */
    void onClearHistoryEvent(String userId, ChatRoomItem room, int unseenCount);

    void onCreateRoomEvent(ChatRoomItem room);
}
