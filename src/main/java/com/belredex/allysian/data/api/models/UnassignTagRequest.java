/*
 * Request body carrying a user id string and a numeric tag id, built on BaseRequest.
 */
package com.belredex.allysian.data.api.models;

public class UnassignTagRequest extends BaseRequest {
    private String user_id;
    private int tag_id;

    public UnassignTagRequest(
            String user_id,
            int tag_id) {
        this.user_id = user_id;
        this.tag_id = tag_id;
    }
}
