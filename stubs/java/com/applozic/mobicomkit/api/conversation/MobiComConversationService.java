// Stand-in for the Applozic chat SDK (not served by any registry): sending stores the message on this device
// and tells the UI listeners (onMessageSent); nothing leaves the machine.
package com.applozic.mobicomkit.api.conversation;

import android.content.Context;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicommons.people.channel.Channel;

import java.util.UUID;

public class MobiComConversationService {

    private final Context context;

    public MobiComConversationService(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This stub stores the message and fires onMessageSent before returning, whereas the real
     * service hands the message to a background service that sends it to the server.
     */
    public void sendMessage(Message message) {
        long now = System.currentTimeMillis();
        if (message.getKeyString() == null) message.setKeyString(UUID.randomUUID().toString());
        if (message.getType() == null) message.setType(Message.TYPE_OUTBOX);
        message.setCreatedAtTime(now);
        message.setSentMessageTimeAtServer(now);
        message.setSent(true);
        message.setRead(true);
        message.setStatus((short) 3);
        message.setSuUserKeyString(MobiComUserPreference.getInstance(context).getUserId());
        if (message.isGroupMessage()) {
            Channel channel = ChannelService.getInstance(context).getChannelByChannelKey(message.getGroupId());
            if (channel != null) message.setClientGroupId(channel.getClientGroupId());
        } else {
            message.setContactIds(message.getTo());
        }
        if (new MessageDatabaseService(context).createMessage(message)) {
            AlEventManager.getInstance().post(listener -> listener.onMessageSent(message));
        }
    }
}
