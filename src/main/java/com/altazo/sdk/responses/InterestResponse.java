/*
 * Represents one interest: its text, a numeric id and an optional short asset. It is carried
 * through the copy constructor, Parcel, Gson and Java serialization. The Parcel constructor reads
 * the superclass state, then asset, interestId and interest, in the order writeToParcel writes
 * them. The first getAsset call on a null asset stores a new AssetResponse, and equals and
 * hashCode then see that instance.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.support.DataReader;

import java.io.Serializable;

public class InterestResponse extends AltazoResponse implements Serializable,
        Parcelable {

    private static final long serialVersionUID = -3380081231125851068L;

    @Since(1.5)
    protected AssetShortResponse asset = null;
    protected String interest = null;
    protected Long interestId = null;

    public static final Parcelable.Creator<InterestResponse> CREATOR = new Parcelable.Creator<InterestResponse>() {
        @Override
        public InterestResponse createFromParcel(Parcel source) {
            return new InterestResponse(source);
        }

        @Override
        public InterestResponse[] newArray(int size) {
            return new InterestResponse[size];
        }
    };

    public InterestResponse() {
        super();
    }

    /**
     * Copies references, so both objects share the same asset instance, and changes made through
     * one asset object show in the other.
     */
    public InterestResponse(final InterestResponse other) {
        super(other);
        this.asset = other.asset;
        this.interestId = other.interestId;
        this.interest = other.interest;
    }

    protected InterestResponse(Parcel in) {
        super(in);
        // readParcelable uses this class loader to rebuild the Parcelable class that
        // writeParcelable recorded, and returns null when null was written.
        this.asset = in.readParcelable(AssetShortResponse.class
                .getClassLoader());
        this.interestId = (Long) in.readValue(Long.class.getClassLoader());
        this.interest = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.asset, 0);
        dest.writeValue(this.interestId);
        dest.writeString(this.interest);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof lets a subclass instance pass this check, so the outcome also rests on
        // super.equals and the field checks below.
        if (!(o instanceof InterestResponse))
            return false;
        if (!super.equals(o))
            return false;

        InterestResponse that = (InterestResponse) o;

        if (asset != null ? !asset.equals(that.asset) : that.asset != null)
            return false;
        if (interest != null ? !interest.equals(that.interest) : that.interest != null)
            return false;
        // True only when both interestIds are null or both are equal by value; the double negation
        // is the same null-safe test used on the previous lines.
        return !(interestId != null ? !interestId.equals(that.interestId) : that.interestId != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        result = 31 * result + (interest != null ? interest.hashCode() : 0);
        result = 31 * result + (interestId != null ? interestId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Inserts a B result at index 0, then appends asset, interestId and interest interleaved
        // with further B results, a single quote after interest, and the superclass toString last;
        // null fields append as the text null.
        return new StringBuilder()
                .insert(0, PFLogListener.B(""))
                .append(asset).append(DataReader.B("")).append(interestId)
                .append(PFLogListener.B("")).append(interest)
                .append('\'').append(DataReader.B("")).append(super.toString()).toString();
    }

    // Getters/Setters

    /**
     * @return the asset
     */
    public AssetShortResponse getAsset() {
        // Lazily stores a new instance, so this getter never returns null and repeated calls
        // return the same object until setAsset replaces it; setAsset(null) brings the lazy
        // creation back.
        if (this.asset == null) {
            this.asset = new AssetResponse();
        }

        return this.asset;
    }

    /**
     * @param asset the asset to set
     */
    public void setAsset(AssetShortResponse asset) {
        this.asset = asset;
    }

    /**
     * @return the interest
     */
    public String getInterest() {
        return internalGetString(interest);
    }

    /**
     * @param interest the interest to set
     */
    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * @return the interestId
     */
    public Long getInterestId() {
        return internalGetLong(interestId);
    }

    /**
     * @param interestId the interestId to set
     */
    public void setInterestId(long interestId) {
        // Takes a primitive long that is autoboxed into the field, so this setter can never put
        // the id back to null.
        this.interestId = interestId;
    }
}
