package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class BillableEntityResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<BillableEntityResponse> CREATOR = new Creator<BillableEntityResponse>() {
        @Override
        public BillableEntityResponse createFromParcel(Parcel in) {
            return new BillableEntityResponse(in);
        }

        @Override
        public BillableEntityResponse[] newArray(int size) {
            return new BillableEntityResponse[size];
        }
    };

    public BillableEntityResponse() {
    }

    protected BillableEntityResponse(Parcel in) {
        super(in);
    }
}
