// Stand-in for the Applozic chat SDK (not served by any registry): one member row of a group.
package com.applozic.mobicommons.people.channel;

public class ChannelUserMapper {

    private final Integer key;
    private final String userKey;

    public ChannelUserMapper(Integer key, String userKey) {
        this.key = key;
        this.userKey = userKey;
    }

    public Integer getKey() { return key; }

    public String getUserKey() { return userKey; }
}
