/*
 * Carries one page of shipment search results: the Shipment items plus paging data (count,
 * countTotal, limit, start and hasMoreResults) layered on AltazoResponse. Copying, parceling,
 * equality and hashing each run the AltazoResponse part first and then these six fields in a fixed
 * order. The parcel constructor and writeToParcel must list the fields in the same order, because
 * Parcel reads are positional.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.data.Shipment;
import com.altazo.sdk.loader.ApacheResourceLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipmentSearchResponse extends AltazoResponse implements Serializable, Parcelable{

	private static final long	serialVersionUID	= -3637757080369934246L;
	protected Integer						count;
	protected Boolean							hasMoreResults;
	/**
	 * Gson skips these three fields when it is configured with a version below 3.03.
	 */
	@Since(3.03) protected Long countTotal;
	@Since(3.03) protected Long limit;
	@Since(3.03) protected Long start;
	/**
	 * Starts as an empty list, but the copy constructor, the parcel constructor and setItems can
	 * each replace it with another list or with null.
	 */
	protected List<Shipment> items = new ArrayList<>();
	
	public ShipmentSearchResponse() {
		super();
	}
	protected ShipmentSearchResponse(Parcel in) {
		super(in);
		// readValue restores boxed values, null included, which is why these fields are written
		// with writeValue rather than with primitive writers.
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.items = in.createTypedArrayList(Shipment.CREATOR);
		this.limit = (Long) in.readValue(Long.class.getClassLoader());
		this.start = (Long) in.readValue(Long.class.getClassLoader());
	}
	
	public static final Creator<ShipmentSearchResponse> CREATOR = new Creator<ShipmentSearchResponse>() {
		@Override
		public ShipmentSearchResponse createFromParcel(Parcel in) {
			return new ShipmentSearchResponse(in);
		}
		
		@Override
		public ShipmentSearchResponse[] newArray(int size) {
			return new ShipmentSearchResponse[size];
		}
	};
	
	/**
	 * Shallow copy: items refers to the same list object as the source response, so edits to the
	 * list show in both.
	 */
	public ShipmentSearchResponse(ShipmentSearchResponse shipmentSearchResponse) {
		super(shipmentSearchResponse);
		this.count = shipmentSearchResponse.count;
		this.countTotal = shipmentSearchResponse.countTotal;
		this.hasMoreResults = shipmentSearchResponse.hasMoreResults;
		this.items = shipmentSearchResponse.items;
		this.limit = shipmentSearchResponse.limit;
		this.start = shipmentSearchResponse.start;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.count);
		dest.writeValue(this.countTotal);
		dest.writeValue(this.hasMoreResults);
		dest.writeTypedList(this.items);
		dest.writeValue(this.limit);
		dest.writeValue(this.start);
	}
	
	/**
	 * Compares input object to be equal to this
	 * 
	 * @param object the object to be compared by value to this ShipmentSearchResponse
	 * 
	 * @return boolean whether the two ShipmentSearchResponse are equal in value
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		boolean eq = false;
		// Requires the exact same runtime class, then defers to AltazoResponse.equals before
		// comparing the six local fields one by one.
		eq = (object != null && this.getClass() == object.getClass());
		if(eq){
			if(!super.equals(object))return false;
			ShipmentSearchResponse that = (ShipmentSearchResponse) object;
			eq = this.count != null ? this.count.equals(that.count) : that.count == null;	 
			eq = eq && (this.countTotal != null ? this.countTotal.equals(that.countTotal) : that.countTotal == null);	 
			eq = eq && (this.hasMoreResults != null ? this.hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults == null);	 
			eq = eq && (this.items != null ? this.items.equals(that.items) : that.items == null);	 
			eq = eq && (this.limit != null ? this.limit.equals(that.limit) : that.limit == null);	 
			eq = eq && (this.start != null ? this.start.equals(that.start) : that.start == null);	 
		}
		return eq;
	}
	
	@Override
	public String toString() {
		return ApacheResourceLoader.decodeString("") + this.count + PortableDataWriter.decodeString("") + this.countTotal + ApacheResourceLoader.decodeString("") + this.hasMoreResults + PortableDataWriter.decodeString("") + this.items + ApacheResourceLoader.decodeString("") + this.limit + PortableDataWriter.decodeString("") + this.start + ApacheResourceLoader.decodeString("") + super.toString();
	}
	
	@Override
	public int hashCode() {
		// Each field folds in as result = 31*result + fieldHash, and a null field adds 0. For
		// example, with a superclass hash of 1, count 2 and the rest null, the steps give 33, then
		// 1023, then 31713, and so on.
		int result = super.hashCode();
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
		result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
		result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
		result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
		result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
		return result;
	}
	
	/**
	 * Passes 0 as a second argument to the inherited integer helper, unlike getLimit and getStart,
	 * which use the one-argument form.
	 */
	public Integer getCount() {return internalGetInteger(count, 0);}
	public void setCount(Integer count) {this.count = count;}
	
	public Long getCountTotal() {return internalGetLong(countTotal, 0L);}
	public void setCountTotal(Long countTotal) {this.countTotal = countTotal;}
	
	public List<Shipment> getItems() {return internalGetList(this.items);}
	public void setItems(List<Shipment> items) {this.items = items;}
	
	public Long getLimit() {return internalGetLong(this.limit);}
	public void setLimit(Long limit) {this.limit = limit;}
	
	public Long getStart() {return internalGetLong(this.start);}
	public void setStart(Long start) {this.start = start;}
	
	/**
	 * Named after the field, without a get or is prefix, so bean-style tools looking for
	 * getHasMoreResults or isHasMoreResults will not find it.
	 */
	public Boolean hasMoreResults() {return internalGetBoolean(this.hasMoreResults);}
	public void setHasMoreResults(Boolean hasMoreResults) {this.hasMoreResults = hasMoreResults;}
	
}
