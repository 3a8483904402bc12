package com.belredex.allysian.live_stream.model;

import java.io.Serializable;

/**
 * The YouTube account a planet streams with.
 */
public class LiveConfigResponse implements Serializable {

    private int id;
    private String email;
    private String refresh_token;
    private String google_client_id;
    private String google_client_secret;

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getGoogleClientId() {
        return google_client_id;
    }

    public String getGoogleClientSecret() {
        return google_client_secret;
    }
}
