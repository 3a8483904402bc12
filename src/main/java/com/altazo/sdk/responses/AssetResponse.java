package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * Part of other answers; the server's JSON is read into the fields of {@link AssetShortResponse}.
 */
public class AssetResponse extends AssetShortResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<AssetResponse> CREATOR = new Creator<AssetResponse>() {
        @Override
        public AssetResponse createFromParcel(Parcel in) {
            return new AssetResponse(in);
        }

        @Override
        public AssetResponse[] newArray(int size) {
            return new AssetResponse[size];
        }
    };

    public AssetResponse() {
    }

    protected AssetResponse(Parcel in) {
        super(in);
    }
}
