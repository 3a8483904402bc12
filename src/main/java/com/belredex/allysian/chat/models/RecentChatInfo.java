/*
 * Recent one-to-one chat entry, parsed by Gson from compact JSON keys and exposed through
 * IRecentChat. The list title comes from the user name, the image from the avatar URL and the
 * preview from the last message. Setters let the same object be filled by hand.
 */
package com.belredex.allysian.chat.models;

import com.google.gson.annotations.SerializedName;

public class RecentChatInfo implements IRecentChat {

    /**
     * The short JSON keys must match the server payload exactly; for example, "n" fills userName
     * and "m" fills the nested last message.
     */
    @SerializedName("id")
    private String userId;
    @SerializedName("n")
    private String userName;
    @SerializedName("l")
    private String profileUrl;
    @SerializedName("s")
    private String userStatus;
    @SerializedName("a")
    private String avatarUrl;
    @SerializedName("m")
    private Message messageInstance;
    @SerializedName("d")
    private String platformType;
    @SerializedName("ls")
    private String lastUserAtiveTime;
    @SerializedName("lstn")
    private String lastUserPlatformType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    /**
     * There is no getAvatarUrl; the avatar set here is read back through getChatImage, while
     * profileUrl has its own getter.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public IMessage getMessage() {
        return messageInstance;
    }

    @Override
    public String getChatImage() {
        return avatarUrl;
    }

    @Override
    public String getTitle() {
        return userName;
    }

    public void setMessage(Message messageInstance) {
        this.messageInstance = messageInstance;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getLastUserAtiveTime() {
        return lastUserAtiveTime;
    }

    public void setLastUserAtiveTime(String lastUserAtiveTime) {
        this.lastUserAtiveTime = lastUserAtiveTime;
    }

    public String getLastUserPlatformType() {
        return lastUserPlatformType;
    }

    public void setLastUserPlatformType(String lastUserPlatformType) {
        this.lastUserPlatformType = lastUserPlatformType;
    }

    /**
     * Always false; group chats are represented by other IRecentChat types.
     */
    @Override
    public boolean isGroup() {
        return false;
    }
}
