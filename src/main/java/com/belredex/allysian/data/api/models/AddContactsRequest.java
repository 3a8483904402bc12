/*
 * Request body listing the users, as strings, to add as contacts.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class AddContactsRequest {

    public List<String> users;

    public AddContactsRequest(List<String> users) {
        this.users = users;
    }
}
