package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class UserPermissionsResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<UserPermissionsResponse> CREATOR = new Creator<UserPermissionsResponse>() {
        @Override
        public UserPermissionsResponse createFromParcel(Parcel in) {
            return new UserPermissionsResponse(in);
        }

        @Override
        public UserPermissionsResponse[] newArray(int size) {
            return new UserPermissionsResponse[size];
        }
    };

    public UserPermissionsResponse() {
    }

    protected UserPermissionsResponse(Parcel in) {
        super(in);
    }
}
