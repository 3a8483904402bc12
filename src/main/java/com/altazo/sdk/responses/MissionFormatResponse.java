/*
 * Holds one mission format record (an active flag, a numeric id and five text fields) on top of
 * the state kept by AltazoSimpleResponse, and carries it between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * superclass state first, or each later read picks up the wrong value. equals and hashCode both
 * start from the superclass result and then cover the same seven fields, so equal objects hash
 * alike. Getters pass each stored value through the superclass's internal helpers, while setters
 * store the argument as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoKeys;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MissionFormatResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2845638859143712770L;

    @SuppressWarnings("unused")
    public MissionFormatResponse(){}

    /**
     * Copies the superclass state, then each field reference of copy, so both objects share the
     * same field objects; copy must not be null because its fields are read directly.
     */
    @SuppressWarnings("unused")
    public MissionFormatResponse(MissionFormatResponse copy){
        super(copy);
        active = copy.active;
        missionFormatId = copy.missionFormatId;
        description = copy.description;
        format = copy.format;
        formatType = copy.formatType;
        name = copy.name;
        suffix = copy.suffix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first so that super(in) in the Parcel constructor reads it back
        // before this class's fields.
        super.writeToParcel(dest, flags);
        // writeValue is used for the boxed Boolean and Long so that a null value survives the
        // round trip and readValue hands it back as null.
        dest.writeValue(active);
        dest.writeValue(missionFormatId);
        // writeString also accepts null, and readString returns it as null on the other side.
        dest.writeString(description);
        dest.writeString(format);
        dest.writeString(formatType);
        dest.writeString(name);
        dest.writeString(suffix);
    }

    /**
     * Used by CREATOR; reads the fields in exactly the order writeToParcel wrote them: active,
     * missionFormatId, description, format, formatType, name, suffix.
     */
    protected MissionFormatResponse(Parcel in) {
        super(in);
        // The casts hold because these slots were filled by writeValue with a Boolean and a Long;
        // a parcel laid out by another type would make them throw ClassCastException.
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        missionFormatId = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        format = in.readString();
        formatType = in.readString();
        name = in.readString();
        suffix = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object from a parcel;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<MissionFormatResponse> CREATOR = new Creator<MissionFormatResponse>() {
        @Override
        public MissionFormatResponse createFromParcel(Parcel in) {
            return new MissionFormatResponse(in);
        }

        @Override
        public MissionFormatResponse[] newArray(int size) {
            return new MissionFormatResponse[size];
        }
    };

    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MissionFormatResponse)) return false;
		// Superclass fields must match before any field of this class is compared.
		if (!super.equals(o)) return false;

        MissionFormatResponse that = (MissionFormatResponse) o;

		// Each field check treats two nulls as equal and a null against a value as unequal, the
		// same rule hashCode follows by mapping null to 0.
		if (active != null ? !active.equals(that.active) : that.active != null)
			return false;
		if (description != null ? !description.equals(that.description) : that.description != null)
			return false;
		if (format != null ? !format.equals(that.format) : that.format != null)
			return false;
		if (formatType != null ? !formatType.equals(that.formatType) : that.formatType != null)
			return false;
		if (missionFormatId != null ? !missionFormatId.equals(that.missionFormatId) : that.missionFormatId != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		if (suffix != null ? !suffix.equals(that.suffix) : that.suffix != null)
			return false;

		return true;
	}

	@Override
	public String toString() {
		return Unsigned.xorDecode("") + active + AltazoKeys.xorDecode("") + missionFormatId + Unsigned.xorDecode("") +
                description + '\'' + AltazoKeys.xorDecode("") + format + '\'' + Unsigned.xorDecode("") + formatType + '\'' +
                AltazoKeys.xorDecode("") + name + '\'' + Unsigned.xorDecode("") + suffix + '\'' + AltazoKeys.xorDecode("") + super.toString();
	}

    /**
     * {@link #description} Returns the description of the given format.
     *
     * @return String
     */
    public String getDescription() {
        return internalGetString(this.description);
    }

    /**
     * {@link #description} Sets the description of the given format.
     *
     * @param description
     *            {@link #description}
     */
    @SuppressWarnings("unused")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * {@link #format} Returns the format.
     *
     * @return String
     */
    public String getFormat() {
        return internalGetString(this.format);
    }

    /**
     * {@link #format} Sets the format.
     *
     * @param format
     *            {@link #format}
     */
    @SuppressWarnings("unused")
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * {@link #formatType} Returns the format type.
     *
     * @return String
     */
    public String getFormatType() {
        return internalGetString(this.formatType);
    }

    /**
     * {@link #formatType} Sets the format type.
     *
     * @param formatType
     *            {@link #formatType}
     */
    @SuppressWarnings("unused")
    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    /**
     * {@link #missionFormatId} Returns the missionFormatId.
     *
     * @return Long
     */
    public Long getMissionFormatId() {
        return internalGetLong(this.missionFormatId);
    }

    /**
     * {@link #missionFormatId} Sets the missionFormatId.
     *
     * @param missionFormatId
     *            {@link #missionFormatId}
     */
    @SuppressWarnings("unused")
    public void setMissionFormatId(Long missionFormatId) {
        this.missionFormatId = missionFormatId;
    }

    /**
     * {@link #name} Returns the format name.
     *
     * @return String
     */
    public String getName() {
        return internalGetString(this.name);
    }

    /**
     * {@link #name} Sets the format name.
     *
     * @param name
     *            {@link #name}
     */
    @SuppressWarnings("unused")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * {@link #suffix} Returns the suffix.
     *
     * @return String
     */
    public String getSuffix() {
        return internalGetString(this.suffix);
    }

    /**
     * {@link #suffix} Sets the suffix.
     *
     * @param suffix
     *            {@link #suffix}
     */
    @SuppressWarnings("unused")
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public int hashCode() {
        // Folds each field into the superclass hash with the multiplier 31, using 0 for null; with
        // every field null the result is super.hashCode() times 31 to the seventh power, computed
        // in int arithmetic that wraps on overflow.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + (formatType != null ? formatType.hashCode() : 0);
        result = 31 * result + (missionFormatId != null ? missionFormatId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        return result;
    }

    /**
     * Returns the flag through the superclass helper rather than the raw field, in the same way as
     * the other getters.
     */
    public Boolean isActive() {
        return internalGetBoolean(this.active);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Boxed so that an absent flag stays null instead of false; equals, hashCode and parceling all
     * accept null here.
     */
    protected Boolean active;

    protected Long missionFormatId;

    protected String description, format, formatType, name, suffix;
}
