/*
 * Users are Integer values here, unlike the String lists in AddContactsRequest and
 * LockContactRequest; message, title and type are all set together by the constructor.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Opens a group chat with the given users.
 */
public class SmartBroadcastChatRequest {

    public List<Integer> users;

    public String message;

    public String title;

    public String type;

    public SmartBroadcastChatRequest(List<Integer> users, String message, String title, String type) {
        this.users = users;
        this.message = message;
        this.title = title;
        this.type = type;
    }
}
