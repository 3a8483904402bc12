/*
 * Carries a streaming account's id, email, refresh token and Google client credentials between
 * activities through a Parcel. The constructor and writeToParcel must handle the fields in the
 * same order, and CREATOR is how Android rebuilds the object on the receiving side.
 */
package com.belredex.allysian.live_stream.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The YouTube account a planet streams with. Parcelable: LiveStreamActivity reads it back with
 * getParcelableExtra.
 */
public class LiveConfigResponse implements Parcelable {

    private int id;
    private String email;
    private String refresh_token;
    private String google_client_id;
    private String google_client_secret;

    /**
     * Reads an int then four strings, mirroring writeToParcel; adding or reordering a field in one
     * without the other shifts every later value.
     */
    protected LiveConfigResponse(Parcel in) {
        id = in.readInt();
        email = in.readString();
        refresh_token = in.readString();
        google_client_id = in.readString();
        google_client_secret = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(email);
        dest.writeString(refresh_token);
        dest.writeString(google_client_id);
        dest.writeString(google_client_secret);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR for Android to find it when unparcelling.
     */
    public static final Creator<LiveConfigResponse> CREATOR = new Creator<LiveConfigResponse>() {
        @Override
        public LiveConfigResponse createFromParcel(Parcel in) {
            return new LiveConfigResponse(in);
        }

        @Override
        public LiveConfigResponse[] newArray(int size) {
            return new LiveConfigResponse[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getGoogleClientId() {
        return google_client_id;
    }

    public String getGoogleClientSecret() {
        return google_client_secret;
    }
}
