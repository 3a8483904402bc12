/*
 * Request body pairing a numeric tag id with a code string to verify.
 */
package com.belredex.allysian.data.api.models;

public class VerifyTagRequest {
    private int tag_id;
    private String code;

    public VerifyTagRequest(int tag_id, String code) {
        this.tag_id = tag_id;
        this.code = code;
    }
}
