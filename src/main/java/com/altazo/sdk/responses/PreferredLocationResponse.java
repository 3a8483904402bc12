/*
 * Parcelable answer part with no fields of its own; the server's JSON and any Parcel data go into
 * the fields of its base type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class PreferredLocationResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PreferredLocationResponse> CREATOR = new Creator<PreferredLocationResponse>() {
        @Override
        public PreferredLocationResponse createFromParcel(Parcel in) {
            return new PreferredLocationResponse(in);
        }

        @Override
        public PreferredLocationResponse[] newArray(int size) {
            return new PreferredLocationResponse[size];
        }
    };

    public PreferredLocationResponse() {
    }

    /**
     * Reached through CREATOR or a subclass; it reads only what the base type wrote.
     */
    protected PreferredLocationResponse(Parcel in) {
        super(in);
    }
}
