// Stand-in for the Applozic chat SDK (not served by any registry): a chat push carries one message as JSON
// under AL_MESSAGE; it is stored as received (a group new to this device is fetched from the chat service), handed
// to the UI listeners (onMessageReceived) and shown as a notification whose tap opens the activity the app names in
// its manifest (application meta-data "activity.open.on.notification", else the SDK's conversation screen) with the
// message as "message_json".
package com.applozic.mobicomkit.api.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;
import com.applozic.mobicommons.json.GsonUtils;
import com.applozic.mobicommons.people.channel.Channel;

import java.util.Map;

public class MobiComPushReceiver {

    public static final String MESSAGE_KEY = "AL_MESSAGE";
    private static final String CHANNEL_ID = "applozic_chat";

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
        if (message.getSentMessageTimeAtServer() == null) message.setSentMessageTimeAtServer(message.getCreatedAtTime());
        if (!message.isGroupMessage() && message.getContactIds() == null) message.setContactIds(message.getTo());
        if (new MessageDatabaseService(context).createMessage(message)) {
            Channel channel = message.isGroupMessage() ? ChannelService.getInstance(context).getChannelInfo(message.getGroupId()) : null;
            AlEventManager.getInstance().post(listener -> listener.onMessageReceived(message));
            notifyUser(context, message, channel);
        }
    }

    /** One notification per conversation: the group's name (or the sender's) and the text. */
    private static void notifyUser(Context context, Message message, Channel channel) {
        Intent open = new Intent().setClassName(context, activityToOpen(context))
                .putExtra("message_json", GsonUtils.getJsonFromObject(message, Message.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int id = message.isGroupMessage() ? message.getGroupId() : String.valueOf(message.getTo()).hashCode();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(channel != null ? channel.getName() : new AppContactService(context).getContactById(message.getTo()).getDisplayName())
                .setContentText(message.getMessage())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    private static String activityToOpen(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String activity = metaData == null ? null : metaData.getString("activity.open.on.notification");
            return activity != null ? activity : ConversationActivity.class.getName();
        } catch (PackageManager.NameNotFoundException e) {
            return ConversationActivity.class.getName();
        }
    }
}
