/*
 * Holds a short description of a merchant (three image assets, contact details, coordinates, an
 * id, a name, two social links and an active flag) as a response object that can travel through
 * Java serialization and an Android Parcel. writeToParcel writes the fields and the protected
 * Parcel constructor, reached through CREATOR, reads them back in the same order. Both hand the
 * parcel to the superclass first, so inherited state comes before this class's fields. equals and
 * hashCode cover the same eleven fields on top of inherited state. Getters pass each stored field
 * through an inherited internalGet helper, while setters store the value as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

/**
 * Short details about the merchant
 */
public class RetailerShortResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixes the serialization stream identifier, so Java deserialization checks against this
     * constant instead of one computed from the class shape; changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1096305981102217041L;


    /**
     * Android finds this public static field by name when rebuilding instances; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Parcelable.Creator<RetailerShortResponse> CREATOR
            = new Parcelable.Creator<RetailerShortResponse>() {
        @Override
        public RetailerShortResponse createFromParcel(Parcel parcel) {
            return new RetailerShortResponse(parcel);
        }

        @Override
        public RetailerShortResponse[] newArray(int size) {
            return new RetailerShortResponse[size];
        }
    };

    protected AssetShortResponse logo;

    protected AssetShortResponse picture1;

    protected AssetShortResponse picture2;

    @Since(3.03)
    protected Boolean active;

    protected ContactInfoResponse contact;

    @Since(3.03)
    protected Double latitude;

    @Since(3.03)
    protected Double longitude;

    protected Long retailerId;

    @Since(3.03)
    protected String facebookUrl;

    protected String name;

    @Since(3.03)
    protected String twitterUrl;


    /**
     * Create a new instance
     */
    public RetailerShortResponse() {
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it, after super(parcel) has
     * consumed the inherited part. Adding, removing or moving a read without the matching write
     * shifts every later value onto the wrong field, and a readValue cast throws
     * ClassCastException when a slot of another type lands on it.
     */
    protected RetailerShortResponse(Parcel parcel) {
        super(parcel);

        this.logo = parcel.readParcelable(AssetShortResponse.class.getClassLoader());
        this.picture1 = parcel.readParcelable(AssetShortResponse.class.getClassLoader());
        this.picture2 = parcel.readParcelable(AssetShortResponse.class.getClassLoader());
        // readValue pairs with writeValue, which records a type tag, so a null Boolean, Double or
        // Long comes back as null rather than a default value.
        this.active = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.contact = parcel.readParcelable(ContactInfoResponse.class.getClassLoader());
        this.latitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.longitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.retailerId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.facebookUrl = parcel.readString();
        this.name = parcel.readString();
        this.twitterUrl = parcel.readString();
    }

    /**
     * Copies every field reference, so the nested asset and contact objects are shared with src
     * rather than duplicated; the boxed numbers and Strings are immutable, so sharing them changes
     * nothing.
     */
    public RetailerShortResponse(RetailerShortResponse src) {
        super(src);

        this.logo = src.logo;
        this.picture1 = src.picture1;
        this.picture2 = src.picture2;
        this.active = src.active;
        this.contact = src.contact;
        this.latitude = src.latitude;
        this.longitude = src.longitude;
        this.retailerId = src.retailerId;
        this.facebookUrl = src.facebookUrl;
        this.name = src.name;
        this.twitterUrl = src.twitterUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);

        // writeParcelable accepts null, and readParcelable turns it back into null, so a missing
        // asset or contact stays missing after the round trip.
        parcel.writeParcelable(this.logo, 0);
        parcel.writeParcelable(this.picture1, 0);
        parcel.writeParcelable(this.picture2, 0);
        parcel.writeValue(this.active);
        parcel.writeParcelable(this.contact, 0);
        parcel.writeValue(this.latitude);
        parcel.writeValue(this.longitude);
        parcel.writeValue(this.retailerId);
        parcel.writeString(this.facebookUrl);
        parcel.writeString(this.name);
        parcel.writeString(this.twitterUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance pass this check. super.equals then compares
        // inherited state, and the null-safe per-field checks follow, where two nulls count as
        // equal and null never equals a value.
        if (!(o instanceof RetailerShortResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        RetailerShortResponse that = (RetailerShortResponse) o;

        if (active != null ? !active.equals(that.active) : that.active != null) {
            return false;
        }
        if (contact != null ? !contact.equals(that.contact) : that.contact != null) {
            return false;
        }
        if (facebookUrl != null ? !facebookUrl.equals(that.facebookUrl) : that.facebookUrl != null) {
            return false;
        }
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) {
            return false;
        }
        if (logo != null ? !logo.equals(that.logo) : that.logo != null) {
            return false;
        }
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (picture1 != null ? !picture1.equals(that.picture1) : that.picture1 != null) {
            return false;
        }
        if (picture2 != null ? !picture2.equals(that.picture2) : that.picture2 != null) {
            return false;
        }
        if (retailerId != null ? !retailerId.equals(that.retailerId) : that.retailerId != null) {
            return false;
        }
        if (twitterUrl != null ? !twitterUrl.equals(that.twitterUrl) : that.twitterUrl != null) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Builds the text by interleaving decoded label pieces with field values; insert at index
        // 0 on an empty builder acts like append. A quote character follows each String field,
        // null fields print as null, and the superclass's toString closes the text.
        return new StringBuilder()
                .insert(0, PFLogListener.decode(""))
                .append(logo).append(Unsigned.decode("")).append(picture1)
                .append(PFLogListener.decode("")).append(picture2)
                .append(Unsigned.decode("")).append(active)
                .append(PFLogListener.decode("")).append(contact)
                .append(Unsigned.decode("")).append(latitude)
                .append(PFLogListener.decode("")).append(longitude)
                .append(Unsigned.decode("")).append(retailerId)
                .append(PFLogListener.decode(""))
                .append(facebookUrl).append('\'').append(Unsigned.decode("")).append(name)
                .append('\'').append(PFLogListener.decode(""))
                .append(twitterUrl).append('\'').append(Unsigned.decode("")).append(super.toString()).toString();
    }

    /**
     * Returns the field through the inherited internalGetCustomObj with a class token, while the
     * setter below stores its argument unchanged, so reading and writing take different paths.
     */
    public ContactInfoResponse getContact() {
        return internalGetCustomObj(this.contact, ContactInfoResponse.class);
    }

    public void setContact(ContactInfoResponse contact) {
        this.contact = contact;
    }

    /**
     * String getters go through internalGetString and Double getters through internalGetDouble;
     * each paired setter assigns the raw argument.
     */
    public String getFacebookUrl() {
        return internalGetString(this.facebookUrl);
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public Double getLatitude() {
        return internalGetDouble(this.latitude);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public AssetShortResponse getLogo() {
        return internalGetCustomObj(this.logo, AssetShortResponse.class);
    }

    public void setLogo(AssetShortResponse logo) {
        this.logo = logo;
    }

    public Double getLongitude() {
        return internalGetDouble(this.longitude);
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return internalGetString(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public AssetShortResponse getPicture1() {
        return internalGetCustomObj(this.picture1, AssetShortResponse.class);
    }

    public void setPicture1(AssetShortResponse picture1) {
        this.picture1 = picture1;
    }

    public AssetShortResponse getPicture2() {
        return internalGetCustomObj(this.picture2, AssetShortResponse.class);
    }

    public void setPicture2(AssetShortResponse picture2) {
        this.picture2 = picture2;
    }

    /**
     * Reads through internalGetLong. Parceling, equals and hashCode all use the raw field, not
     * this getter's result.
     */
    public Long getRetailerId() {
        return internalGetLong(this.retailerId);
    }

    public void setRetailerId(Long retailerId) {
        this.retailerId = retailerId;
    }

    public String getTwitterUrl() {
        return internalGetString(this.twitterUrl);
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in exactly the fields equals compares, using
        // multiplier 31 and 0 for null, so equal objects hash equally. Example: with super hash 7,
        // active TRUE (hash 1231) and the rest null, the result is 31*7+1231 = 1448 after this
        // line, then multiplied by 31 once for each remaining null field, with int overflow
        // wrapping.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (facebookUrl != null ? facebookUrl.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (picture1 != null ? picture1.hashCode() : 0);
        result = 31 * result + (picture2 != null ? picture2.hashCode() : 0);
        result = 31 * result + (retailerId != null ? retailerId.hashCode() : 0);
        result = 31 * result + (twitterUrl != null ? twitterUrl.hashCode() : 0);
        return result;
    }

    /**
     * Named isActive rather than getActive and returns a boxed Boolean through internalGetBoolean;
     * the setter stores null or a value unchanged.
     */
    public Boolean isActive() {
        return internalGetBoolean(this.active);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
