package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class AgeGroupResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<AgeGroupResponse> CREATOR = new Creator<AgeGroupResponse>() {
        @Override
        public AgeGroupResponse createFromParcel(Parcel in) {
            return new AgeGroupResponse(in);
        }

        @Override
        public AgeGroupResponse[] newArray(int size) {
            return new AgeGroupResponse[size];
        }
    };

    public AgeGroupResponse() {
    }

    protected AgeGroupResponse(Parcel in) {
        super(in);
    }
}
