package com.belredex.allysian.data.api.models;

public class FriendStatusResponse {
    public boolean isBlocked;
}
