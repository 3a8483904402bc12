package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class NameStringValueResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<NameStringValueResponse> CREATOR = new Creator<NameStringValueResponse>() {
        @Override
        public NameStringValueResponse createFromParcel(Parcel in) {
            return new NameStringValueResponse(in);
        }

        @Override
        public NameStringValueResponse[] newArray(int size) {
            return new NameStringValueResponse[size];
        }
    };

    public NameStringValueResponse() {
    }

    protected NameStringValueResponse(Parcel in) {
        super(in);
    }
}
