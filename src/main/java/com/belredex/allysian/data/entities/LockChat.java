package com.belredex.allysian.data.entities;

/**
 * A room locked or unlocked, as the socket reports it.
 */
public class LockChat {
    public String room_id;
    public String user_id;
}
