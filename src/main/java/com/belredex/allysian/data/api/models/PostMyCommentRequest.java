/*
 * Comment text with the posting user's id and the topic it goes under, all set by the constructor.
 */
package com.belredex.allysian.data.api.models;

public class PostMyCommentRequest {

    public String user_id;

    public String topic_id;

    public String text;

    public PostMyCommentRequest(String user_id, String topic_id, String text) {
        this.user_id = user_id;
        this.topic_id = topic_id;
        this.text = text;
    }
}
