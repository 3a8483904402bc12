package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class PlatformResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<PlatformResponse> CREATOR = new Creator<PlatformResponse>() {
        @Override
        public PlatformResponse createFromParcel(Parcel in) {
            return new PlatformResponse(in);
        }

        @Override
        public PlatformResponse[] newArray(int size) {
            return new PlatformResponse[size];
        }
    };

    public PlatformResponse() {
    }

    protected PlatformResponse(Parcel in) {
        super(in);
    }
}
