// Stand-in for the Applozic chat SDK (not served by any registry): announces a deleted conversation.
package com.applozic.mobicomkit.broadcast;

import android.content.Context;

public class BroadcastService {

    public static void sendConversationDeleteBroadcast(Context context, String action, String contactNumber,
                                                       Integer channelKey, String response) {
        if (INTENT_ACTIONS.DELETE_CONVERSATION.toString().equals(action)) {
            AlEventManager.getInstance().post(listener ->
                    listener.onConversationDeleted(contactNumber, channelKey, response));
        }
    }

    public enum INTENT_ACTIONS {
        DELETE_CONVERSATION
    }
}
