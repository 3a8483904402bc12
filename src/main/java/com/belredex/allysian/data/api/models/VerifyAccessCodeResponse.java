package com.belredex.allysian.data.api.models;

/**
 * The tenant (planet) an access code opens.
 */
public class VerifyAccessCodeResponse {
    public boolean success;
    public String tenant;
}
