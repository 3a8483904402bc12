package com.belredex.allysian.data.db.relation;

import androidx.room.Embedded;


import com.belredex.allysian.data.db.ChatEntity;
import com.belredex.allysian.data.db.CometChatUser;

/**
 * A chat with the chat user who sent its last message.
 */
public class ChatWithSender {

    @Embedded
    public ChatEntity chatEntity;

    @Embedded(prefix = "sender_")
    public CometChatUser sender;
}
