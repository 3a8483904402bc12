/*
 * A base response with no fields of its own: copying, parceling and printing all pass straight
 * through to AltazoDataObject, and it implements IResponseInterface.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.interfaces.IResponseInterface;

import java.io.Serializable;

public class AltazoSimpleResponse extends AltazoDataObject implements Serializable, Parcelable, IResponseInterface{
	private static final long	serialVersionUID	= 6449573229694847977L;
	
	public AltazoSimpleResponse() {
		super();
	}
	public AltazoSimpleResponse(AltazoSimpleResponse altazoSimpleResponse) {
		super(altazoSimpleResponse);
		
	}
	
	protected AltazoSimpleResponse(Parcel in) {
		super(in);
	}
	
	public static final Creator<AltazoSimpleResponse> CREATOR = new Creator<AltazoSimpleResponse>() {
		@Override
		public AltazoSimpleResponse createFromParcel(Parcel in) {
			return new AltazoSimpleResponse(in);
		}
		
		@Override
		public AltazoSimpleResponse[] newArray(int size) {
			return new AltazoSimpleResponse[size];
		}
	};
	
	/**
	 * Builds the copy through the copy constructor instead of Object.clone, so the shown body
	 * never throws CloneNotSupportedException.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new AltazoSimpleResponse(this);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only superclass data goes into the parcel, matching the constructor that reads with
		// super(in) alone.
		super.writeToParcel(dest, flags);
	}
	
	/**
	 * Compares input object to be equal to this
	 * 
	 * @param object the object to be compared by value to this AltazoSimpleResponse
	 * 
	 * @return boolean whether the two AltazoSimpleResponse are equal in value
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		// Any AltazoSimpleResponse, subclass instances included, passes this check;
		// SubscriptionOptionResponse calls this first and then compares its own fields.
		if (!(object instanceof AltazoSimpleResponse))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return BluetoothLESettings.decodeString("")+ super.toString();
	}
	
}
