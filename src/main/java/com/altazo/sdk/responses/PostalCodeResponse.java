/*
 * Describes one postal code (city, code, state code, time zone, UTC offset, coordinates and a
 * numeric id) as a response object that can cross Parcels, Java serialization and value
 * comparison. The Parcel constructor reads the four boxed numbers first and then the four strings,
 * in the same order writeToParcel emits them after the superclass block. Equality and hashing
 * cover the same eight fields, and each getter passes its field through an inherited internalGet
 * helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.api.ApiManager;

import java.io.Serializable;

public class PostalCodeResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1453089264194225868L;
    protected String city;
    protected String code;
    /**
     * Under Gson versioning this id is written or parsed only when the configured version is at
     * least 3.03.
     */
    @Since(3.03)
    protected Long id;
    protected Double latitude;
    protected Double longitude;
    protected String stateCode;
    protected String timezone;
    protected Integer utcOffset;

    public PostalCodeResponse() {
    }

    /**
     * The readValue calls restore nulls as nulls because writeValue records a type tag; reading
     * any field with a different call or in a different order would misalign every later field.
     */
    protected PostalCodeResponse(Parcel in) {
        super(in);
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        utcOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        city = in.readString();
        code = in.readString();
        stateCode = in.readString();
        timezone = in.readString();
    }

    /**
     * All of these fields are immutable Strings or boxed numbers, so sharing the references leaves
     * the copy and the original independent for them.
     */
    public PostalCodeResponse(PostalCodeResponse original) {
        super(original);
        latitude = original.latitude;
        longitude = original.longitude;
        utcOffset = original.utcOffset;
        id = original.id;
        city = original.city;
        code = original.code;
        stateCode = original.stateCode;
        timezone = original.timezone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(utcOffset);
        dest.writeValue(id);
        dest.writeString(city);
        dest.writeString(code);
        dest.writeString(stateCode);
        dest.writeString(timezone);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostalCodeResponse)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        PostalCodeResponse simplePostalCodeResponse = (PostalCodeResponse) obj;

        if (city != null ? !city.equals(simplePostalCodeResponse.city)
                : simplePostalCodeResponse.city != null) {
            return false;
        }
        if (code != null ? !code.equals(simplePostalCodeResponse.code)
                : simplePostalCodeResponse.code != null) {
            return false;
        }
        if (id != null ? !id.equals(simplePostalCodeResponse.id)
                : simplePostalCodeResponse.id != null) {
            return false;
        }
        if (latitude != null ? !latitude.equals(simplePostalCodeResponse.latitude)
                : simplePostalCodeResponse.latitude != null) {
            return false;
        }
        if (longitude != null ? !longitude.equals(simplePostalCodeResponse.longitude)
                : simplePostalCodeResponse.longitude != null) {
            return false;
        }
        if (stateCode != null ? !stateCode.equals(simplePostalCodeResponse.stateCode)
                : simplePostalCodeResponse.stateCode != null) {
            return false;
        }
        if (timezone != null ? !timezone.equals(simplePostalCodeResponse.timezone)
                : simplePostalCodeResponse.timezone != null) {
            return false;
        }
        // The last field decides the result directly, with two nulls counting as equal.
        return utcOffset != null ? utcOffset.equals(simplePostalCodeResponse.utcOffset)
                : simplePostalCodeResponse.utcOffset == null;

    }

    public String getCity() {
        return internalGetString(city);
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getCode() {
        return internalGetString(code);
    }

    public void setCode(String value) {
        this.code = value;
    }

    public Long getId() {
        return internalGetLong(id);
    }

    public void setId(Long value) {
        this.id = value;
    }

    public Double getLatitude() {
        return internalGetDouble(latitude);
    }

    public void setLatitude(Double value) {
        this.latitude = value;
    }

    public Double getLongitude() {
        return internalGetDouble(longitude);
    }

    public void setLongitude(Double value) {
        this.longitude = value;
    }

    public String getStateCode() {
        return internalGetString(stateCode);
    }

    public void setStateCode(String value) {
        this.stateCode = value;
    }

    public String getTimezone() {
        return internalGetString(timezone);
    }

    public void setTimezone(String value) {
        this.timezone = value;
    }

    public Integer getUtcOffset() {
        return internalGetInteger(utcOffset);
    }

    public void setUtcOffset(Integer value) {
        this.utcOffset = value;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        int result = 31 * hash;

        result = 31
                * (result + (this.city != null ? this.city.hashCode() : 0));

        result = 31
                * (result + (this.code != null ? this.code.hashCode() : 0));

        result = 31
                * (result + (this.id != null ? this.id.hashCode() : 0));

        result = 31
                * (result + (this.latitude != null ? this.latitude.hashCode() : 0));

        result = 31
                * (result + (this.longitude != null ? this.longitude.hashCode() : 0));

        result = 31
                * (result + (this.stateCode != null ? this.stateCode.hashCode() : 0));

        result = 31
                * (result + (this.timezone != null ? this.timezone.hashCode() : 0));

        result = result + (this.utcOffset != null ? this.utcOffset.hashCode() : 0);
        return result;

    }

    @Override
    public String toString() {

        StringBuilder stringBuffer = new StringBuilder("");
        stringBuffer.append(DataReader.B("")).append(this.latitude).append(ApiManager.B(""))
                .append(this.longitude).append(DataReader.B(""))
                .append(this.utcOffset).append(ApiManager.B(""))
                .append(this.id).append(DataReader.B(""))
                .append(this.city).append('\'').append(ApiManager.B(""))
                .append(this.code).append('\'').append(DataReader.B(""))
                .append(this.stateCode).append('\'').append(ApiManager.B(""))
                .append(this.timezone).append('\'').append(DataReader.B(""))
                .append(super.toString());
        return stringBuffer.toString();
    }

    /**
     * Lets Parcel rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<PostalCodeResponse> CREATOR = new Creator<PostalCodeResponse>() {
        @Override
        public PostalCodeResponse createFromParcel(Parcel in) {
            return new PostalCodeResponse(in);
        }

        @Override
        public PostalCodeResponse[] newArray(int size) {
            return new PostalCodeResponse[size];
        }
    };
}
