/*
 * A comment's text along with the activity and user ids it belongs to.
 */
package com.belredex.allysian.data.api.models;

public class PostCommentRequest {
    public String activity_id;
    public String user_id;
    public String text;
}
