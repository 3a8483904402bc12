// Stand-in for the Applozic chat SDK (not served by any registry): deletes the messages of a user's or a group's
// conversation from the local store, then tells the UI listeners (onConversationDeleted).
package com.applozic.mobicomkit.uiwidgets.conversation;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.broadcast.BroadcastService;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;

public class DeleteConversationAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private final Contact contact;
    private final Channel channel;
    private final Context context;

    /** conversationService and conversationId (a topic inside a chat) are not needed by the local store. */
    public DeleteConversationAsyncTask(MobiComConversationService conversationService, Contact contact,
                                       Channel channel, Integer conversationId, Context context) {
        this.contact = contact;
        this.channel = channel;
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        MessageDatabaseService messageDatabaseService = new MessageDatabaseService(context);
        if (contact != null) {
            messageDatabaseService.deleteConversation(contact.getContactIds());
        } else if (channel != null) {
            messageDatabaseService.deleteChannelConversation(channel.getKey());
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean deleted) {
        if (deleted) {
            BroadcastService.sendConversationDeleteBroadcast(context,
                    BroadcastService.INTENT_ACTIONS.DELETE_CONVERSATION.toString(),
                    contact != null ? contact.getContactIds() : null,
                    contact == null ? channel.getKey() : null, "success");
        }
    }
}
