/*
 * Parcelable answer part with no fields of its own; the Parcel constructor hands all reading to
 * the base type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class PurchaseItemShortResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Android needs this public static field named CREATOR to rebuild the object from a Parcel;
     * newArray only makes an array of nulls.
     */
    public static final Creator<PurchaseItemShortResponse> CREATOR = new Creator<PurchaseItemShortResponse>() {
        @Override
        public PurchaseItemShortResponse createFromParcel(Parcel in) {
            return new PurchaseItemShortResponse(in);
        }

        @Override
        public PurchaseItemShortResponse[] newArray(int size) {
            return new PurchaseItemShortResponse[size];
        }
    };

    public PurchaseItemShortResponse() {
    }

    protected PurchaseItemShortResponse(Parcel in) {
        super(in);
    }
}
