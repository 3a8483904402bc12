package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class LegResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<LegResponse> CREATOR = new Creator<LegResponse>() {
        @Override
        public LegResponse createFromParcel(Parcel in) {
            return new LegResponse(in);
        }

        @Override
        public LegResponse[] newArray(int size) {
            return new LegResponse[size];
        }
    };

    public LegResponse() {
    }

    protected LegResponse(Parcel in) {
        super(in);
    }
}
