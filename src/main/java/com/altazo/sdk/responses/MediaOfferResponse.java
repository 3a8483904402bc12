package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class MediaOfferResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<MediaOfferResponse> CREATOR = new Creator<MediaOfferResponse>() {
        @Override
        public MediaOfferResponse createFromParcel(Parcel in) {
            return new MediaOfferResponse(in);
        }

        @Override
        public MediaOfferResponse[] newArray(int size) {
            return new MediaOfferResponse[size];
        }
    };

    public MediaOfferResponse() {
    }

    protected MediaOfferResponse(Parcel in) {
        super(in);
    }
}
