package com.belredex.allysian.data.entities;

/**
 * A post a notification points at: a channel post (channelId) or a training lesson (level and tier).
 */
public class PostItem {
    public String channelId;
    public String channelTitle;
    public String levelId;
    public String tierId;
    public String tierTitle;
}
