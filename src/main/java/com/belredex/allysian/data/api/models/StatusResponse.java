package com.belredex.allysian.data.api.models;

/**
 * "success" or "failed", with the server's message when it failed.
 */
public class StatusResponse {

    private String status;

    private String error_message;

    public String getStatus() {
        return status;
    }

    public String getError_message() {
        return error_message;
    }

    public String getErrorMessage() {
        return error_message;
    }
}
