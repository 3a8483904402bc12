// Stand-in for the Applozic chat SDK (not served by any registry): a group's details, read from the local store.
package com.applozic.mobicomkit.feed;

import com.applozic.mobicommons.people.channel.Channel;

import java.util.Map;
import java.util.Set;

public class ChannelFeed {

    private final Integer id;
    private final String clientGroupId;
    private final String name;
    private final String adminId;
    private final Set<String> membersName;
    private final Map<String, String> metadata;

    /**
     * Built here from a Channel in the local store, while the SDK fills ChannelFeed from the
     * server's JSON.
     */
    public ChannelFeed(Channel channel, Set<String> members) {
        this.id = channel.getKey();
        this.clientGroupId = channel.getClientGroupId();
        this.name = channel.getName();
        this.adminId = channel.getAdminKey();
        this.metadata = channel.getMetadata();
        this.membersName = members;
    }

    public Integer getId() { return id; }
    public String getClientGroupId() { return clientGroupId; }
    public String getName() { return name; }
    public String getAdminId() { return adminId; }
    public Set<String> getMembersName() { return membersName; }
    public Map<String, String> getMetadata() { return metadata; }
}
