/*
 * Declares a data object with no fields of its own; it parcels only what AltazoDataObject writes,
 * and CREATOR lets Android rebuild it from a Parcel through the protected constructor.
 */
package com.altazo.sdk.data;

import android.os.Parcel;

/**
 * Part of other data objects, parcelled with them.
 */
public class BiometricRequest extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    public static final Creator<BiometricRequest> CREATOR = new Creator<BiometricRequest>() {
        @Override
        public BiometricRequest createFromParcel(Parcel in) {
            return new BiometricRequest(in);
        }

        @Override
        public BiometricRequest[] newArray(int size) {
            return new BiometricRequest[size];
        }
    };

    public BiometricRequest() {
    }

    protected BiometricRequest(Parcel in) {
        super(in);
    }
}
