package com.belredex.allysian.chat.models;

/**
 * A chat user as stored in the local chat-user table: id, display name and avatar URL.
 */
public class User {
    public String id;
    public String name;
    public String avatar;
}
