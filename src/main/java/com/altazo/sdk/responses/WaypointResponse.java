package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class WaypointResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<WaypointResponse> CREATOR = new Creator<WaypointResponse>() {
        @Override
        public WaypointResponse createFromParcel(Parcel in) {
            return new WaypointResponse(in);
        }

        @Override
        public WaypointResponse[] newArray(int size) {
            return new WaypointResponse[size];
        }
    };

    public WaypointResponse() {
    }

    protected WaypointResponse(Parcel in) {
        super(in);
    }
}
