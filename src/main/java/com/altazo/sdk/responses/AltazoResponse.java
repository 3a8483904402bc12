/*
 * Adds a version number, an error code and a list of NameStringValueResponse request entries on
 * top of AbstractBaseResponse, and the shown list and string responses extend it. Copying, Parcel
 * writing and reading, equality and hashing each delegate to the superclass first and then handle
 * these three fields. A subclass parcel therefore holds the superclass data, then these fields,
 * then the subclass's own.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;

import java.io.Serializable;
import java.util.List;

public class AltazoResponse extends AbstractBaseResponse implements  Serializable, Parcelable{
	private static final long	serialVersionUID			= -898639189608185719L;
	protected Double						version;
	@Since(3.15) protected String errorCode;
	@Since(3.15) protected List<NameStringValueResponse> request;
	
	public AltazoResponse(){		
		
	}
	/**
	 * Shallow copy: the request list reference is shared with the source, so changing that list
	 * through either object affects both.
	 */
	public AltazoResponse(AltazoResponse altazoResponse) {
		super(altazoResponse);
		this.version = altazoResponse.version;
		this.errorCode = altazoResponse.errorCode;
		this.request = altazoResponse.request;
	}
	/**
	 * Reads in the exact order writeToParcel writes: superclass data, then errorCode, request and
	 * version. Changing one side without the other misreads every later field.
	 */
	protected AltazoResponse(Parcel in) {
		super(in);
		this.errorCode = in.readString();
		this.request = in.createTypedArrayList(NameStringValueResponse.CREATOR);
		this.version = (Double) in.readValue(Double.class.getClassLoader());
	}
	public static final Creator<AltazoResponse> CREATOR = new Creator<AltazoResponse>() {
		@Override
		public AltazoResponse createFromParcel(Parcel in) {
			return new AltazoResponse(in);
		}
		
		@Override
		public AltazoResponse[] newArray(int size) {
			return new AltazoResponse[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.errorCode);
		dest.writeTypedList(this.request);
		dest.writeValue(this.version);
	}
	
	/**
	 * Compares input object to be equal to this
	 * 
	 * @param object the object to be compared by value to this AltazoResponse
	 * 
	 * @return boolean whether the two AltazoResponse are equal in value
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		boolean eq = false;
		// Because this uses getClass equality, a subclass instance never equals a plain
		// AltazoResponse, even when the shared fields match.
		eq = (object != null && this.getClass() == object.getClass());
		if(eq){
			if(!super.equals(object))return false;
			AltazoResponse that = (AltazoResponse) object;
			eq = this.version != null ? this.version.equals(that.version) : that.version == null;	 
			eq = eq && (this.errorCode != null ? this.errorCode.equals(that.errorCode) : that.errorCode == null);	 
			eq = eq && (this.request != null ? this.request.equals(that.request) : that.request == null);	 
		}
		return eq;
	}
	
	@Override
	public String toString() {
		return PFEvent.decodeString("")+this.version + PFPortableData.decodeString("")+this.errorCode + '\'' + PFEvent.decodeString("")+this.request + '}';
	}
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.version != null ? this.version.hashCode() : 0);
		result = 31 * result + (this.errorCode != null ? this.errorCode.hashCode() : 0);
		result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
		return result;
	}
	/**
	 * Getters route each field through inherited internalGet helpers instead of returning it
	 * directly, while setters store whatever they are given, null included.
	 */
	public String getErrorCode() {return internalGetString(this.errorCode);}
	public void setErrorCode(String errorCode) {this.errorCode = errorCode;}
	
	public List<NameStringValueResponse> getRequest() {return internalGetList(this.request);}
	public void setRequest(List<NameStringValueResponse> request) {this.request = request;}
	
	public Double getVersion() {return internalGetDouble(this.version);}
	public void setVersion(Double version) {this.version = version;}
	
}
