/*
 * Names the group chat, by group_id, that the user leaves.
 */
package com.belredex.allysian.data.api.models;

public class LeaveFromChatRequest {

    public String group_id;

    public LeaveFromChatRequest(String group_id) {
        this.group_id = group_id;
    }
}
