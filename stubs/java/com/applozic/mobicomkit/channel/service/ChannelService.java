// Stand-in for the Applozic chat SDK (not served by any registry): groups kept in the local chat store; every
// change is announced to the UI listeners as onChannelUpdated. A group the backend made (smart/broadcast chat)
// is fetched on first use from the chat service at the backend's address set on this device
// (SharedPreferences "allysian", "base_url": the stand-in server), as the SDK fetches it from its cloud; a group made
// on the device is told to that chat service, so the backend can leave or explode it; a sync asks that service
// again for every group held here and learns which were exploded or left.
package com.applozic.mobicomkit.channel.service;

import android.content.Context;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.people.ChannelInfo;
import com.applozic.mobicomkit.broadcast.AlEventManager;
import com.applozic.mobicomkit.channel.database.ChannelDatabaseService;
import com.applozic.mobicomkit.feed.ChannelFeed;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.channel.ChannelUserMapper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChannelService {

    private final Context context;
    private final ChannelDatabaseService channelDatabaseService;

    private ChannelService(Context context) {
        this.context = context.getApplicationContext();
        channelDatabaseService = ChannelDatabaseService.getInstance(context);
    }

    public static ChannelService getInstance(Context context) {
        return new ChannelService(context);
    }

    public Channel getChannelByChannelKey(Integer channelKey) {
        Channel channel = channelDatabaseService.getChannelByChannelKey(channelKey);
        return channel != null ? channel : fetchChannel(channelKey);
    }

    /** The group from the chat service, kept in the local store with its members; null when unknown there. */
    private Channel fetchChannel(Integer channelKey) {
        try {
            HttpURLConnection connection = askForGroup(channelKey);
            if (connection == null || connection.getResponseCode() != 200) return null;
            JsonObject group;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                group = JsonParser.parseReader(in).getAsJsonObject();
            }
            Channel channel = new Channel();
            channel.setKey(channelKey);
            channel.setClientGroupId(group.get("client_group_id").getAsString());
            channel.setName(group.get("group_name").getAsString());
            channel.setAdminKey(group.get("admin_id").getAsString());
            channel.setType(Channel.GroupType.PUBLIC.getValue());
            Map<String, String> metadata = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : group.getAsJsonObject("metadata").entrySet()) {
                if (!e.getValue().isJsonNull()) metadata.put(e.getKey(), e.getValue().getAsString());
            }
            channel.setMetadata(metadata);
            JsonArray members = group.getAsJsonArray("members");
            channel.setUserCount(members.size());
            channelDatabaseService.saveChannel(channel);
            for (JsonElement member : members) {
                channelDatabaseService.addChannelUser(channelKey, member.getAsString(), member.getAsString().equals(channel.getAdminKey()) ? 1 : 3);
            }
            return channel;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The chat service's answer on a group for the logged-in user; null when nobody is logged in or no service is set. */
    private HttpURLConnection askForGroup(Integer channelKey) throws IOException {
        String userId = MobiComUserPreference.getInstance(context).getUserId();
        if (channelKey == null || channelKey <= 0 || userId == null) return null;
        URL url = chatService("groups/" + channelKey + "?userId=" + URLEncoder.encode(userId, "UTF-8"));
        return url == null ? null : (HttpURLConnection) url.openConnection();
    }

    public Channel getChannelInfo(Integer channelKey) {
        return getChannelByChannelKey(channelKey);
    }

    public List<Channel> getChannelList() {
        return channelDatabaseService.getAllChannels();
    }

    public List<ChannelUserMapper> getListOfUsersFromChannelUserMapper(Integer channelKey) {
        return channelDatabaseService.getChannelUsers(channelKey);
    }

    /** The groups among the ids that this device knows, in the order asked. */
    public List<ChannelFeed> getGroupInfoFromClientGroupIds(List<String> clientGroupIds) {
        List<ChannelFeed> feeds = new ArrayList<>();
        for (String clientGroupId : clientGroupIds) {
            Channel channel = channelDatabaseService.getChannelByClientGroupId(clientGroupId);
            if (channel != null) {
                Set<String> members = new LinkedHashSet<>();
                for (ChannelUserMapper user : channelDatabaseService.getChannelUsers(channel.getKey())) {
                    members.add(user.getUserKey());
                }
                feeds.add(new ChannelFeed(channel, members));
            }
        }
        return feeds;
    }

    public String addMemberToChannelProcess(Integer channelKey, String userId) {
        Channel channel = channelDatabaseService.getChannelByChannelKey(channelKey);
        if (channel == null) return "error";
        channelDatabaseService.addChannelUser(channelKey, userId, 3);
        updateUserCount(channel);
        return "success";
    }

    public String removeMemberFromChannelProcess(Integer channelKey, String userId) {
        Channel channel = channelDatabaseService.getChannelByChannelKey(channelKey);
        if (channel == null) return "error";
        channelDatabaseService.removeChannelUser(channelKey, userId);
        updateUserCount(channel);
        return "success";
    }

    private void updateUserCount(Channel channel) {
        channel.setUserCount(channelDatabaseService.getChannelUsers(channel.getKey()).size());
        channelDatabaseService.saveChannel(channel);
        AlEventManager.getInstance().post(listener -> listener.onChannelUpdated());
    }

    /**
     * Asks the chat service again for each group held here, as the SDK syncs: a group it no longer holds is marked
     * deleted, one that no longer has this user loses them as a member; then the listeners read the store again.
     */
    public void syncChannels(boolean isMetadataUpdate) {
        String userId = MobiComUserPreference.getInstance(context).getUserId();
        for (Channel channel : channelDatabaseService.getAllChannels()) {
            if (channel.isDeleted()) continue;
            int code;
            try {
                HttpURLConnection connection = askForGroup(channel.getKey());
                if (connection == null) break;
                code = connection.getResponseCode();
            } catch (IOException e) {
                continue;
            }
            if (code == 404) {
                channel.setDeletedAtTime(System.currentTimeMillis());
            } else if (code == 403) {
                channelDatabaseService.removeChannelUser(channel.getKey(), userId);
                channel.setUserCount(channelDatabaseService.getChannelUsers(channel.getKey()).size());
            } else {
                continue;
            }
            channelDatabaseService.saveChannel(channel);
        }
        AlEventManager.getInstance().post(listener -> listener.onChannelUpdated());
    }

    /** Creates the group with the logged-in user as its admin and a member; null when nobody is logged in. */
    public Channel createChannel(ChannelInfo channelInfo) {
        String adminId = MobiComUserPreference.getInstance(context).getUserId();
        if (adminId == null) return null;
        Channel channel = new Channel();
        channel.setKey(channelDatabaseService.nextChannelKey());
        channel.setClientGroupId(String.valueOf(channel.getKey()));
        channel.setName(channelInfo.getGroupName());
        channel.setAdminKey(adminId);
        channel.setType((short) channelInfo.getType());
        channel.setMetadata(new HashMap<>(channelInfo.getMetadata()));
        Map<String, Integer> roles = new LinkedHashMap<>();
        for (String userId : channelInfo.getGroupMemberList()) roles.put(userId, 3);
        for (ChannelInfo.GroupUser user : channelInfo.getUsers()) roles.put(user.getUserId(), user.getGroupRole());
        roles.put(adminId, 1);
        channel.setUserCount(roles.size());
        channelDatabaseService.saveChannel(channel);
        for (Map.Entry<String, Integer> role : roles.entrySet()) {
            channelDatabaseService.addChannelUser(channel.getKey(), role.getKey(), role.getValue());
        }
        register(channel, roles.keySet());
        AlEventManager.getInstance().post(listener -> listener.onChannelUpdated());
        return channel;
    }

    /** Tells the chat service at the backend's address of a group made here, as the SDK makes it in its cloud. */
    private void register(Channel channel, Set<String> members) {
        JsonObject group = new JsonObject();
        group.addProperty("group_id", channel.getKey());
        group.addProperty("client_group_id", channel.getClientGroupId());
        group.addProperty("group_name", channel.getName());
        group.addProperty("admin_id", channel.getAdminKey());
        JsonArray ids = new JsonArray();
        for (String member : members) ids.add(member);
        group.add("members", ids);
        group.add("metadata", new Gson().toJsonTree(channel.getMetadata()));
        try {
            URL url = chatService("groups");
            if (url == null) return;
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(group.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
        } catch (IOException e) {
            // the group stays on this device only
        }
    }

    /** The chat service at the backend's address set on this device, called with this app's key; null when either is unset. */
    private URL chatService(String path) throws IOException {
        String baseUrl = context.getSharedPreferences("allysian", Context.MODE_PRIVATE).getString("base_url", null);
        String appKey = Applozic.getInstance(context).getApplicationKey();
        if (baseUrl == null || appKey == null) return null;
        return new URL(baseUrl + "chat-service/" + path + (path.contains("?") ? "&" : "?") + "appKey=" + URLEncoder.encode(appKey, "UTF-8"));
    }

    /** Applies a change to a stored group; false when the group is unknown. */
    public boolean updateChannel(Integer channelKey, ChannelChange change) {
        Channel channel = channelDatabaseService.getChannelByChannelKey(channelKey);
        if (channel == null) return false;
        change.apply(channel);
        channelDatabaseService.saveChannel(channel);
        AlEventManager.getInstance().post(listener -> listener.onChannelUpdated());
        return true;
    }

    public interface ChannelChange {
        void apply(Channel channel);
    }
}
