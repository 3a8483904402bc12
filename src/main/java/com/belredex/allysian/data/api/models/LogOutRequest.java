/*
 * Pairs the user id with the device token for the logout call, both set by the constructor.
 */
package com.belredex.allysian.data.api.models;

public class LogOutRequest {

    public String user_id;

    public String device_token;

    public LogOutRequest(String user_id, String device_token) {
        this.user_id = user_id;
        this.device_token = device_token;
    }
}
