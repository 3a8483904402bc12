/*
 * Maps each post content kind to its string code; toString returns that code, so VIDEO prints as
 * 3.
 */
package com.belredex.allysian.data.enums;

public enum PostContentType {
    TEXT ("0"),
    IMAGE ("1"),
    MP3 ("2"),
    VIDEO ("3"),
    PDF ("9"),
    HTML_TEXT ("10"),
    CTA ("11"),
    VIMEO ("31"),
    S3VIDEO ("32");
    private String values = "";

    PostContentType(String values){
        this.values = values;
    }

    @Override
    public String toString() {
        return this.values;
    }

}
