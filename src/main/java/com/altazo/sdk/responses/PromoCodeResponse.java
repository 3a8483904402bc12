package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class PromoCodeResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<PromoCodeResponse> CREATOR = new Creator<PromoCodeResponse>() {
        @Override
        public PromoCodeResponse createFromParcel(Parcel in) {
            return new PromoCodeResponse(in);
        }

        @Override
        public PromoCodeResponse[] newArray(int size) {
            return new PromoCodeResponse[size];
        }
    };

    public PromoCodeResponse() {
    }

    protected PromoCodeResponse(Parcel in) {
        super(in);
    }
}
