/*
 * Base type for filter answers, built empty, as a copy of another filter, or from a Parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Base of the filter answers.
 */
public class FilterResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public FilterResponse() {
    }

    public FilterResponse(FilterResponse source) {
        super(source);
    }

    protected FilterResponse(Parcel in) {
        super(in);
    }
}
