/*
 * Holds one page of media offer search results with its paging data, and moves between processes
 * by Android Parcel or by Java serialization. Parcel reads are positional, so writeToParcel and
 * the Parcel constructor must handle the superclass part first and then the same seven fields in
 * the same order. equals and hashCode cover those same seven fields on top of the superclass
 * result, which keeps the two consistent. Every getter passes its field through an inherited
 * internalGet helper instead of returning the raw field.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.support.DataReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaOfferSearchResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Android finds this static field by the name CREATOR when unparcelling; createFromParcel
     * hands off to the protected Parcel constructor, so the read order is kept there.
     */
    public static final Parcelable.Creator<MediaOfferSearchResponse> CREATOR = new Creator<MediaOfferSearchResponse>() {

        @Override
        public MediaOfferSearchResponse createFromParcel(Parcel source) {
            return new MediaOfferSearchResponse(source);
        }

        @Override
        public MediaOfferSearchResponse[] newArray(int size) {
            return new MediaOfferSearchResponse[size];
        }
    };
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 6719643608443133226L;
    protected Boolean favorited;
    protected Boolean hasMoreResults;
    protected Integer count;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    @Since(3.03)
    protected Long countTotal;
    protected List<MediaOfferResponse> items;

    /**
     * Only items gets a starting value, so a new instance has an empty list while every other
     * field stays null.
     */
    public MediaOfferSearchResponse() {
        this.items = new ArrayList<MediaOfferResponse>();
    }

    protected MediaOfferSearchResponse(Parcel in) {
        super(in);
        this.favorited = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each element is rebuilt through MediaOfferResponse.CREATOR; a list that writeTypedList
        // wrote as null comes back as null, not as an empty list.
        this.items = in.createTypedArrayList(MediaOfferResponse.CREATOR);
        // The three paging longs are read after items, which does not match their declaration
        // order but does match writeToParcel; move both sides together or every later value is
        // read from the wrong slot.
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data has to go first because the Parcel constructor calls super(in)
        // before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.favorited);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The check uses instanceof, so an instance of a subclass can compare equal here; a null
        // argument also fails this test and returns false.
        if (object instanceof MediaOfferSearchResponse == false) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        final MediaOfferSearchResponse rhs = ((MediaOfferSearchResponse) object);
        if (this.favorited != null ? !this.favorited.equals(rhs.favorited) : rhs.favorited != null) {
            return false;
        }
        if (this.hasMoreResults != null ? !this.hasMoreResults.equals(rhs.hasMoreResults) : rhs.hasMoreResults != null) {
            return false;
        }
        if (this.count != null ? !this.count.equals(rhs.count) : rhs.count != null) {
            return false;
        }
        if (this.items != null ? !this.items.equals(rhs.items) : rhs.items != null) {
            return false;
        }
        if (this.countTotal != null ? !this.countTotal.equals(rhs.countTotal) : rhs.countTotal != null) {
            return false;
        }
        if (this.limit != null ? !this.limit.equals(rhs.limit) : rhs.limit != null) {
            return false;
        }
        // The last field's null-safe comparison becomes the result directly: two null starts are
        // equal, and one null start against a non-null one is not.
        return this.start != null ? this.start.equals(rhs.start) : rhs.start == null;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // Each field value is placed between the results of the B calls, in the order favorited,
        // hasMoreResults, count, items, countTotal, limit, start.
        final StringBuilder buf = new StringBuilder();
        buf.append(PFMessageOutputStream.B(""));
        buf.append(this.favorited);
        buf.append(DataReader.B(""));
        buf.append(this.hasMoreResults);
        buf.append(PFMessageOutputStream.B(""));
        buf.append(this.count);
        buf.append(DataReader.B(""));
        buf.append(this.items);
        buf.append(PFMessageOutputStream.B(""));
        buf.append(this.countTotal);
        buf.append(DataReader.B(""));
        buf.append(this.limit);
        buf.append(PFMessageOutputStream.B(""));
        buf.append(this.start);
        buf.append(DataReader.B(""));
        // Superclass state comes last, after all of this class's fields.
        buf.append(super.toString());
        return buf.toString();
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field as 31 * result + fieldHash, with
        // a null field counting as 0; for example a superclass hash of 0 and favorited = true
        // gives 1231 after the first step.
        int result = super.hashCode();
        result = 31 * result + (this.favorited == null ? 0 : this.favorited.hashCode());
        result = 31 * result + (this.hasMoreResults == null ? 0 : this.hasMoreResults.hashCode());
        result = 31 * result + (this.count == null ? 0 : this.count.hashCode());
        result = 31 * result + (this.items == null ? 0 : this.items.hashCode());
        result = 31 * result + (this.countTotal == null ? 0 : this.countTotal.hashCode());
        result = 31 * result + (this.limit == null ? 0 : this.limit.hashCode());
        result = 31 * result + (this.start == null ? 0 : this.start.hashCode());
        return result;
    }

    public Integer getCount() {
        // A second argument of 0 is passed here, while getLimit and getStart pass none.
        return internalGetInteger(this.count, 0);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountTotal() {
        // The cast makes the literal a long so it boxes to Long and matches the Long field's
        // helper.
        return internalGetLong(this.countTotal, (long) 0);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<MediaOfferResponse> getItems() {
        return internalGetList(this.items);
    }

    public void setItems(List<MediaOfferResponse> items) {
        this.items = items;
    }

    public Long getLimit() {
        return internalGetLong(this.limit);
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return internalGetLong(this.start);
    }

    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * The getter has no get or is prefix, so tools that find properties by those prefixes will not
     * pair it with setHasMoreResults.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(this.hasMoreResults);
    }

    public Boolean isFavorited() {
        return internalGetBoolean(this.favorited);
    }

    public void setFavorited(Boolean favorited) {
        this.favorited = favorited;
    }
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
