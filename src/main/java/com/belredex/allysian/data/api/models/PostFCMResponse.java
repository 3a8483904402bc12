package com.belredex.allysian.data.api.models;

/**
 * The device registration the server stored: its platform type and token.
 */
public class PostFCMResponse {

    private String type;

    private String registration_id;

    public String getType() {
        return type;
    }

    public String getRegistrationId() {
        return registration_id;
    }
}
