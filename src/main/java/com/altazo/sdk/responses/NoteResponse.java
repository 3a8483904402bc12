package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class NoteResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<NoteResponse> CREATOR = new Creator<NoteResponse>() {
        @Override
        public NoteResponse createFromParcel(Parcel in) {
            return new NoteResponse(in);
        }

        @Override
        public NoteResponse[] newArray(int size) {
            return new NoteResponse[size];
        }
    };

    public NoteResponse() {
    }

    protected NoteResponse(Parcel in) {
        super(in);
    }
}
