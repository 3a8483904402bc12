/*
 * Request body pairing a post id with a rating.
 */
package com.belredex.allysian.data.api.models;

public class RecommendPostRequest {
    private String post_id;

    private int rating;

    public RecommendPostRequest(String post_id, int rating) {
        this.post_id = post_id;
        this.rating = rating;
    }
}
