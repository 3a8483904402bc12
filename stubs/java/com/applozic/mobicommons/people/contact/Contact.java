// Stand-in for the Applozic chat SDK (not served by any registry): a chat user as stored on this device.
package com.applozic.mobicommons.people.contact;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Contact implements Serializable {

    private String userId;
    private String fullName;
    private String firstName;
    private String middleName;
    private String lastName;
    private String contactNumber;
    private long contactId;
    private String imageURL;
    private Map<String, String> metadata = new HashMap<>();
    private boolean blocked;
    private boolean blockedBy;
    private Long notificationAfterTime;

    public Contact() {
    }

    public Contact(String userId) {
        this.userId = userId;
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    /** The one-to-one conversation is keyed by the user id. */
    public String getContactIds() { return userId; }

    /**
     * Returns the stored full name and gives null when none is set, while the SDK's Contact falls
     * back to the user id when the full name is empty.
     */
    public String getDisplayName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getMiddleName() { return middleName; }
    public void setMiddleName(String middleName) { this.middleName = middleName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getContactNumber() { return contactNumber; }
    public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }
    public long getContactId() { return contactId; }
    public void setContactId(long contactId) { this.contactId = contactId; }
    public String getImageURL() { return imageURL; }
    public void setImageURL(String imageURL) { this.imageURL = imageURL; }
    public Map<String, String> getMetadata() { return metadata; }
    public void setMetadata(Map<String, String> metadata) { this.metadata = metadata; }
    public boolean isBlocked() { return blocked; }
    public void setBlocked(boolean blocked) { this.blocked = blocked; }
    public boolean isBlockedBy() { return blockedBy; }
    public void setBlockedBy(boolean blockedBy) { this.blockedBy = blockedBy; }
    public Long getNotificationAfterTime() { return notificationAfterTime; }
    public void setNotificationAfterTime(Long notificationAfterTime) { this.notificationAfterTime = notificationAfterTime; }

    /** Muted while the mute end (epoch ms) lies in the future. */
    public boolean isNotificationMuted() {
        return notificationAfterTime != null && notificationAfterTime > System.currentTimeMillis();
    }
}
