package com.belredex.allysian.data.api.models;

/**
 * How the logged-in user stands with another user.
 */
public class FriendStatusResponse {
    public boolean isFriend;
    public boolean isBlocked;
    public boolean isBlockedMe;
}
