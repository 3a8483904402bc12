/*
 * Adds no fields to AltazoResponse, so its copy constructor and Parcel constructor only delegate
 * upward. CREATOR lets Android rebuild it from a parcel, and the copy constructor builds a new
 * instance from the source's inherited fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * An account in short, as part of other answers.
 */
public class AccountShortResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<AccountShortResponse> CREATOR = new Creator<AccountShortResponse>() {
        @Override
        public AccountShortResponse createFromParcel(Parcel in) {
            return new AccountShortResponse(in);
        }

        @Override
        public AccountShortResponse[] newArray(int size) {
            return new AccountShortResponse[size];
        }
    };

    public AccountShortResponse() {
    }

    public AccountShortResponse(AccountShortResponse source) {
        super(source);
    }

    protected AccountShortResponse(Parcel in) {
        super(in);
    }
}
