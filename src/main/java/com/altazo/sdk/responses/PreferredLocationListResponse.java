/*
 * Holds a count together with a list of PreferredLocationResponse items on top of AltazoResponse,
 * and supports parcelling, serialization, equality and hashing over both. The count is written
 * before the list in the parcel, and the copy constructor shares the list instance with the
 * original.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferredLocationListResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2789597807078276884L;
    /**
     * Nothing in this class derives the count from items.size(), so it is set independently of the
     * list.
     */
    protected Integer count;
    protected List<PreferredLocationResponse> items = new ArrayList<>();

    public PreferredLocationListResponse() {
    }

    protected PreferredLocationListResponse(Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Must follow the count read, matching writeToParcel; a null list round-trips as null, and
        // each element is rebuilt with PreferredLocationResponse.CREATOR.
        items = in.createTypedArrayList(PreferredLocationResponse.CREATOR);
    }

    public PreferredLocationListResponse(PreferredLocationListResponse original) {
        super(original);
        count = original.count;
        // The list is shared, not copied, so later edits through either object affect both.
        items = original.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferredLocationListResponse)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        PreferredLocationListResponse preferredLocationListModel = (PreferredLocationListResponse) obj;

        if (count != null ? !count.equals(preferredLocationListModel.count)
                : preferredLocationListModel.count != null) {
            return false;
        }
        return items != null ? items.equals(preferredLocationListModel.items)
                : preferredLocationListModel.items == null;

    }

    public Integer getCount() {
        // Unlike the other getters, passes 0 as a second argument to the inherited integer helper
        // along with the field.
        return internalGetInteger(count, 0);
    }

    public void setCount(Integer value) {
        this.count = value;
    }

    public List<PreferredLocationResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<PreferredLocationResponse> value) {
        this.items = value;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        int result = 31 * hash;

        result = 31
                * (result + (this.count != null ? this.count.hashCode() : 0));

        result = result + (this.items != null ? this.items.hashCode() : 0);
        return result;

    }

    @Override
    public String toString() {

        StringBuilder stringBuffer = new StringBuilder("");
        // Writes the count, then the items list through its own toString, then the superclass
        // string, with results of B calls between them.
        stringBuffer.append(AltazoBaseObject.B("")).append(this.count).append(AltazoEndpoints.B(""))
                .append(this.items).append(AltazoBaseObject.B(""))
                .append(super.toString());
        return stringBuffer.toString();
    }

    public static final Creator<PreferredLocationListResponse> CREATOR = new Creator<PreferredLocationListResponse>() {
        @Override
        public PreferredLocationListResponse createFromParcel(Parcel in) {
            return new PreferredLocationListResponse(in);
        }

        @Override
        public PreferredLocationListResponse[] newArray(int size) {
            return new PreferredLocationListResponse[size];
        }
    };
}
