/*
 * Holds one message entry (a numeric code, an ids string, the message text and an update value) on
 * top of AltazoSimpleResponse state, with copying, Android Parcel, Java serialization, equality
 * and a string form. The Parcel constructor reads the superclass first and then code, ids, message
 * and updateValue, in the order writeToParcel writes them. equals and hashCode compare and mix the
 * same four fields after the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;

public class MessageResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    public static final Parcelable.Creator<MessageResponse> CREATOR = new Creator<MessageResponse>() {


        @Override
        public MessageResponse createFromParcel(Parcel source) {
            return new MessageResponse(source);
        }

        @Override
        public MessageResponse[] newArray(int size) {
            return new MessageResponse[size];
        }
    };
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1138699837533010055L;
    protected Integer code;
    protected String ids;
    protected String message;
    /**
     * Gson leaves this field out only when it is configured through GsonBuilder.setVersion with a
     * version below 1.8.
     */
    @Since(1.8)
    protected String updateValue;

    public MessageResponse() {
        super();
    }

    /**
     * All four fields are Integer or String, which are immutable, so sharing references between
     * the copy and the source is harmless.
     */
    public MessageResponse(MessageResponse portal) {
        super(portal);
        this.code = portal.code;
        this.ids = portal.ids;
        this.message = portal.message;
        this.updateValue = portal.updateValue;
    }

    protected MessageResponse(Parcel in) {
        super(in);
        // readValue pairs with writeValue, which tags the type, so a null code comes back as null
        // rather than as a default int.
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        // readString and writeString also carry null, so the three strings can be absent.
        this.ids = in.readString();
        this.message = in.readString();
        this.updateValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.code);
        dest.writeString(this.ids);
        dest.writeString(this.message);
        dest.writeString(this.updateValue);
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof lets subclass instances compare equal and turns a null argument into false.
        if (object instanceof MessageResponse == false) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        final MessageResponse rhs = ((MessageResponse) object);
        if (this.code != null ? !this.code.equals(rhs.code) : rhs.code != null) {
            return false;
        }
        if (this.ids != null ? !this.ids.equals(rhs.ids) : rhs.ids != null) {
            return false;
        }
        if (this.message != null ? !this.message.equals(rhs.message) : rhs.message != null) {
            return false;
        }
        if (this.updateValue != null ? !this.updateValue.equals(rhs.updateValue) : rhs.updateValue != null) {
            return false;
        }
        return true;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        // Field values appear in the order code, ids, message, updateValue, between the results of
        // the B calls. A quote character follows each of the three string values, and the
        // superclass text ends the result.
        buf.append(AltazoApiCallV2.B(""));
        buf.append(this.code);
        buf.append(DistanceComparator.B(""));
        buf.append(this.ids);
        buf.append('\'');
        buf.append(AltazoApiCallV2.B(""));
        buf.append(this.message);
        buf.append('\'');
        buf.append(DistanceComparator.B(""));
        buf.append(this.updateValue);
        buf.append('\'');
        buf.append(AltazoApiCallV2.B(""));
        buf.append(super.toString());
        return buf.toString();
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Same scheme as the other responses: 31 * result + fieldHash for each field, with 0 for
        // null. So a superclass hash of 0 with code 7 and every other field null gives 7, then
        // 217, 6727 and 208537.
        int result = super.hashCode();
        result = 31 * result + (this.code == null ? 0 : this.code.hashCode());
        result = 31 * result + (this.ids == null ? 0 : this.ids.hashCode());
        result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
        result = 31 * result + (this.updateValue == null ? 0 : this.updateValue.hashCode());
        return result;
    }

    public Integer getCode() {
        // No second argument is passed here, unlike getCount in MessageListResponse, which passes
        // 0.
        return internalGetInteger(this.code);
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getIds() {
        return internalGetString(this.ids);
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getMessage() {
        return internalGetString(this.message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUpdateValue() {
        return internalGetString(this.updateValue);
    }

    public void setUpdateValue(String updateValue) {
        this.updateValue = updateValue;
    }
}
