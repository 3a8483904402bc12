/*
 * Holds one page of user location results together with the latitude, longitude, postal code and
 * search type stored alongside them, and carries that state between Android components through a
 * Parcel or Java serialization. The Parcel constructor and writeToParcel must handle the fields in
 * the same order, with the superclass part first; the CREATOR routes incoming parcels to that
 * constructor. equals and hashCode cover the same six fields plus the superclass state, so objects
 * equal here also hash alike. Getters pass each raw field through inherited internalGet helpers
 * rather than returning it directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.UserLocationType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The UserLocationListResponse class holds a list of user locations.
 *
 * @SqDoc
 * @sq-display_name User Locations
 */
public class UserLocationListResponse
        extends AltazoResponse
        implements Serializable, Parcelable {

    /**
     * Fixed so that serialized instances stay readable after recompiling; changing it makes
     * objects serialized before the change fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8349220473951247383L;

    /**
     * @SqDoc
     * @sq-name count
     */
    protected Integer count;
    /**
     * @SqDoc
     * @sq-name locations
     */
    protected List<UserLocationResponse> items = new ArrayList<UserLocationResponse>();
    /**
     * @SqDoc
     * @sq-name latitude
     */
    protected Double latitude;
    /**
     * @SqDoc
     * @sq-name longitude
     */
    protected Double longitude;
    /**
     * @SqDoc
     * @sq-name postal_code
     */
    protected String postalCode;
    /**
     * @SqDoc
     * @sq-name search_type
     */
    protected UserLocationType userLocationType;

    /**
     * Default Constructor
     */
    public UserLocationListResponse() {
    }

    /**
     * Shallow copy: the new object refers to the same items list as other, so adding to or
     * removing from that list is seen through both objects.
     */
    public UserLocationListResponse(UserLocationListResponse other) {
        super(other);
        this.count = other.count;
        this.items = other.items;
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.postalCode = other.postalCode;
        this.userLocationType = other.userLocationType;
    }

    /* Parcelable */
    protected UserLocationListResponse(Parcel in) {
        // The superclass reads its own fields first, mirroring writeToParcel, so the stream is
        // positioned at latitude when this class starts reading.
        super(in);
        // Reads must follow exactly the order writeToParcel uses: latitude, longitude, count,
        // items, postal code, type ordinal; readValue gives back null wherever a null was written.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(UserLocationResponse.CREATOR);
        this.postalCode = in.readString();
        // -1 marks a null type; any other value indexes values(), so a stored 2 becomes
        // values()[2]. Reordering the enum constants therefore changes which constant an existing
        // parcel turns into.
        int tmpUserLocationType = in.readInt();
        this.userLocationType = tmpUserLocationType == -1 ? null : UserLocationType.values()[tmpUserLocationType];
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor above.
     */
    public static final Creator<UserLocationListResponse> CREATOR = new Creator<UserLocationListResponse>() {
        @Override
        public UserLocationListResponse createFromParcel(Parcel source) {
            return new UserLocationListResponse(source);
        }

        @Override
        public UserLocationListResponse[] newArray(int size) {
            return new UserLocationListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
        dest.writeString(this.postalCode);
        // Stores the type as its ordinal, with -1 standing for null, which is the encoding the
        // Parcel constructor decodes.
        dest.writeInt(this.userLocationType == null ? -1 : this.userLocationType.ordinal());
    }

    /**
     * Requires a UserLocationListResponse with equal superclass state, then each field either
     * equal or null on both sides; the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserLocationListResponse)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            UserLocationListResponse that = (UserLocationListResponse) other;
            if (this.count != null ? !this.count.equals(that.count) : that.count != null) {
                return false;
            } else if (this.items != null ? !this.items.equals(that.items) : that.items != null) {
                return false;
            } else if (this.latitude != null ? !this.latitude.equals(that.latitude) : that.latitude != null) {
                return false;
            } else if (this.longitude != null ? !this.longitude.equals(that.longitude) : that.longitude != null) {
                return false;
            } else {
                // The postal code uses equals, while the enum type is compared by identity, which
                // suffices because enum constants are singletons and also treats two nulls as
                // equal.
                if (this.postalCode != null ? !this.postalCode.equals(that.postalCode) : that.postalCode != null) {
                    return false;
                }
                else if (this.userLocationType != that.userLocationType) {
                    return false;
                }                else {
                    return true;
                }
            }
        }
    }

    /**
     * Lists the fields in the order latitude, longitude, count, items, postal code, type, with
     * label text from the decode calls between them, a closing quote after the postal code, and
     * the superclass text last.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(DistanceComparator.xorDecode(""));
        sb.append(this.latitude);
        sb.append(ApiManager.decode(""));
        sb.append(this.longitude);
        sb.append(DistanceComparator.xorDecode(""));
        sb.append(this.count);
        sb.append(ApiManager.decode(""));
        sb.append(this.items);
        sb.append(DistanceComparator.xorDecode(""));
        sb.append(this.postalCode).append('\'');
        sb.append(ApiManager.decode(""));
        sb.append(userLocationType);
        sb.append(DistanceComparator.xorDecode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    public int hashCode() {
        // Starts from the superclass hash and folds in each field with multiplier 31, a null field
        // adding 0; with a superclass hash of 1 and count 5, result becomes 31*1+5 = 36 before
        // items are mixed in.
        int result = super.hashCode();
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
        result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
        result = 31 * result + (this.postalCode != null ? this.postalCode.hashCode() : 0);
        result = 31 * result + (this.userLocationType != null ? this.userLocationType.hashCode() : 0);
        return result;
    }

    /**
     * @SqDoc
     * @sq-display_name Gets count of the user locations in the response
     * @sq-name get_count
     */
    public Integer getCount() {
        // Hands the raw field and 0 to the inherited internalGetInteger instead of returning count
        // directly.
        return this.internalGetInteger(this.count, 0);
    }

    /**
     * @SqDoc
     * @sq-name set_count
     */
    public void setCount(int count) {
        // The parameter is a primitive int, so this setter can never store null; a null count only
        // arises from the constructors or deserialization.
        this.count = count;
    }

    /**
     * @SqDoc
     * @sq-name get_items
     */
    public List<UserLocationResponse> getItems() {
        return this.internalGetList(this.items);
    }

    /**
     * @SqDoc
     * @sq-name set_items
     */
    public void setItems(List<UserLocationResponse> items) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // appear here; null is accepted.
        this.items = items;
    }

    /**
     * @SqDoc
     * @sq-display_name Gets latitude
     * @sq-name get_latitude
     */
    public Double getLatitude() {
        return this.internalGetDouble(this.latitude);
    }

    /**
     * @SqDoc
     * @sq-name set_latitude
     */
    public void setLatitude(double latitude) {
        // Primitive parameter, so latitude cannot be reset to null through this setter.
        this.latitude = latitude;
    }

    /**
     * @SqDoc
     * @sq-display_name Gets longitude of user locations
     * @sq-name get_longitude
     */
    public Double getLongitude() {
        return this.internalGetDouble(this.longitude);
    }

    /**
     * @SqDoc
     * @sq-name set_longitude
     */
    public void setLongitude(double longitude) {
        // Primitive parameter, so longitude cannot be reset to null through this setter.
        this.longitude = longitude;
    }

    /**
     * @SqDoc
     * @sq-display_name Gets postal code
     * @sq-name get_postal_code
     */
    public String getPostalCode() {
        return this.internalGetString(this.postalCode);
    }

    /**
     * @SqDoc
     * @sq-name set_postal_code
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * @SqDoc
     * @sq-display_name Gets user location search type
     * @sq-name get_user_location_type
     */
    public UserLocationType getUserLocationType() {
        // Passes UserLocationType.NULL to internalGetEnum along with the field, whereas the Parcel
        // path keeps a plain Java null.
        return this.internalGetEnum(this.userLocationType, UserLocationType.NULL);
    }

    /**
     * @SqDoc
     * @sq-name set_user_location_type
     */
    public void setUserLocationType(UserLocationType userLocationType) {
        this.userLocationType = userLocationType;
    }
}
