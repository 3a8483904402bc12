/*
 * Request data for mode, users, tags, tag operator and all_users, kept in private fields with no
 * accessors, so the constructors are the only way to set them. The two-argument form leaves tags
 * and tag_operator null. Every form except the five-argument one leaves all_users at 0.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class ExistChatRoomRequest {

    private String mode;

    private List<String> users;

    private List<Integer> tags;

    private int all_users;

    private String tag_operator;

    public ExistChatRoomRequest(String mode, List<String> users, List<Integer> tags, String tag_operator) {
        this.mode = mode;
        this.users = users;
        this.tags = tags;
        this.tag_operator = tag_operator;
    }

    public ExistChatRoomRequest(String mode, List<String> users, List<Integer> tags, String tag_operator, int all_users) {
        this.mode = mode;
        this.users = users;
        this.tags = tags;
        this.tag_operator = tag_operator;
        this.all_users = all_users;
    }

    public ExistChatRoomRequest(String mode, List<String> users) {
        this.mode = mode;
        this.users = users;
    }
}
