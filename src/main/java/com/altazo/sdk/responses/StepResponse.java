package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class StepResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<StepResponse> CREATOR = new Creator<StepResponse>() {
        @Override
        public StepResponse createFromParcel(Parcel in) {
            return new StepResponse(in);
        }

        @Override
        public StepResponse[] newArray(int size) {
            return new StepResponse[size];
        }
    };

    public StepResponse() {
    }

    protected StepResponse(Parcel in) {
        super(in);
    }
}
