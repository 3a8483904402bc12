// Stand-in for the Applozic chat SDK (not served by any registry): a chat push carries one message as JSON
// under AL_MESSAGE; it is stored as received and handed to the UI listeners (onMessageReceived).
package com.applozic.mobicomkit.api.notification;

import android.content.Context;
import android.os.AsyncTask;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicommons.json.GsonUtils;

import java.util.Map;

public class MobiComPushReceiver {

    public static final String MESSAGE_KEY = "AL_MESSAGE";

    public static boolean isMobiComPushNotification(Map<String, String> data) {
        return data != null && data.containsKey(MESSAGE_KEY);
    }

    public static void processMessageAsync(Context context, Map<String, String> data) {
        Context appContext = context.getApplicationContext();
        String json = data.get(MESSAGE_KEY);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> processMessage(appContext, json));
    }

    private static void processMessage(Context context, String json) {
        Message message = (Message) GsonUtils.getObjectFromJson(json, Message.class);
        if (message == null) return;
        message.setType(Message.TYPE_INBOX);
        message.setSent(false);
        message.setRead(false);
        message.setStatus((short) 0);
        if (message.getCreatedAtTime() == null) message.setCreatedAtTime(System.currentTimeMillis());
        if (!message.isGroupMessage() && message.getContactIds() == null) message.setContactIds(message.getTo());
        if (new MessageDatabaseService(context).createMessage(message)) {
            AlEventManager.getInstance().post(listener -> listener.onMessageReceived(message));
        }
    }
}
