package com.belredex.allysian.event_bus.socket.listener;

/**
 * Socket "admin-rights-changed" for the given user.
 */
public interface AdminRightsListener {
    void adminRightsChanged(String userId);
}
