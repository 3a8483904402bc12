package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class ContactInfoResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<ContactInfoResponse> CREATOR = new Creator<ContactInfoResponse>() {
        @Override
        public ContactInfoResponse createFromParcel(Parcel in) {
            return new ContactInfoResponse(in);
        }

        @Override
        public ContactInfoResponse[] newArray(int size) {
            return new ContactInfoResponse[size];
        }
    };

    public ContactInfoResponse() {
    }

    protected ContactInfoResponse(Parcel in) {
        super(in);
    }
}
