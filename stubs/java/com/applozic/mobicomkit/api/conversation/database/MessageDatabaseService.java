// Stand-in for the Applozic chat SDK (not served by any registry): the message table of the local chat store.
package com.applozic.mobicomkit.api.conversation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.database.MobiComDatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageDatabaseService {

    private final MobiComDatabaseHelper helper;

    public MessageDatabaseService(Context context) {
        helper = MobiComDatabaseHelper.getInstance(context);
    }

    /** Stores the message and gives it its row id; false when a message with its key is already stored. */
    public boolean createMessage(Message message) {
        ContentValues values = new ContentValues();
        values.put("keyString", message.getKeyString());
        values.put("toField", message.getTo());
        values.put("contactNumbers", message.getContactIds());
        values.put("channelKey", message.getGroupId());
        values.put("clientGroupId", message.getClientGroupId());
        values.put("message", message.getMessage());
        values.put("type", message.getType());
        values.put("contentType", message.getContentType());
        values.put("createdAt", message.getCreatedAtTime());
        values.put("sentMessageTimeAtServer", message.getSentMessageTimeAtServer());
        values.put("delivered", message.getDelivered() ? 1 : 0);
        values.put("read", message.isRead() ? 1 : 0);
        values.put("sent", message.isSent() ? 1 : 0);
        values.put("status", message.getStatus());
        values.put("metadata", message.getMetadata() == null ? null : new Gson().toJson(message.getMetadata()));
        values.put("conversationId", message.getConversationId());
        values.put("topicId", message.getTopicId());
        values.put("userKey", message.getSuUserKeyString());
        long id;
        synchronized (helper) {
            id = helper.getWritableDatabase().insert("sms", null, values);
        }
        if (id == -1) return false;
        message.setMessageId(id);
        return true;
    }

    /** The newest message of every conversation, newest first. */
    public List<Message> getLatestMessages() {
        return query("id IN (SELECT MAX(id) FROM sms GROUP BY CASE WHEN channelKey > 0 THEN 'g' || channelKey"
                + " ELSE 'u' || contactNumbers END)", null, "createdAt DESC, id DESC");
    }

    /** The messages of one conversation, oldest first: a group when channelKey is set, else a user. */
    public List<Message> getConversationMessages(String contactIds, Integer channelKey) {
        if (channelKey != null && channelKey > 0) {
            return query("channelKey=?", new String[]{String.valueOf(channelKey)}, "createdAt, id");
        }
        return query("contactNumbers=? AND (channelKey IS NULL OR channelKey=0)", new String[]{contactIds},
                "createdAt, id");
    }

    public void deleteConversation(String contactIds) {
        synchronized (helper) {
            helper.getWritableDatabase().delete("sms", "contactNumbers=? AND (channelKey IS NULL OR channelKey=0)",
                    new String[]{contactIds});
        }
    }

    public void deleteChannelConversation(Integer channelKey) {
        synchronized (helper) {
            helper.getWritableDatabase().delete("sms", "channelKey=?", new String[]{String.valueOf(channelKey)});
        }
    }

    private List<Message> query(String selection, String[] args, String orderBy) {
        List<Message> messages = new ArrayList<>();
        synchronized (helper) {
            try (Cursor c = helper.getReadableDatabase().query("sms", null, selection, args, null, null, orderBy)) {
                while (c.moveToNext()) {
                    Message m = new Message();
                    m.setMessageId(c.getLong(c.getColumnIndexOrThrow("id")));
                    m.setKeyString(c.getString(c.getColumnIndexOrThrow("keyString")));
                    m.setTo(c.getString(c.getColumnIndexOrThrow("toField")));
                    m.setContactIds(c.getString(c.getColumnIndexOrThrow("contactNumbers")));
                    int group = c.getColumnIndexOrThrow("channelKey");
                    m.setGroupId(c.isNull(group) ? null : c.getInt(group));
                    m.setClientGroupId(c.getString(c.getColumnIndexOrThrow("clientGroupId")));
                    m.setMessage(c.getString(c.getColumnIndexOrThrow("message")));
                    int type = c.getColumnIndexOrThrow("type");
                    m.setType(c.isNull(type) ? null : c.getShort(type));
                    m.setContentType(c.getShort(c.getColumnIndexOrThrow("contentType")));
                    m.setCreatedAtTime(c.getLong(c.getColumnIndexOrThrow("createdAt")));
                    m.setSentMessageTimeAtServer(c.getLong(c.getColumnIndexOrThrow("sentMessageTimeAtServer")));
                    m.setDelivered(c.getInt(c.getColumnIndexOrThrow("delivered")) == 1);
                    m.setRead(c.getInt(c.getColumnIndexOrThrow("read")) == 1);
                    m.setSent(c.getInt(c.getColumnIndexOrThrow("sent")) == 1);
                    m.setStatus(c.getShort(c.getColumnIndexOrThrow("status")));
                    String metadata = c.getString(c.getColumnIndexOrThrow("metadata"));
                    if (metadata != null) {
                        m.setMetadata(new Gson().fromJson(metadata, new TypeToken<Map<String, String>>() {}.getType()));
                    }
                    int conversation = c.getColumnIndexOrThrow("conversationId");
                    m.setConversationId(c.isNull(conversation) ? null : c.getInt(conversation));
                    m.setTopicId(c.getString(c.getColumnIndexOrThrow("topicId")));
                    m.setSuUserKeyString(c.getString(c.getColumnIndexOrThrow("userKey")));
                    messages.add(m);
                }
            }
        }
        return messages;
    }
}
