package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;

/**
 * StringResponse is for use when getting a single string value.
 * parent class of AltazoResponse is AbstractBaseResponse
 * */

public class StringResponse extends AltazoResponse implements Serializable, Parcelable{
	private static final long	serialVersionUID	= -1825795823765520260L;
	protected String					string;
	public StringResponse() {
		super();
	}
	protected StringResponse(Parcel in) {
		super(in);
		this.string = in.readString();
	}
	/**
	 * Creates a response holding the given string; it is marked valid when the string is not empty.
	 */
	public StringResponse(String string) {
		super();
		this.string = new String(string);
		if(this.string != null && !this.string.equals("")){
			this.setValid(true);			
		}
	}
	public StringResponse(StringResponse stringResponse) {
		super(stringResponse);
		this.string = stringResponse.string;
	}
	
	public static final Creator<StringResponse> CREATOR = new Creator<StringResponse>() {
		@Override
		public StringResponse createFromParcel(Parcel in) {
			return new StringResponse(in);
		}
		
		@Override
		public StringResponse[] newArray(int size) {
			return new StringResponse[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.string);
	}
	
	/**
	 * Compares input object to be equal to this
	 * 
	 * @param object the object to be compared by value to this StringResponse
	 * 
	 * @return boolean whether the two StringResponse are equal in value
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof StringResponse))
			return false;
		if(!super.equals(object))return false;
		StringResponse that = (StringResponse) object;
		return this.string != null ? this.string.equals(that.string) : that.string == null;	 
	}
	
	@Override
	public String toString() {
		return DistanceComparator.xorDecode("") + this.string + '\'' + PFMessageOutputStream.decodeString("") + super.toString();
	}
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.string != null ? this.string.hashCode() : 0);
		return result;
	}
	public String getString() {return internalGetString(this.string);}
	public void setString(String string) {this.string = string;}
	
}
