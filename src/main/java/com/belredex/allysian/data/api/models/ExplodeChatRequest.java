/*
 * Names the group, by group_id, that the explode call targets.
 */
package com.belredex.allysian.data.api.models;

public class ExplodeChatRequest {

    public String group_id;

    public ExplodeChatRequest(String group_id) {
        this.group_id = group_id;
    }
}
