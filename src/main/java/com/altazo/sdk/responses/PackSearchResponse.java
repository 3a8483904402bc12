/*
 * Holds one page of pack search results: a list of PackResponse items plus paging fields for
 * whether more results exist, the page count, the overall total, the limit and the start offset.
 * Instances move between Android components as a Parcel. writeToParcel and the Parcel constructor
 * both handle the superclass state first and then these six fields in one fixed order, and CREATOR
 * uses that constructor to rebuild an instance. equals and hashCode cover the superclass state and
 * the same six fields, so they stay consistent with each other. The copy constructor shares the
 * items list instead of copying it.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Object to represent a Pack search response.
 */
public class PackSearchResponse extends AltazoResponse implements Serializable, Parcelable {
	private static final long serialVersionUID = 8561413027073025896L;

	protected Boolean hasMoreResults;
    protected Integer count;
    /**
     * Starts as an empty list, so a fresh response has no null items; setItems can still store
     * null.
     */
    protected List<PackResponse> items = new ArrayList<PackResponse>();
    /**
     * Gson's Since annotation makes Gson skip this field, and likewise limit and start, when the
     * Gson instance is built with a version below 3.03.
     */
    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
	
	public PackSearchResponse() {
		super();
	}
	
	/** 
	 * Creates a shallow copy of another PackSearchResponse
	 * @param packSearchResponse the response to copy
	 */
	public PackSearchResponse(PackSearchResponse packSearchResponse) {
		super(packSearchResponse);
		this.hasMoreResults = packSearchResponse.hasMoreResults;
		this.count = packSearchResponse.count;
		// The list reference is shared, so adding or removing items through either response shows
		// up in both.
		this.items = packSearchResponse.items;
		this.countTotal = packSearchResponse.countTotal;
		this.limit = packSearchResponse.limit;
		this.start = packSearchResponse.start;
	}

    @Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

    @Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass state goes first because the Parcel constructor reads it first; moving a
		// write without moving its matching read shifts every later field.
		super.writeToParcel(dest, flags);
		// writeValue stores a type marker with each value, so a null boxed field reads back as
		// null rather than as false or 0.
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		// Each PackResponse is written through its own writeToParcel, and a null list is written
		// as length -1, which createTypedArrayList reads back as null.
		dest.writeTypedList(items);
		dest.writeValue(countTotal);
		dest.writeValue(limit);
		dest.writeValue(start);
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes; CREATOR calls this constructor.
	 */
	protected PackSearchResponse(Parcel in) {
		super(in);
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		// Builds a new ArrayList through PackResponse.CREATOR, so the rebuilt response never
		// shares a list with the sender.
		this.items = in.createTypedArrayList(PackResponse.CREATOR);
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.limit = (Long) in.readValue(Long.class.getClassLoader());
		this.start = (Long) in.readValue(Long.class.getClassLoader());
	}
	
	

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses instanceof rather than a class comparison, so an instance of a subclass can pass
		// this check.
		if (!(o instanceof PackSearchResponse)) {
			return false;
		}
		// Differing superclass state ends the comparison before any field here is examined.
		if (!super.equals(o)) {
			return false;
		}
		final PackSearchResponse other = (PackSearchResponse) o;
		// Each field check treats two nulls as equal and a null against a non-null as unequal.
		if (this.hasMoreResults != null ? !this.hasMoreResults.equals(other.hasMoreResults) : other.hasMoreResults != null) {
			return false;
		}
		if (this.count != null ? !this.count.equals(other.count) : other.count != null) {
			return false;
		}
		if (this.items != null ? !this.items.equals(other.items) : other.items != null) {
			return false;
		}
		if (this.countTotal != null ? !this.countTotal.equals(other.countTotal) : other.countTotal != null) {
			return false;
		}
		if (this.limit != null ? !this.limit.equals(other.limit) : other.limit != null) {
			return false;
		}
		if (this.start != null ? !this.start.equals(other.start) : other.start != null) {
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Appends the six fields in declaration order, each preceded by a value from a decode
		// helper, and ends with the superclass's string.
		sb.append(PFPortableData.decode(""));
		sb.append(hasMoreResults);
		sb.append(AltazoException.decode(""));
		sb.append(count);
		sb.append(PFPortableData.decode(""));
		sb.append(items);
		sb.append(AltazoException.decode(""));
		sb.append(countTotal);
		sb.append(PFPortableData.decode(""));
		sb.append(limit);
		sb.append(AltazoException.decode(""));
		sb.append(start);
		sb.append(PFPortableData.decode(""));
		sb.append(super.toString());
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeds the hash with the superclass hash and folds in the same six fields equals
		// compares. Example: with a superclass hash of 1 and every field null, the result is 31^6
		// = 887503681.
		int result = super.hashCode();
		result = prime * result + ((hasMoreResults == null) ? 0 : hasMoreResults.hashCode());
		result = prime * result + ((count == null) ? 0 : count.hashCode());
		result = prime * result + ((items == null) ? 0 : items.hashCode());
		result = prime * result + ((countTotal == null) ? 0 : countTotal.hashCode());
		result = prime * result + ((limit == null) ? 0 : limit.hashCode());
		result = prime * result + ((start == null) ? 0 : start.hashCode());
		return result;
	}
	
	/**
	 * @return the count
	 */
	public Integer getCount() {
		// Passes 0 as the second argument to the inherited helper, as getCountTotal does with 0L,
		// while getLimit and getStart use the one-argument form.
		return internalGetInteger(count, 0);
	}

	/**
	 * @param count the count to set
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * @return the countTotal
	 */
	public Long getCountTotal() {
		return internalGetLong(countTotal, 0L);
	}

	/**
	 * @param countTotal the countTotal to set
	 */
	public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}

	/**
	 * @return the items
	 */
	public List<PackResponse> getItems() {
		// Returns whatever the inherited list helper returns, not the field directly.
		return internalGetList(this.items);
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<PackResponse> items) {
		this.items = items;
	}

	/**
	 * @return the limit
	 */
	public Long getLimit() {
		return internalGetLong(this.limit);
	}

	/**
	 * @param limit the limit to set
	 */
	public void setLimit(Long limit) {
		this.limit = limit;
	}

	/**
	 * @return the start
	 */
	public Long getStart() {
		return internalGetLong(this.start);
	}

	/**
	 * @param start the start to set
	 */
	public void setStart(Long start) {
		this.start = start;
	}
	
	/**
	 * Indicates whether or not there are more results for this search
	 * @return Boolean Has more results
	 */
	public Boolean hasMoreResults() {
		// Returns a boxed Boolean obtained through the inherited helper rather than the raw field.
		return internalGetBoolean(this.hasMoreResults);
	}
	
	/**
	 * @param hasMoreResults the hasMoreResults to set
	 */
	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

	/**
	 * Android calls createFromParcel to rebuild an instance from a parcel and newArray to allocate
	 * arrays of this type.
	 */
	public static final Parcelable.Creator<PackSearchResponse> CREATOR = new Parcelable.Creator<PackSearchResponse>() {
        public PackSearchResponse createFromParcel(Parcel in) {
            return new PackSearchResponse(in);
        }

        public PackSearchResponse[] newArray(int size) {
            return new PackSearchResponse[size];
        }
    };

}
