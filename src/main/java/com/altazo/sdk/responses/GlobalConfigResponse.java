/*
 * Holds one global configuration entry: an id, a name, a description, a string setting value with
 * its GlobalConfigType, an active flag, and created and updated values stored as Long. The entry
 * is passed around by copy constructor, by Parcel or by Java serialization. The Parcel constructor
 * and writeToParcel must stay in step: both handle the superclass state first, then the same eight
 * fields in the same order, so moving a field on one side alone shifts every later read. Getters
 * go through inherited internalGet* helpers, while equals, hashCode and the parcel code read the
 * raw fields exactly as stored.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.GlobalConfigType;

import java.io.Serializable;

public class GlobalConfigResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixes the Java serialization stream identifier; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3637952092161124177L;
    protected Boolean active = null;
    protected Long createdDate = null;
    protected String description = null;
    protected Long globalConfigId = null;
    protected String name = null;
    protected String setting = null;
    /**
     * Unlike its neighbours it has no explicit initializer, but as an object field it still starts
     * as null, which writeToParcel encodes as -1.
     */
    protected GlobalConfigType settingType;
    protected Long updatedDate = null;

    /**
     * Android looks up this static field by name when unparceling; createFromParcel delegates to
     * the protected Parcel constructor, which defines the read order.
     */
    public static final Parcelable.Creator<GlobalConfigResponse> CREATOR = new Creator<GlobalConfigResponse>() {
        @Override
        public GlobalConfigResponse createFromParcel(Parcel source) {
            return new GlobalConfigResponse(source);
        }

        @Override
        public GlobalConfigResponse[] newArray(int size) {
            return new GlobalConfigResponse[size];
        }
    };

    public GlobalConfigResponse() {
        super();
    }

    /**
     * Copies each field reference one by one; the values are Boolean, Long, String and enum
     * references, none of which can be changed through the copy.
     */
    public GlobalConfigResponse(final GlobalConfigResponse other) {
        super(other);
        this.active = other.active;
        this.settingType = other.settingType;
        this.createdDate = other.createdDate;
        this.globalConfigId = other.globalConfigId;
        this.updatedDate = other.updatedDate;
        this.description = other.description;
        this.name = other.name;
        this.setting = other.setting;
    }

    /**
     * Reads superclass state, then active, settingType, createdDate, globalConfigId, updatedDate,
     * description, name and setting, exactly the sequence writeToParcel writes.
     */
    protected GlobalConfigResponse(Parcel in) {
        super(in);
        // readValue pairs with writeValue, which records a type tag first, so a null Boolean or
        // Long comes back as null rather than failing to unbox.
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int tmpSettingType = in.readInt();
        // -1 marks a null enum and any other int is an ordinal index: for example 2 becomes
        // values()[2], so reordering the GlobalConfigType constants changes which constant a
        // stored int maps to.
        this.settingType = tmpSettingType == -1 ? null : GlobalConfigType.values()[tmpSettingType];
        createdDate = (Long) in.readValue(Long.class.getClassLoader());
        globalConfigId = (Long) in.readValue(Long.class.getClassLoader());
        updatedDate = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        name = in.readString();
        setting = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(active);
        // Mirrors the decoding in the Parcel constructor: null is written as -1, otherwise
        // ordinal() is written.
        dest.writeInt(this.settingType == null ? -1 : this.settingType.ordinal());
        dest.writeValue(createdDate);
        dest.writeValue(globalConfigId);
        dest.writeValue(updatedDate);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(setting);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Superclass state is compared first; each field check below is null-safe and treats two
        // nulls as equal and a null against a value as different.
        if (!super.equals(obj))
            return false;
        // Using getClass rather than instanceof means a subclass instance never equals a
        // GlobalConfigResponse, even when all fields match.
        if (getClass() != obj.getClass())
            return false;
        GlobalConfigResponse other = (GlobalConfigResponse) obj;
        if (active == null) {
            if (other.active != null)
                return false;
        } else if (!active.equals(other.active))
            return false;
        if (createdDate == null) {
            if (other.createdDate != null)
                return false;
        } else if (!createdDate.equals(other.createdDate))
            return false;
        if (description == null) {
            if (other.description != null)
                return false;
        } else if (!description.equals(other.description))
            return false;
        if (globalConfigId == null) {
            if (other.globalConfigId != null)
                return false;
        } else if (!globalConfigId.equals(other.globalConfigId))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (setting == null) {
            if (other.setting != null)
                return false;
        } else if (!setting.equals(other.setting))
            return false;
        // Enum constants are singletons, so a reference comparison is enough and also covers null
        // on either side.
        if (this.settingType != other.settingType)
            return false;
        if (updatedDate == null) {
            if (other.updatedDate != null)
                return false;
        } else if (!updatedDate.equals(other.updatedDate))
            return false;
        return true;
    }

    public Long getCreatedDate() {
        return internalGetLong(createdDate);
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getGlobalConfigId() {
        return internalGetLong(globalConfigId);
    }

    public void setGlobalConfigId(Long globalConfigId) {
        this.globalConfigId = globalConfigId;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSetting() {
        return internalGetString(setting);
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    /**
     * Passes GlobalConfigType.NULL as the second argument to internalGetEnum, while equals,
     * hashCode and writeToParcel use the raw field, so setSettingType(null) still parcels as -1.
     */
    public GlobalConfigType getSettingType() {
        return internalGetEnum(this.settingType, GlobalConfigType.NULL);
    }

    public void setSettingType(GlobalConfigType format) {
        this.settingType = format;
    }

    public Long getUpdatedDate() {
        return internalGetLong(updatedDate);
    }

    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields that equals compares into the superclass hash with
        // multiplier 31, using 0 for null, so equal objects get equal hashes.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((active == null) ? 0 : active.hashCode());
        result = prime * result + ((createdDate == null) ? 0 : createdDate.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((globalConfigId == null) ? 0 : globalConfigId.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((setting == null) ? 0 : setting.hashCode());
        result = prime * result + ((settingType == null) ? 0 : settingType.hashCode());
        result = prime * result + ((updatedDate == null) ? 0 : updatedDate.hashCode());
        return result;
    }

    /**
     * Returns the value of the active property.
     *
     * @return possible object is {@link Boolean}
     */
    public Boolean isActive() {
        return internalGetBoolean(active);
    }

    /**
     * Sets the value of the active property.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setActive(Boolean value) {
        this.active = value;
    }
}
