/*
 * Declares a data object with no fields of its own; CREATOR and the protected Parcel constructor
 * restore it from what AltazoDataObject wrote.
 */
package com.altazo.sdk.data;

import android.os.Parcel;

/**
 * Part of other data objects, parcelled with them.
 */
public class Location extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public Location() {
    }

    protected Location(Parcel in) {
        super(in);
    }
}
