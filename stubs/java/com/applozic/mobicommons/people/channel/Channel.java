// Stand-in for the Applozic chat SDK (not served by any registry): a group conversation as stored on this device.
package com.applozic.mobicommons.people.channel;

import com.applozic.mobicommons.people.contact.Contact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Channel implements Serializable {

    private Integer key;
    private String clientGroupId;
    private String name;
    private String adminKey;
    private Short type;
    private int userCount;
    private Map<String, String> metadata = new HashMap<>();
    private Long deletedAtTime;
    private Long notificationAfterTime;
    private List<Contact> contacts = new ArrayList<>();

    public Integer getKey() { return key; }
    public void setKey(Integer key) { this.key = key; }
    public String getClientGroupId() { return clientGroupId; }
    public void setClientGroupId(String clientGroupId) { this.clientGroupId = clientGroupId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAdminKey() { return adminKey; }
    public void setAdminKey(String adminKey) { this.adminKey = adminKey; }
    public Short getType() { return type; }
    public void setType(Short type) { this.type = type; }
    public int getUserCount() { return userCount; }
    public void setUserCount(int userCount) { this.userCount = userCount; }
    public Map<String, String> getMetadata() { return metadata; }
    public void setMetadata(Map<String, String> metadata) { this.metadata = metadata; }
    public Long getDeletedAtTime() { return deletedAtTime; }
    public void setDeletedAtTime(Long deletedAtTime) { this.deletedAtTime = deletedAtTime; }
    public Long getNotificationAfterTime() { return notificationAfterTime; }
    public void setNotificationAfterTime(Long notificationAfterTime) { this.notificationAfterTime = notificationAfterTime; }
    public List<Contact> getContacts() { return contacts; }
    public void setContacts(List<Contact> contacts) { this.contacts = contacts; }

    public boolean isDeleted() {
        return deletedAtTime != null && deletedAtTime > 0;
    }

    public boolean isNotificationMuted() {
        return notificationAfterTime != null && notificationAfterTime > System.currentTimeMillis();
    }

    /**
     * Only PUBLIC, with value 2, exists in this stub, while the SDK's GroupType has further kinds
     * such as PRIVATE and OPEN.
     */
    public enum GroupType {
        PUBLIC((short) 2);

        private final Short value;

        GroupType(Short value) {
            this.value = value;
        }

        public Short getValue() {
            return value;
        }
    }
}
