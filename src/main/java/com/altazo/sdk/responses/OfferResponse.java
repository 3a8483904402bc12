package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class OfferResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<OfferResponse> CREATOR = new Creator<OfferResponse>() {
        @Override
        public OfferResponse createFromParcel(Parcel in) {
            return new OfferResponse(in);
        }

        @Override
        public OfferResponse[] newArray(int size) {
            return new OfferResponse[size];
        }
    };

    public OfferResponse() {
    }

    protected OfferResponse(Parcel in) {
        super(in);
    }
}
