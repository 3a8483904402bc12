// Stand-in for the Applozic chat SDK (not served by any registry): what a new group is created with.
package com.applozic.mobicomkit.api.people;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelInfo {

    private final String groupName;
    private final List<String> groupMemberList;
    private Map<String, String> metadata = new HashMap<>();
    private int type;
    private List<GroupUser> users = new ArrayList<>();

    public ChannelInfo(String groupName, List<String> groupMemberList) {
        this.groupName = groupName;
        this.groupMemberList = groupMemberList;
    }

    public String getGroupName() { return groupName; }
    public List<String> getGroupMemberList() { return groupMemberList; }
    public Map<String, String> getMetadata() { return metadata; }
    public void setMetadata(Map<String, String> metadata) { this.metadata = metadata; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List<GroupUser> getUsers() { return users; }
    public void setUsers(List<GroupUser> users) { this.users = users; }

    /** A member with a role: 1 admin, 2 moderator, 3 member. */
    public class GroupUser {
        private String userId;
        private int groupRole;

        public String getUserId() { return userId; }

        public GroupUser setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public int getGroupRole() { return groupRole; }

        public GroupUser setGroupRole(int groupRole) {
            this.groupRole = groupRole;
            return this;
        }
    }
}
