/*
 * Carries the list of user strings in one field, set through the constructor.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * The users to block.
 */
public class LockContactRequest {

    public List<String> users;

    public LockContactRequest(List<String> users) {
        this.users = users;
    }
}
