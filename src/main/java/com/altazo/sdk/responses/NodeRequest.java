package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AltazoResponse}.
 */
public class NodeRequest extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<NodeRequest> CREATOR = new Creator<NodeRequest>() {
        @Override
        public NodeRequest createFromParcel(Parcel in) {
            return new NodeRequest(in);
        }

        @Override
        public NodeRequest[] newArray(int size) {
            return new NodeRequest[size];
        }
    };

    public NodeRequest() {
    }

    protected NodeRequest(Parcel in) {
        super(in);
    }
}
