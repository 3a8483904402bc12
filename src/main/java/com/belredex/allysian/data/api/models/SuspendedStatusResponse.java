package com.belredex.allysian.data.api.models;

/**
 * Whether the tenant is suspended, and the admin to contact then.
 */
public class SuspendedStatusResponse {

    private boolean is_suspended;

    private String client_admin;

    public boolean getIs_suspended() {
        return is_suspended;
    }

    public String getClient_admin() {
        return client_admin;
    }
}
