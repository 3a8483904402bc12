/*
 * Wraps a list of StepResponse items and their count on top of AltazoResponse. Copying, parceling,
 * equality and hashing each handle the AltazoResponse part first and then count and items, in that
 * order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * StepListResponse is for use when getting a list of steps.
 * */

public class StepListResponse extends AltazoResponse implements Serializable, Parcelable{
	private static final long	serialVersionUID	= 4428024366106064459L;
	protected Integer						count;
	/**
	 * Starts empty; the parcel constructor replaces it with the list read back, and the copy
	 * constructor with the source's list reference.
	 */
	protected List<StepResponse> items = new ArrayList<StepResponse>();
	public StepListResponse() {
		super();
	}
	/**
	 * Must read count before items, mirroring the order in writeToParcel.
	 */
	protected StepListResponse(Parcel in) {
		super(in);
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.items = in.createTypedArrayList(StepResponse.CREATOR);
	}
	
	public StepListResponse(StepListResponse stepListResponse) {
		super(stepListResponse);
		this.count = stepListResponse.count;
		this.items = stepListResponse.items;
	}
	
	public static final Creator<StepListResponse> CREATOR = new Creator<StepListResponse>() {
		@Override
		public StepListResponse createFromParcel(Parcel in) {
			return new StepListResponse(in);
		}
		
		@Override
		public StepListResponse[] newArray(int size) {
			return new StepListResponse[size];
		}
	};
	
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
	
	/**
	 * Compares input object to be equal to this
	 * 
	 * @param object the object to be compared by value to this StepListResponse
	 * 
	 * @return boolean whether the two StepListResponse are equal in value
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		// Accepts any StepListResponse, subclasses included, before comparing the AltazoResponse
		// fields and then count and items.
		if (!(object instanceof StepListResponse))
			return false;
		if(!super.equals(object))return false;
		StepListResponse that = (StepListResponse) object;
		boolean eq = this.count != null ? this.count.equals(that.count) : that.count == null;	 
		eq = eq && (this.items != null ? this.items.equals(that.items) : that.items == null);	 
		return eq;
	}
	
	@Override
	public String toString() {
		// String concatenation prints a null count or items as the text null, so this never fails
		// on unset fields.
		return DistanceComparator.xorDecode("") + this.count + ThreadPooler.decodeString("") + this.items + DistanceComparator.xorDecode("") + super.toString();
	}
	
	
	@Override
	public int hashCode() {
		// Example: if the superclass hash is 5, count is 3 and items is null, result is 31*5+3 =
		// 158, then 31*158+0 = 4898.
		int result = super.hashCode();
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
		return result;
	}
	/**
	 * Hands 0 to the inherited integer helper alongside the count, which may be null.
	 */
	public Integer getCount() {return internalGetInteger(this.count, 0);}
	public void setCount(Integer count) {this.count = count;}
	
	public List<StepResponse> getItems() {return internalGetList(this.items);}
	public void setItems(List<StepResponse> items) {this.items = items;}
	
}
