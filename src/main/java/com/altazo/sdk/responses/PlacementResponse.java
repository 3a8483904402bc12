/*
 * Holds one ad placement's descriptive data (names, dimensions, refresh interval, id and an
 * AdSize) as a response object that can pass through Android Parcels, Java serialization and
 * field-by-field equality. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, after the superclass has handled its own part, so the two methods must change
 * together. Getters route every field through inherited internalGet helpers, while setters store
 * values directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.AdSize;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;

public class PlacementResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4410484315162844131L;
    protected String appName;
    protected String description;
    protected Integer height;
    protected String name;
    protected Long placementId;
    protected Integer refreshInterval;
    protected AdSize size;
    protected Integer width;

    public PlacementResponse() {
    }

    /**
     * Reads the superclass portion first, then the boxed numbers, the three strings and finally
     * the size ordinal, mirroring writeToParcel step for step; any change in order or type shifts
     * every later read.
     */
    protected PlacementResponse(Parcel in) {
        super(in);
        // readValue restores the type tag that writeValue recorded, so a null height comes back as
        // null rather than 0.
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        refreshInterval = (Integer) in.readValue(Integer.class.getClassLoader());
        width = (Integer) in.readValue(Integer.class.getClassLoader());
        placementId = (Long) in.readValue(Long.class.getClassLoader());
        appName = in.readString();
        description = in.readString();
        name = in.readString();
        int tmpSize = in.readInt();
        // -1 is the marker for a null size; any other int indexes AdSize.values(), so writer and
        // reader must share the same constant order.
        size = tmpSize == -1 ? null : AdSize.values()[tmpSize];
    }

    /**
     * Strings, boxed numbers and the enum are immutable, so sharing these references with the
     * original cannot carry later changes across.
     */
    public PlacementResponse(PlacementResponse original) {
        super(original);
        height = original.height;
        refreshInterval = original.refreshInterval;
        width = original.width;
        placementId = original.placementId;
        appName = original.appName;
        description = original.description;
        name = original.name;
        size = original.size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(height);
        dest.writeValue(refreshInterval);
        dest.writeValue(width);
        dest.writeValue(placementId);
        dest.writeString(appName);
        dest.writeString(description);
        dest.writeString(name);
        // Parcel has no enum writer, so the ordinal is written, with -1 standing for null; the
        // Parcel constructor relies on this exact convention.
        dest.writeInt(size == null ? -1 : size.ordinal());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacementResponse)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        PlacementResponse simplePlacementResponse = (PlacementResponse) obj;

        if (appName != null ? !appName.equals(simplePlacementResponse.appName)
                : simplePlacementResponse.appName != null) {
            return false;
        }
        if (description != null ? !description.equals(simplePlacementResponse.description)
                : simplePlacementResponse.description != null) {
            return false;
        }
        if (height != null ? !height.equals(simplePlacementResponse.height)
                : simplePlacementResponse.height != null) {
            return false;
        }
        if (name != null ? !name.equals(simplePlacementResponse.name)
                : simplePlacementResponse.name != null) {
            return false;
        }
        if (placementId != null ? !placementId.equals(simplePlacementResponse.placementId)
                : simplePlacementResponse.placementId != null) {
            return false;
        }
        if (refreshInterval != null ? !refreshInterval.equals(simplePlacementResponse.refreshInterval)
                : simplePlacementResponse.refreshInterval != null) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough and also handles null on
        // either side.
        if (size != simplePlacementResponse.size) {
            return false;
        }
        return width != null ? width.equals(simplePlacementResponse.width)
                : simplePlacementResponse.width == null;

    }

    public String getAppName() {
        return internalGetString(appName);
    }

    public void setAppName(String value) {
        this.appName = value;
    }

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Integer getHeight() {
        return internalGetInteger(height);
    }

    /**
     * Takes a primitive, so this setter cannot put height back to null.
     */
    public void setHeight(int value) {
        this.height = value;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String value) {
        this.name = value;
    }

    public Long getPlacementId() {
        return internalGetLong(placementId);
    }

    public void setPlacementId(Long value) {
        this.placementId = value;
    }

    public Integer getRefreshInterval() {
        return internalGetInteger(refreshInterval);
    }

    public void setRefreshInterval(Integer value) {
        this.refreshInterval = value;
    }

    /**
     * Passes AdSize.NULL to the inherited enum helper together with the field instead of returning
     * size directly.
     */
    public AdSize getSize() {
        return internalGetEnum(size, AdSize.NULL);
    }

    public void setSize(AdSize value) {
        this.size = value;
    }

    public Integer getWidth() {
        return internalGetInteger(width);
    }

    public void setWidth(int value) {
        this.width = value;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        int result = 31 * hash;

        result = 31
                * (result + (this.appName != null ? this.appName.hashCode() : 0));

        result = 31
                * (result + (this.description != null ? this.description.hashCode() : 0));

        result = 31
                * (result + (this.height != null ? this.height.hashCode() : 0));

        result = 31 * (result + (this.name != null ? this.name.hashCode() : 0));

        result = 31
                * (result + (this.placementId != null ? this.placementId.hashCode() : 0));

        result = 31
                * (result + (this.refreshInterval != null ? this.refreshInterval.hashCode() : 0));

        result = 31
                * (result + (this.size != null ? this.size.hashCode() : 0));

        result = result + (this.width != null ? this.width.hashCode() : 0);
        return result;

    }

    @Override
    public String toString() {

        StringBuilder stringBuffer = new StringBuilder("");
        stringBuffer.append(StringHelper.B("")).append(this.height).append(JsonHelp.B(""))
                .append(this.refreshInterval).append(StringHelper.B(""))
                .append(this.width).append(JsonHelp.B(""))
                .append(this.placementId).append(StringHelper.B(""))
                .append(this.appName).append('\'').append(JsonHelp.B(""))
                .append(this.description).append('\'').append(StringHelper.B(""))
                .append(this.name).append('\'').append(JsonHelp.B(""))
                .append(this.size).append(StringHelper.B(""))
                .append(super.toString());
        return stringBuffer.toString();
    }

    /**
     * Parcelable needs this public static CREATOR so that Parcel can rebuild instances, including
     * as elements of typed lists.
     */
    public static final Creator<PlacementResponse> CREATOR = new Creator<PlacementResponse>() {
        @Override
        public PlacementResponse createFromParcel(Parcel in) {
            return new PlacementResponse(in);
        }

        @Override
        public PlacementResponse[] newArray(int size) {
            return new PlacementResponse[size];
        }
    };
}
