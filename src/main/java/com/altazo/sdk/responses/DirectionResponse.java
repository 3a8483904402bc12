package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class DirectionResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<DirectionResponse> CREATOR = new Creator<DirectionResponse>() {
        @Override
        public DirectionResponse createFromParcel(Parcel in) {
            return new DirectionResponse(in);
        }

        @Override
        public DirectionResponse[] newArray(int size) {
            return new DirectionResponse[size];
        }
    };

    public DirectionResponse() {
    }

    protected DirectionResponse(Parcel in) {
        super(in);
    }
}
