/*
 * Holds one media entry (author, duration, media type and release date) on top of the
 * AltazoSimpleResponse fields, and supports copying, Android Parcel and Java serialization.
 * writeToParcel and the Parcel constructor both follow the order superclass, author, duration,
 * media type ordinal, release date. equals accepts only the exact same runtime class, and hashCode
 * mixes the same four fields with the superclass hash.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.enums.OfferMediaType;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class MediaResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    public static final Parcelable.Creator<MediaResponse> CREATOR = new Creator<MediaResponse>() {


        @Override
        public MediaResponse createFromParcel(Parcel source) {
            return new MediaResponse(source);
        }

        @Override
        public MediaResponse[] newArray(int size) {
            return new MediaResponse[size];
        }
    };
    private static final long serialVersionUID = 594212049742401774L;
    protected String author;
    protected Integer duration;
    protected OfferMediaType mediaType;
    protected Long releaseDate;

    public MediaResponse() {
        super();
    }

    /**
     * All four copied fields are immutable types or enum constants, so sharing the references does
     * not let the copy and the source affect each other through these fields.
     */
    public MediaResponse(MediaResponse portal) {
        super(portal);
        this.author = portal.author;
        this.duration = portal.duration;
        this.mediaType = portal.mediaType;
        this.releaseDate = portal.releaseDate;
    }

    protected MediaResponse(Parcel in) {
        super(in);
        this.author = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        // The media type is stored as its enum ordinal, with -1 standing for null. For example, 0
        // maps back to OfferMediaType.values()[0], so both ends must agree on the constant order.
        int tmpMediaType = in.readInt();
        this.mediaType = tmpMediaType == -1 ? null : OfferMediaType.values()[tmpMediaType];
        this.releaseDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.author);
        dest.writeValue(this.duration);
        // This mirrors the read side: a null type becomes -1 and any other type becomes its
        // ordinal.
        dest.writeInt(this.mediaType == null ? -1 : this.mediaType.ordinal());
        dest.writeValue(this.releaseDate);
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // getClass is used instead of instanceof, so a subclass instance never equals a plain
        // MediaResponse, even when all the fields match.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }

        MediaResponse that = (MediaResponse) object;

        if (author != null ? !author.equals(that.author) : that.author != null) {
            return false;
        }
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
            return false;
        }
        // Each enum constant exists once, so reference comparison is enough, and it also covers
        // the case where either side is null.
        if (mediaType != that.mediaType) {
            return false;
        }
        // The double negation works out to the usual null-safe equality: true when both are null
        // or when they are equal.
        return !(releaseDate != null ? !releaseDate.equals(that.releaseDate) : that.releaseDate != null);
    }

    @Override
    public String toString() {
        // Only the four fields of this class appear in the result; superclass state is not added.
        return Unsigned.B("") + author + '\'' +
                WrappedAddress.B("") + duration +
                Unsigned.B("") + mediaType +
                WrappedAddress.B("") + releaseDate +
                '}';
    }

    public String getAuthor() {
        return internalGetString(this.author);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getDuration() {
        return internalGetInteger(this.duration);
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public OfferMediaType getMediaType() {
        // OfferMediaType.NULL is passed as the second argument, unlike the other getters of this
        // class, which pass only the field.
        return internalGetEnum(this.mediaType, OfferMediaType.NULL);
    }

    public void setMediaType(OfferMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public Long getReleaseDate() {
        return internalGetLong(this.releaseDate);
    }

    public void setReleaseDate(Long releaseDate) {
        this.releaseDate = releaseDate;
    }

    @Override
    public int hashCode() {
        // Each step computes 31 * result + fieldHash, and null counts as 0. The enum's hash is its
        // identity hash, so the result for the same media type can differ between JVM runs.
        int result = super.hashCode();
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (mediaType != null ? mediaType.hashCode() : 0);
        result = 31 * result + (releaseDate != null ? releaseDate.hashCode() : 0);
        return result;
    }
}
