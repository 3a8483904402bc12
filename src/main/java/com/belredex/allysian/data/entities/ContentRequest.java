package com.belredex.allysian.data.entities;

/**
 * How far (percent) a post's content was completed.
 */
public class ContentRequest {

    public String post_id;

    public String content_id;

    public int percent;

    public ContentRequest(String post_id, String content_id, int percent) {
        this.post_id = post_id;
        this.content_id = content_id;
        this.percent = percent;
    }
}
