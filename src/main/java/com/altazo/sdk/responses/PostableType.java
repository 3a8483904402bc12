/*
 * Adds a single optional Action to the AltazoResponse base and carries it through Parcels, Java
 * serialization, equality and hashing. The action travels as an ordinal int after the superclass
 * data, with -1 meaning none.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.enums.Action;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class PostableType extends AltazoResponse implements Serializable, Parcelable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3660651500190253406L;
    @Since(1.3)
    protected Action action;

    public PostableType() {
    }

    public PostableType(PostableType original) {
        super(original);
        this.action = original.action;
    }

    protected PostableType(Parcel in) {
        super(in);
        int tmpAction = in.readInt();
        // Decodes -1 back to null; any other value indexes Action.values(), so both sides must
        // share the same constant order.
        this.action = tmpAction == -1 ? null : Action.values()[tmpAction];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(action == null ? -1 : action.ordinal());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostableType)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        PostableType postableType = (PostableType) obj;

        // Identity comparison suffices for enums and also treats two null actions as equal.
        return action == postableType.action;
    }

    public Action getAction() {
        // Hands Action.NULL to the inherited helper along with the field instead of returning the
        // field itself.
        return internalGetEnum(action, Action.NULL);
    }

    public void setAction(Action value) {
        this.action = value;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Example: a super hash of 2 and a null action give 31 * 2 + 0 = 62.
        int result = 31 * hash;

        result = result + (this.action != null ? this.action.hashCode() : 0);
        return result;

    }

    @Override
    public String toString() {

        StringBuilder stringBuffer = new StringBuilder("");
        stringBuffer.append(DataReader.B("")).append(this.action).append(Unsigned.B(""))
                .append(super.toString());
        return stringBuffer.toString();
    }

    public static final Creator<PostableType> CREATOR = new Creator<PostableType>() {
        @Override
        public PostableType createFromParcel(Parcel in) {
            return new PostableType(in);
        }

        @Override
        public PostableType[] newArray(int size) {
            return new PostableType[size];
        }
    };
}
