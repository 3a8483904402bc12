// Stand-in for the Applozic chat SDK (not served by any registry): answer to a login or push registration.
package com.applozic.mobicomkit.api.account.register;

public class RegistrationResponse {

    private final String message;
    private final String userId;
    private final String deviceKey;

    public RegistrationResponse(String message, String userId, String deviceKey) {
        this.message = message;
        this.userId = userId;
        this.deviceKey = deviceKey;
    }

    public String getMessage() { return message; }
    public String getUserId() { return userId; }
    public String getDeviceKey() { return deviceKey; }

    @Override
    public String toString() {
        return "RegistrationResponse{message=" + message + ", userId=" + userId + ", deviceKey=" + deviceKey + "}";
    }
}
