package com.belredex.allysian.event_bus.models;

/**
 * Socket payload of "delete-comment".
 */
public class DeleteCommentEvent {
    public String comment_id;
    public String deleted_comment_id;
}
