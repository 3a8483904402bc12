package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class ProfileShortResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<ProfileShortResponse> CREATOR = new Creator<ProfileShortResponse>() {
        @Override
        public ProfileShortResponse createFromParcel(Parcel in) {
            return new ProfileShortResponse(in);
        }

        @Override
        public ProfileShortResponse[] newArray(int size) {
            return new ProfileShortResponse[size];
        }
    };

    public ProfileShortResponse() {
    }

    protected ProfileShortResponse(Parcel in) {
        super(in);
    }
}
