// Stand-in for the Applozic chat SDK (not served by any registry): outcome of a chat operation.
package com.applozic.mobicomkit.feed;

public class ApiResponse {

    private final String status;

    public ApiResponse(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ApiResponse{status=" + status + "}";
    }
}
