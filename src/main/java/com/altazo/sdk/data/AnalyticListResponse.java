/*
 * Carries one page of AnalyticShortResponse items together with a hasMoreResults flag and an item
 * count, on top of AltazoResponse. It can be turned into JSON through the Gson instance held by an
 * Altazo object. It also moves across Android Parcels, with writeToParcel and the Parcel
 * constructor agreeing on field order.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnalyticListResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8841231975938888404L;

    /**
     * Starts as an empty list, so a new instance has a non-null items list unless one is set or
     * read in.
     */
    protected List<AnalyticShortResponse> items           = new ArrayList<AnalyticShortResponse>();
    protected boolean                     hasMoreResults  = false;
    protected int                         itemCount       = 0;

    public AnalyticListResponse() {

    }

    /**
     * The list is shared, not copied, so adding to one response's items shows in the other. The
     * AltazoResponse part is left as its no-argument constructor sets it.
     */
    public AnalyticListResponse(AnalyticListResponse response) {
        this.items = response.items;
        this.hasMoreResults = response.hasMoreResults;
        this.itemCount = response.itemCount;
    }

    /**
     * Returns null when no Altazo instance is given; otherwise that instance's Gson serializes the
     * whole response.
     */
    public static String getJsonString(Altazo altazo, AnalyticListResponse l) {
        if (altazo != null)
            return altazo.getGson().toJson(l);

        return null;
    }


    public static final Parcelable.Creator<AnalyticListResponse> CREATOR = new Parcelable.Creator<AnalyticListResponse>() {
        @Override
        public AnalyticListResponse createFromParcel(Parcel source) {
            return new AnalyticListResponse(source);
        }

        @Override
        public AnalyticListResponse[] newArray(int size) {
            return new AnalyticListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
        // The flag travels as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.hasMoreResults ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemCount);
    }

    protected AnalyticListResponse(Parcel in) {
        super(in);
        // Items are rebuilt with AnalyticShortResponse.CREATOR, so that class must write and read
        // itself in matching order.
        this.items = in.createTypedArrayList(AnalyticShortResponse.CREATOR);
        this.hasMoreResults = in.readByte() != 0;
        this.itemCount = in.readInt();
    }

    @Override
    public String toString() {
        return new StringBuilder(AltazoEndpoints.decode("")).append(items).append(UNumber.decode("")).append(hasMoreResults).append(AltazoEndpoints.decode("")).append(itemCount).append(UNumber.decode("")).append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass is compared, so a subclass instance never equals a plain AnalyticListResponse.
        // Only the three fields here are compared, and AltazoResponse state plays no part.
        if (o == null || getClass() != o.getClass())
            return false;

        AnalyticListResponse that = (AnalyticListResponse) o;

        if (items != null ? !items.equals(that.items) : that.items != null)
            return false;
        if (itemCount != that.itemCount)
            return false;
        return hasMoreResults == that.hasMoreResults;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals.
        int result = items != null ? items.hashCode() : 0;
        result = 31 * result + (hasMoreResults ? 1 : 0);
        result = 31 * result + itemCount;
        return result;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<AnalyticShortResponse> getItems() {
        return items;
    }

    public void setItems(List<AnalyticShortResponse> items) {
        this.items = items;
    }

    public boolean isHasMoreResults() {
        return hasMoreResults;
    }

    public void setHasMoreResults(boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
