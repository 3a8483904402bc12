package com.altazo.sdk.responses;

/**
 * A user's profile, as the login and credential calls answer it.
 */
public class ProfileResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected ProfileInfoResponse profileInfo;

    public ProfileInfoResponse getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfoResponse profileInfo) {
        this.profileInfo = profileInfo;
    }
}
