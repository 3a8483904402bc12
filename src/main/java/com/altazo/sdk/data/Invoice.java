/*
 * Declares a field-less data object whose parcel form comes entirely from AltazoDataObject;
 * CREATOR restores it via the protected Parcel constructor.
 */
package com.altazo.sdk.data;

import android.os.Parcel;

/**
 * Part of other data objects, parcelled with them.
 */
public class Invoice extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    public Invoice() {
    }

    protected Invoice(Parcel in) {
        super(in);
    }
}
