// Stand-in for the Applozic chat SDK (not served by any registry): result of a message list query.
package com.applozic.mobicomkit.listners;

import com.applozic.mobicomkit.api.conversation.Message;

import java.util.List;

public interface MessageListHandler {
    void onResult(List<Message> messageList, Exception e);
}
