package com.belredex.allysian.utils.listener;

import com.belredex.allysian.data.entities.ChatMessage;

/**
 * The retry and delete controls of a chat message that failed to send.
 */
public interface ListenerHandleMesssageError {
    void onTryAgainButtonListener(ChatMessage chatMessage);

    /** position is the message's index in the conversation list. */
    void onDeleteButtonListener(ChatMessage chatMessage, int position);
}
