package com.belredex.allysian.event_bus.socket;

/**
 * Socket "suspended": the tenant of client_admin was suspended or let back in.
 */
public class SuspendedEvent {

    private final String client_admin;
    private final Boolean is_suspended;

    public SuspendedEvent(String client_admin, Boolean is_suspended) {
        this.client_admin = client_admin;
        this.is_suspended = is_suspended;
    }

    public String getClient_admin() {
        return client_admin;
    }

    public Boolean getIs_suspended() {
        return is_suspended;
    }
}
