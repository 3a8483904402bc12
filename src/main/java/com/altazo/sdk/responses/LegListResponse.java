/*
 * Wraps a list of LegResponse items together with a count, and copies, parcels, compares and
 * prints them as one unit. count and items are independent fields: nothing here keeps count equal
 * to items.size(). The Parcel constructor reads the superclass state, then count, then the typed
 * list, matching writeToParcel's order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;

import java.util.ArrayList;
import java.util.List;

public class LegListResponse extends AltazoResponse {

    private static final long serialVersionUID = -6936808762977468124L;
    protected Integer count = null;
    /**
     * Starts as an empty list, but setItems(null) or unparceling a list written as null can leave
     * it null.
     */
    protected List<LegResponse> items = new ArrayList<LegResponse>();

    public static final Parcelable.Creator<LegListResponse> CREATOR = new Parcelable.Creator<LegListResponse>() {
        @Override
        public LegListResponse createFromParcel(Parcel source) {
            return new LegListResponse(source);
        }

        @Override
        public LegListResponse[] newArray(int size) {
            return new LegListResponse[size];
        }
    };

    public LegListResponse() {
        super();
    }

    protected LegListResponse(Parcel in) {
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList rebuilds each element through LegResponse.CREATOR into a new
        // ArrayList, and returns null when writeTypedList was given null.
        this.items = in.createTypedArrayList(LegResponse.CREATOR);
    }

    public LegListResponse(final LegListResponse other) {
        super(other);
        this.count = other.count;
        // Assigns the same List reference, so adding or removing items through either object
        // changes the other.
        this.items = other.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        LegListResponse that = (LegListResponse) o;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        // List.equals compares size, then elements pairwise in order using LegResponse.equals.
        return items != null ? items.equals(that.items) : that.items == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, TimedObjectHolder.B("")).append(count)
                .append(WrappedAddress.B("")).append(items)
                .append(TimedObjectHolder.B("")).append(super.toString()).toString();
    }

    // Getters/Setters

    /**
     * @return the count
     */
    public Integer getCount() {
        // Supplies 0 as the second argument to the inherited internalGetInteger; equals, hashCode
        // and parceling still use the raw, possibly null, field.
        return internalGetInteger(count, 0);
    }

    /**
     * @param count the count to set
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * @return the items
     */
    public List<LegResponse> getItems() {
        return internalGetList(this.items);
    }

    /**
     * @param arrayList the items to set
     */
    public void setItems(List<LegResponse> arrayList) {
        this.items = arrayList;
    }


}
