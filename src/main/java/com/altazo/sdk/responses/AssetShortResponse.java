/*
 * Holds the URL of an asset's full file and carries it through an Android Parcel: the Parcel
 * constructor reads the base fields and then fullURL, and writeToParcel writes them in that same
 * order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * An asset (an image or other media) in short: where the full file is.
 */
public class AssetShortResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<AssetShortResponse> CREATOR = new Creator<AssetShortResponse>() {
        @Override
        public AssetShortResponse createFromParcel(Parcel in) {
            return new AssetShortResponse(in);
        }

        @Override
        public AssetShortResponse[] newArray(int size) {
            return new AssetShortResponse[size];
        }
    };

    protected String fullURL;

    public AssetShortResponse() {
    }

    protected AssetShortResponse(Parcel in) {
        super(in);
        // Read after super so the order matches writeToParcel, since a Parcel is read back in the
        // sequence it was written.
        fullURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fullURL);
    }

    public String getFullURL() {
        return internalGetString(fullURL);
    }
}
