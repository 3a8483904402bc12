package com.altazo.sdk.responses;

import android.os.Parcel;

/**
 * A user's location as the server answers it, with its distance from this user and how well
 * the two match.
 */
public class UserLocationResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<UserLocationResponse> CREATOR = new Creator<UserLocationResponse>() {
        @Override
        public UserLocationResponse createFromParcel(Parcel in) {
            return new UserLocationResponse(in);
        }

        @Override
        public UserLocationResponse[] newArray(int size) {
            return new UserLocationResponse[size];
        }
    };

    protected Double distanceFromMe;
    protected Integer matchIndex;

    public UserLocationResponse() {
    }

    protected UserLocationResponse(Parcel in) {
        super(in);
        distanceFromMe = (Double) in.readValue(Double.class.getClassLoader());
        matchIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(distanceFromMe);
        dest.writeValue(matchIndex);
    }

    /** The distance, 0 when the server gave none. */
    public double getDistanceFromMe() {
        return internalGetDouble(distanceFromMe, 0);
    }

    public int getMatchIndex() {
        return internalGetInteger(matchIndex, 0);
    }
}
