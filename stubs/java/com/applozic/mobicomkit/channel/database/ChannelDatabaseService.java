// Stand-in for the Applozic chat SDK (not served by any registry): the group tables of the local chat store.
package com.applozic.mobicomkit.channel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applozic.mobicomkit.database.MobiComDatabaseHelper;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.channel.ChannelUserMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelDatabaseService {

    private final MobiComDatabaseHelper helper;

    private ChannelDatabaseService(Context context) {
        helper = MobiComDatabaseHelper.getInstance(context);
    }

    /**
     * Each call builds a new object here, where the Applozic SDK keeps one cached instance.
     */
    public static ChannelDatabaseService getInstance(Context context) {
        return new ChannelDatabaseService(context);
    }

    /** The row of the channel table, column by column. */
    public ContentValues prepareChannelValues(Channel channel) {
        ContentValues values = new ContentValues();
        values.put("channelKey", channel.getKey());
        values.put("clientGroupId", channel.getClientGroupId());
        values.put("channelName", channel.getName());
        values.put("adminId", channel.getAdminKey());
        values.put("type", channel.getType());
        values.put("userCount", channel.getUserCount());
        values.put("metadata", channel.getMetadata() == null ? null : new Gson().toJson(channel.getMetadata()));
        values.put("deletedAtTime", channel.getDeletedAtTime());
        values.put("notificationAfterTime", channel.getNotificationAfterTime());
        return values;
    }

    public void saveChannel(Channel channel) {
        synchronized (helper) {
            helper.getWritableDatabase().insertWithOnConflict("channel", null, prepareChannelValues(channel),
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public Channel getChannelByChannelKey(Integer key) {
        if (key == null) return null;
        List<Channel> channels = query("channelKey=?", new String[]{String.valueOf(key)});
        return channels.isEmpty() ? null : channels.get(0);
    }

    public Channel getChannelByClientGroupId(String clientGroupId) {
        if (clientGroupId == null) return null;
        List<Channel> channels = query("clientGroupId=?", new String[]{clientGroupId});
        return channels.isEmpty() ? null : channels.get(0);
    }

    public List<Channel> getAllChannels() {
        return query(null, null);
    }

    /** Keys are given out on this device: one above the highest so far, below the chat service's (1000000 up). */
    public int nextChannelKey() {
        synchronized (helper) {
            try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT MAX(channelKey) FROM channel WHERE channelKey < 1000000", null)) {
                return c.moveToFirst() ? c.getInt(0) + 1 : 1;
            }
        }
    }

    private List<Channel> query(String selection, String[] args) {
        List<Channel> channels = new ArrayList<>();
        synchronized (helper) {
            try (Cursor c = helper.getReadableDatabase().query("channel", null, selection, args, null, null,
                    "channelKey")) {
                while (c.moveToNext()) {
                    Channel channel = new Channel();
                    channel.setKey(c.getInt(c.getColumnIndexOrThrow("channelKey")));
                    channel.setClientGroupId(c.getString(c.getColumnIndexOrThrow("clientGroupId")));
                    channel.setName(c.getString(c.getColumnIndexOrThrow("channelName")));
                    channel.setAdminKey(c.getString(c.getColumnIndexOrThrow("adminId")));
                    channel.setType(c.getShort(c.getColumnIndexOrThrow("type")));
                    channel.setUserCount(c.getInt(c.getColumnIndexOrThrow("userCount")));
                    String metadata = c.getString(c.getColumnIndexOrThrow("metadata"));
                    if (metadata != null) {
                        channel.setMetadata(new Gson().fromJson(metadata, new TypeToken<Map<String, String>>() {}.getType()));
                    }
                    int deleted = c.getColumnIndexOrThrow("deletedAtTime");
                    channel.setDeletedAtTime(c.isNull(deleted) ? null : c.getLong(deleted));
                    int mute = c.getColumnIndexOrThrow("notificationAfterTime");
                    channel.setNotificationAfterTime(c.isNull(mute) ? null : c.getLong(mute));
                    channels.add(channel);
                }
            }
        }
        return channels;
    }

    public List<ChannelUserMapper> getChannelUsers(Integer key) {
        List<ChannelUserMapper> users = new ArrayList<>();
        synchronized (helper) {
            try (Cursor c = helper.getReadableDatabase().query("channel_User_X", new String[]{"userId"},
                    "channelKey=?", new String[]{String.valueOf(key)}, null, null, "rowid")) {
                while (c.moveToNext()) {
                    users.add(new ChannelUserMapper(key, c.getString(0)));
                }
            }
        }
        return users;
    }

    public void addChannelUser(Integer key, String userId, int role) {
        ContentValues values = new ContentValues();
        values.put("channelKey", key);
        values.put("userId", userId);
        values.put("role", role);
        synchronized (helper) {
            helper.getWritableDatabase().insertWithOnConflict("channel_User_X", null, values,
                    SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    public void removeChannelUser(Integer key, String userId) {
        synchronized (helper) {
            helper.getWritableDatabase().delete("channel_User_X", "channelKey=? AND userId=?",
                    new String[]{String.valueOf(key), userId});
        }
    }
}
