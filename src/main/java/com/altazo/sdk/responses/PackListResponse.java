/*
 * Holds a page of packs from a list query, with a flag for whether more results exist and a count,
 * on top of the state kept by GameDataListType. It moves between Android components as a Parcel.
 * writeToParcel writes the base state followed by hasMoreResults, count and items, the Parcel
 * constructor reads them back in that order, and CREATOR uses that constructor to rebuild an
 * instance. equals and hashCode cover the base state and the same three fields.
 * getJsonElementFromGameData picks one pack from the list by index and passes the path lookup on
 * to that pack.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackListResponse extends GameDataListType implements Serializable, Parcelable {
	private static final long serialVersionUID = 2315068431933518733L;
	
	protected Boolean hasMoreResults;
	protected Integer count;
    protected List<PackResponse> items = new ArrayList<PackResponse>();
	
    
	public PackListResponse(PackListResponse packListResponse) {
	   super(packListResponse);
	   this.hasMoreResults = packListResponse.hasMoreResults;
	   this.count = packListResponse.count;
	   // Shallow copy: both responses share one items list, so changes made through either one are
	   // seen by the other.
	   this.items = packListResponse.items;
    }
	
	public PackListResponse() {
	   super();
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base state is written first to match the read order in the Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		// A null items list is written as length -1, and createTypedArrayList reads it back as
		// null.
		dest.writeTypedList(items);
	}
	
	protected PackListResponse(Parcel in) {
		super(in);
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		// Reads in the same order as writeToParcel and builds a new list through
		// PackResponse.CREATOR.
		this.items = in.createTypedArrayList(PackResponse.CREATOR);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PackListResponse)) {
			return false;
		}
		// Differing base state fails the comparison before any field here is examined.
		if (!super.equals(o)) {
			return false;
		}
		final PackListResponse other = (PackListResponse) o;
	 	if (this.count != null ? !this.count.equals(other.count) : other.count != null) {
			return false;
		}
	 	if (this.hasMoreResults != null ? !this.hasMoreResults.equals(other.hasMoreResults) : other.hasMoreResults != null) {
			return false;
		}
		if (this.items != null ? !this.items.equals(other.items) : other.items != null) {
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
		// Appends hasMoreResults, count and items, each preceded by a value from a decode helper,
		// then the base class's string.
		sb.append(Unsigned.decode(""));
		sb.append(hasMoreResults);
		sb.append(AltazoKeys.xorDecode(""));
		sb.append(count);
		sb.append(Unsigned.decode(""));
		sb.append(items);
		sb.append(AltazoKeys.xorDecode(""));
		sb.append(super.toString());
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeds the hash with the base hash and folds in count, hasMoreResults and items. Example:
		// with a base hash of 1 and all three fields null, the result is 31^3 = 29791.
		int result = super.hashCode();
		result = prime * result + ((count == null) ? 0 : count.hashCode());
		result = prime * result + ((hasMoreResults == null) ? 0 : hasMoreResults.hashCode());
		result = prime * result + ((items == null) ? 0 : items.hashCode());
		return result;
	}

	/**
	 * @return the count
	 */
	public Integer getCount() {
		// Passes 0 as the second argument to the inherited integer helper.
		return internalGetInteger(this.count, 0);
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
	public List<PackResponse> getItems() {
		return internalGetList(this.items);
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<PackResponse> items) {
		this.items = items;
	}
	
	/**
	 * Returns the game data element at the given path from the pack at the given index,
	 * or null if there is no pack at that index.
	 */
	public JsonElement getJsonElementFromGameData(String jsonPath, int start, int positionAdjust) throws JsonSyntaxException {
		 // start is the index of the pack, and it must be non-negative. Example: with 3 packs, a
		 // start of 2 passes because 3 >= 3 and uses the third pack, while a start of 3 fails
		 // because 3 >= 4 is false and returns null.
		 List<PackResponse> packs = this.getItems();
		 if (packs.size() >= start+1) {
			 // positionAdjust goes unchanged to the pack's own lookup, and any JsonSyntaxException
			 // from that lookup propagates to the caller.
			 return packs.get(start).getJsonElementFromGameData(jsonPath, positionAdjust);
		 } else {
			 return null;
		 }
	}

	/**
	 * Return if this response indicates there are more results
	 * @return whether or not there are more results for this query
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
	public static final Parcelable.Creator<PackListResponse> CREATOR = new Parcelable.Creator<PackListResponse>() {
        public PackListResponse createFromParcel(Parcel in) {
            return new PackListResponse(in);
        }

        public PackListResponse[] newArray(int size) {
            return new PackListResponse[size];
        }
    };
}
