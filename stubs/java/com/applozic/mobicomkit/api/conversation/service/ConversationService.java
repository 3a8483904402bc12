// Stand-in for the Applozic chat SDK (not served by any registry): deletes a one-to-one conversation from the
// local store, the only copy there is.
package com.applozic.mobicomkit.api.conversation.service;

import android.content.Context;

import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;

public class ConversationService {

    private final MessageDatabaseService messageDatabaseService;

    private ConversationService(Context context) {
        messageDatabaseService = new MessageDatabaseService(context);
    }

    public static ConversationService getInstance(Context context) {
        return new ConversationService(context);
    }

    public void deleteConversation(String contactIds) {
        messageDatabaseService.deleteConversation(contactIds);
    }
}
