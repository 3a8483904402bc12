/*
 * Holds one channel id, under the server's field name channel_id.
 */
package com.belredex.allysian.data.entities;

public class ChannelItem {
    public String channel_id;
}
