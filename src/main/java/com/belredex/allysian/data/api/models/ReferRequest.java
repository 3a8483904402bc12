/*
 * Request body pairing a referrer id with a referred id.
 */
package com.belredex.allysian.data.api.models;

public class ReferRequest {
    private String refer_id;
    private String referred_id;

    public ReferRequest(String refer_id, String referred_id) {
        this.refer_id = refer_id;
        this.referred_id = referred_id;
    }
}
