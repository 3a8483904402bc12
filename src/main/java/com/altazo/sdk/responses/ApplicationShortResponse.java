package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class ApplicationShortResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<ApplicationShortResponse> CREATOR = new Creator<ApplicationShortResponse>() {
        @Override
        public ApplicationShortResponse createFromParcel(Parcel in) {
            return new ApplicationShortResponse(in);
        }

        @Override
        public ApplicationShortResponse[] newArray(int size) {
            return new ApplicationShortResponse[size];
        }
    };

    public ApplicationShortResponse() {
    }

    protected ApplicationShortResponse(Parcel in) {
        super(in);
    }
}
