/*
 * Wraps a list of PlatformResponse objects in a response that can be parcelled, serialized,
 * compared and hashed by its list contents together with the superclass state. The list is written
 * and read as a typed list after the superclass data, and the copy constructor shares the same
 * list instance with the original.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.api.AltazoBaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlatformListResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1046094710679739511L;
    /**
     * Starts empty rather than null, but the setter and the Parcel constructor can still leave it
     * null.
     */
    protected List<PlatformResponse> platforms = new ArrayList<>();

    public PlatformListResponse() {
    }

    protected PlatformListResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when writeTypedList was given a null list, so null
        // survives the round trip; elements are rebuilt through PlatformResponse.CREATOR.
        platforms = in.createTypedArrayList(PlatformResponse.CREATOR);
    }

    public PlatformListResponse(PlatformListResponse original) {
        super(original);
        // Both objects now point at one list, so adding or removing platforms through either one
        // is seen by the other.
        platforms = original.platforms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(platforms);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformListResponse)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        PlatformListResponse simplePlatformListResponse = (PlatformListResponse) obj;

        return platforms != null ? platforms.equals(simplePlatformListResponse.platforms)
                : simplePlatformListResponse.platforms == null;
    }

    public List<PlatformResponse> getPlatforms() {
        return internalGetList(platforms);
    }

    public void setPlatforms(List<PlatformResponse> value) {
        this.platforms = value;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        int result = 31 * hash;

        result = result + (this.platforms != null ? this.platforms.hashCode() : 0);
        return result;

    }

    @Override
    public String toString() {

        StringBuilder stringBuffer = new StringBuilder("");
        stringBuffer.append(AltazoBaseObject.B("")).append(this.platforms).append(PFMessageOutputStream.B(""))
                .append(super.toString());
        return stringBuffer.toString();
    }

    public static final Creator<PlatformListResponse> CREATOR = new Creator<PlatformListResponse>() {
        @Override
        public PlatformListResponse createFromParcel(Parcel in) {
            return new PlatformListResponse(in);
        }

        @Override
        public PlatformListResponse[] newArray(int size) {
            return new PlatformListResponse[size];
        }
    };
}
