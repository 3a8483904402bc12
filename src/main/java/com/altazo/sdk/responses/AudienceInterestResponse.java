package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class AudienceInterestResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<AudienceInterestResponse> CREATOR = new Creator<AudienceInterestResponse>() {
        @Override
        public AudienceInterestResponse createFromParcel(Parcel in) {
            return new AudienceInterestResponse(in);
        }

        @Override
        public AudienceInterestResponse[] newArray(int size) {
            return new AudienceInterestResponse[size];
        }
    };

    public AudienceInterestResponse() {
    }

    protected AudienceInterestResponse(Parcel in) {
        super(in);
    }
}
