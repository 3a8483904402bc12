/*
 * Declares a data object with no fields of its own, so its parcel form is whatever
 * AltazoDataObject writes; CREATOR, the public static field Android's Parcelable contract
 * requires, rebuilds it through the protected Parcel constructor.
 */
package com.altazo.sdk.data;

import android.os.Parcel;

/**
 * Part of other data objects, parcelled with them.
 */
public class AnalyticShortResponse extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    public static final Creator<AnalyticShortResponse> CREATOR = new Creator<AnalyticShortResponse>() {
        @Override
        public AnalyticShortResponse createFromParcel(Parcel in) {
            return new AnalyticShortResponse(in);
        }

        @Override
        public AnalyticShortResponse[] newArray(int size) {
            return new AnalyticShortResponse[size];
        }
    };

    public AnalyticShortResponse() {
    }

    protected AnalyticShortResponse(Parcel in) {
        super(in);
    }
}
