/*
 * Declares a field-less data object that parcels only its base class's content; CREATOR rebuilds
 * instances from a Parcel, and newArray sizes typed arrays for Android.
 */
package com.altazo.sdk.data;

import android.os.Parcel;

/**
 * Part of other data objects, parcelled with them.
 */
public class DateTimeRange extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    public static final Creator<DateTimeRange> CREATOR = new Creator<DateTimeRange>() {
        @Override
        public DateTimeRange createFromParcel(Parcel in) {
            return new DateTimeRange(in);
        }

        @Override
        public DateTimeRange[] newArray(int size) {
            return new DateTimeRange[size];
        }
    };

    public DateTimeRange() {
    }

    protected DateTimeRange(Parcel in) {
        super(in);
    }
}
