/*
 * Carries four nullable permission flags, for add, delete, read and write, on top of a simple
 * response, with getters, setters, parcel support, equality and text form. The can getters pass
 * each flag through the superclass internalGetBoolean helper. writeToParcel and the private parcel
 * constructor handle the four flags in the fixed order add, delete, read, write, and both sides
 * must keep that order. equals and hashCode start from the superclass result and then fold in the
 * four flags.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

/**
 * The data object class for permissions
 */
public class Permissions extends AltazoSimpleResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 6422047482275067017L;
    /**
     * Typed parcelable creator
     */
    public static Parcelable.Creator<Permissions> CREATOR = new Parcelable.Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel source) {
            return new Permissions(source);
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };
    protected Boolean add;
    protected Boolean delete;
    protected Boolean read;
    protected Boolean write;


    /**
     * An empty constructor
     */
    public Permissions() {
    }


    /**
     * Typed constructor
     * @param parcel the parcel to be used
     */
    private Permissions(Parcel parcel) {
        // readValue returns null for a flag written as null, so an unset permission stays unset
        // rather than becoming false.
        this.add = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.delete = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.read = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.write = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Copy constructor
     * @param toCopy the permissions to copy
     */
    public Permissions(Permissions toCopy) {
        // Boolean values are immutable, and the setters replace references, so later setter calls
        // on the original do not affect the copy.
        super(toCopy);
        this.add = toCopy.add;
        this.delete = toCopy.delete;
        this.read = toCopy.read;
        this.write = toCopy.write;
    }


    /**
     * Indicates the permissions include add
     */
    public Boolean canAdd() {
        return internalGetBoolean(add);
    }
    /**
     * Indicates the permissions include delete
     */
    public Boolean canDelete() {
        return internalGetBoolean(delete);
    }
    /**
     * Indicates the permissions include read
     */
    public Boolean canRead() {
        return internalGetBoolean(read);
    }
    /**
     * Indicates the permissions include write
     */
    public Boolean canWrite() {
        return internalGetBoolean(write);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value's type, so null and FALSE stay distinct after a round trip.
        dest.writeValue(this.add);
        dest.writeValue(this.delete);
        dest.writeValue(this.read);
        dest.writeValue(this.write);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof admits subclasses; super.equals then checks the inherited response state
        // before any flag is compared.
        if (!(o instanceof Permissions)) return false;

        if (!super.equals(o)) return false;

        Permissions that = (Permissions) o;

        if (this.add != null ? !this.add.equals(that.add) : that.add != null) return false;
        if (this.delete != null ? !this.delete.equals(that.delete) : that.delete != null)
            return false;
        if (this.read != null ? !this.read.equals(that.read) : that.read != null) return false;
        // Negates the usual mismatch test, so this returns true only when write also matches, with
        // two nulls counting as a match.
        return !(this.write != null ? !this.write.equals(that.write) : that.write != null);

    }

    @Override
    public String toString() {
        // Appends the four flags in order, with separators taken in turn from AltazoApiCallV2 and
        // AltazoTypeToken, and ends with the superclass text.
        return new StringBuilder().insert(0, AltazoApiCallV2.B(""))
                .append(add).append(AltazoTypeToken.B("")).append(delete)
                .append(AltazoApiCallV2.B("")).append(read)
                .append(AltazoTypeToken.B("")).append(write)
                .append(AltazoApiCallV2.B("")).append(super.toString()).toString();
    }

    @Override
    public int hashCode() {
        // Folds each flag onto the superclass hash with factor 31. With a superclass hash of 0,
        // add set to TRUE and the rest null, the result is 1231 × 31 × 31 × 31 = 36,672,721.
        int result = super.hashCode();
        result = 31 * result + (this.add != null ? this.add.hashCode() : 0);
        result = 31 * result + (this.delete != null ? this.delete.hashCode() : 0);
        result = 31 * result + (this.read != null ? this.read.hashCode() : 0);
        result = 31 * result + (this.write != null ? this.write.hashCode() : 0);
        return result;
    }

    /**
     * Sets Add
     * @param add Add Permissions
     */
    public void setAdd(Boolean add) {
        this.add = add;
    }
    /**
     * Sets Delete
     * @param delete Delete Permissions
     */
    public void setDelete(Boolean delete) {
        this.delete = delete;
    }
    /**
     * Sets Read
     * @param read Read Permissions
     */
    public void setRead(Boolean read) {
        this.read = read;
    }
    /**
     * Sets Write
     * @param write Write Permissions
     */
    public void setWrite(Boolean write) {
        this.write = write;
    }
}
