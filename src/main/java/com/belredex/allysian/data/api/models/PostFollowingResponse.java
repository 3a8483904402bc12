package com.belredex.allysian.data.api.models;

/**
 * Whether the follow toggle succeeded and whether the user now follows the channel.
 */
public class PostFollowingResponse {
    public boolean success;
    public boolean following;
}
