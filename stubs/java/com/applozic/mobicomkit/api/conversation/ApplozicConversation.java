// Stand-in for the Applozic chat SDK (not served by any registry): lists the newest message of each
// conversation from the local store.
package com.applozic.mobicomkit.api.conversation;

import android.content.Context;

import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.listners.MessageListHandler;

import java.util.List;

public class ApplozicConversation {

    /** Everything is local, so there is no older page to scroll to: isScroll asks for nothing more. */
    public static void getLatestMessageList(Context context, boolean isScroll, MessageListHandler handler) {
        List<Message> messages;
        try {
            messages = new MessageDatabaseService(context).getLatestMessages();
        } catch (Exception e) {
            handler.onResult(null, e);
            return;
        }
        if (isScroll) messages.clear();
        handler.onResult(messages, null);
    }
}
