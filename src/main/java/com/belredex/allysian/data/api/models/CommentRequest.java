/*
 * Body holding only the comment text, set once through the constructor.
 */
package com.belredex.allysian.data.api.models;

public class CommentRequest {

    public String text;

    public CommentRequest(String text) {
        this.text = text;
    }
}
