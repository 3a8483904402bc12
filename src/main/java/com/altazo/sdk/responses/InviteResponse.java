/*
 * Carries an invite: a token and url, optional invite and welcome texts, and optional ids linking
 * it to an offer, an offer location, an album, an album contest, a mission and a retailer
 * location. The object travels through Gson, where @Since hides the 3.04 and 3.15 field groups
 * from Gson instances configured with a lower version, as well as through Java serialization and
 * Parcel. In Parcel, writeToParcel and the Parcel constructor must visit the ten fields in the
 * same order after the superclass state. Getters pass each field through inherited internalGetLong
 * or internalGetString, while equals, hashCode, toString and parceling read the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.Serializable;

public class InviteResponse extends AltazoResponse implements Serializable, Parcelable{
    /**
     * Java serialization identifier; changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 8957981849666261565L;

    /**
     * Gson skips this field and offerLocationId when its configured version is below 3.04.
     */
    @Since(3.04)
    protected Long offerId = null;

    @Since(3.04)
    protected Long offerLocationId = null;

    protected String token = null;
    protected String url = null;

    /**
     * This field and every field down to retailerLocationId are skipped by Gson configured below
     * 3.15, so such a client neither sends nor reads them.
     */
    @Since(3.15)
    protected String inviteText = null;

    @Since(3.15)
    protected String welcomeText = null;

    @Since(3.15)
    protected Long albumId = null;

    @Since(3.15)
    protected Long albumContestId = null;

    @Since(3.15)
    protected Long missionId = null;

    @Since(3.15)
    protected Long retailerLocationId = null;


    public InviteResponse() {
        super();
    }

    /**
     * Copies all ten fields by reference; each is an immutable String or Long, so the two objects
     * cannot affect each other through these fields.
     */
    public InviteResponse(final InviteResponse another) {
        super(another);
        this.offerId = another.offerId;
        this.offerLocationId = another.offerLocationId;
        this.token = another.token;
        this.url = another.url;

        this.inviteText = another.inviteText;
        this.welcomeText = another.welcomeText;
        this.albumId = another.albumId;
        this.albumContestId = another.albumContestId;
        this.missionId = another.missionId;
        this.retailerLocationId = another.retailerLocationId;
    }

    @Override
    public String toString() {
        // Inserts an AltazoTypeToken.B result at index 0, then appends the ten fields in
        // declaration order, alternating with B results from AltazoTypeToken and
        // CompatibilityComparator. A single quote follows each of the four text fields, and the
        // superclass toString comes last.
        return new StringBuilder().insert(0, AltazoTypeToken.B("")).append(offerId)
                .append(CompatibilityComparator.B(""))
                .append(offerLocationId).append(AltazoTypeToken.B("")).append(token).append('\'')
                .append(CompatibilityComparator.B("")).append(url).append('\'')
                .append(AltazoTypeToken.B("")).append(inviteText).append('\'')
                .append(CompatibilityComparator.B("")).append(welcomeText).append('\'')
                .append(AltazoTypeToken.B("")).append(albumId)
                .append(CompatibilityComparator.B("")).append(albumContestId)
                .append(AltazoTypeToken.B("")).append(missionId)
                .append(CompatibilityComparator.B(""))
                .append(retailerLocationId).append(AltazoTypeToken.B("")).append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // null is rejected before super.equals runs, and getClass means a subclass instance never
        // equals an InviteResponse.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        InviteResponse that = (InviteResponse) o;

        // Each check is null-safe: two nulls count as equal, and a null against a value does not.
        if (offerId != null ? !offerId.equals(that.offerId) : that.offerId != null) return false;
        if (offerLocationId != null ? !offerLocationId.equals(that.offerLocationId) : that.offerLocationId != null)
            return false;
        if (token != null ? !token.equals(that.token) : that.token != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (inviteText != null ? !inviteText.equals(that.inviteText) : that.inviteText != null)
            return false;
        if (welcomeText != null ? !welcomeText.equals(that.welcomeText) : that.welcomeText != null)
            return false;
        if (albumId != null ? !albumId.equals(that.albumId) : that.albumId != null) return false;
        if (albumContestId != null ? !albumContestId.equals(that.albumContestId) : that.albumContestId != null)
            return false;
        if (missionId != null ? !missionId.equals(that.missionId) : that.missionId != null)
            return false;
        // The last field is returned directly: true when both retailerLocationIds are null or
        // equal.
        return retailerLocationId != null ? retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId == null;

    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals, each adding 0 when null. With every field null, the
        // result is super.hashCode() multiplied by 31 ten times, wrapping silently on int
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
        result = 31 * result + (offerLocationId != null ? offerLocationId.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (inviteText != null ? inviteText.hashCode() : 0);
        result = 31 * result + (welcomeText != null ? welcomeText.hashCode() : 0);
        result = 31 * result + (albumId != null ? albumId.hashCode() : 0);
        result = 31 * result + (albumContestId != null ? albumContestId.hashCode() : 0);
        result = 31 * result + (missionId != null ? missionId.hashCode() : 0);
        result = 31 * result + (retailerLocationId != null ? retailerLocationId.hashCode() : 0);
        return result;
    }

    public Long getOfferId() {
        return internalGetLong(this.offerId);
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public Long getOfferLocationId() {
        return internalGetLong(this.offerLocationId);
    }

    public void setOfferLocationId(Long offerLocationId) {
        this.offerLocationId = offerLocationId;
    }

    public String getToken() {
        return internalGetString(this.token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return internalGetString(this.url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInviteText()
    {
        return internalGetString(this.inviteText);
    }

    public void setInviteText(String inviteText) {
        this.inviteText = inviteText;
    }

    public String getWelcomeText() {
        return internalGetString(this.welcomeText);
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public Long getAlbumId() {
        return internalGetLong(this.albumId);
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public Long getAlbumContestId() {
        return internalGetLong(this.albumContestId);
    }

    public void setAlbumContestId(Long albumContestId) {
        this.albumContestId = albumContestId;
    }

    public Long getMissionId() {
        return internalGetLong(this.missionId);
    }

    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    public Long getRetailerLocationId() {
        return internalGetLong(this.retailerLocationId);
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the superclass, the write order is offerId, offerLocationId, token, url,
        // inviteText, welcomeText, albumId, albumContestId, missionId, retailerLocationId, and the
        // Parcel constructor reads exactly this sequence.
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag, so a null Long is written and read back as null.
        dest.writeValue(this.offerId);
        dest.writeValue(this.offerLocationId);
        // writeString accepts null, and readString on the other side returns it as null.
        dest.writeString(this.token);
        dest.writeString(this.url);
        dest.writeString(this.inviteText);
        dest.writeString(this.welcomeText);
        dest.writeValue(this.albumId);
        dest.writeValue(this.albumContestId);
        dest.writeValue(this.missionId);
        dest.writeValue(this.retailerLocationId);
    }

    /**
     * Reads back in writeToParcel's order; any mismatch would hand one field's data to another or
     * misread the tagged values that follow.
     */
    protected InviteResponse(Parcel in) {
        super(in);
        this.offerId = (Long)in.readValue(Long.class.getClassLoader());
        this.offerLocationId = (Long)in.readValue(Long.class.getClassLoader());
        this.token = in.readString();
        this.url = in.readString();
        this.inviteText = in.readString();
        this.welcomeText = in.readString();
        this.albumId = (Long)in.readValue(Long.class.getClassLoader());
        this.albumContestId = (Long)in.readValue(Long.class.getClassLoader());
        this.missionId = (Long)in.readValue(Long.class.getClassLoader());
        this.retailerLocationId = (Long)in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparceling; it delegates to the Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<InviteResponse> CREATOR = new Parcelable.Creator<InviteResponse>() {
        @Override
        public InviteResponse createFromParcel(Parcel source) {
            return new InviteResponse(source);
        }

        @Override
        public InviteResponse[] newArray(int size) {
            return new InviteResponse[size];
        }
    };
}
