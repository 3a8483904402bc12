/*
 * Describes one subscription option (identifier, name, type, price, quantity, threshold and
 * visibility) as a response built on AltazoSimpleResponse rather than AltazoResponse, so it has no
 * version, error code or request list. Copy, parcel, equality and hash code each run the
 * superclass step first and then handle the seven fields. The parcel order is visible, price,
 * quantity, threshold, id, name, optionType, which differs from the declaration order. The reading
 * constructor and writeToParcel must keep to that order together.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.Serializable;

public class SubscriptionOptionResponse extends AltazoSimpleResponse implements Parcelable, Serializable{
	private static final long	serialVersionUID	= 8952669592440269352L;
	protected Long						id;				// identifier of the subscription option
	protected String					name;			// name of the subscription option
	protected String					optionType;		// option type
	protected Double					price;			// price of the option
	protected Integer					quantity;		// quantity of items within the subscription option
	protected Integer					threshold;
	protected Boolean					visible;
	
	public SubscriptionOptionResponse() {
		super();
	}
	/**
	 * Reads the seven fields by position, so moving a line here without moving the matching
	 * writeToParcel line puts later values into the wrong field or makes a cast fail.
	 */
	protected SubscriptionOptionResponse(Parcel in) {
		super(in);
		this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.price = (Double) in.readValue(Double.class.getClassLoader());
		this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
		this.threshold = (Integer) in.readValue(Integer.class.getClassLoader());
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.optionType = in.readString();
	}
	
	/**
	 * Copies references to the seven fields; since these wrapper and String values are immutable,
	 * neither object can alter the values the other sees.
	 */
	public SubscriptionOptionResponse(SubscriptionOptionResponse subscriptionOptionResponse) {
		super(subscriptionOptionResponse);
		this.visible = subscriptionOptionResponse.visible;
		this.price = subscriptionOptionResponse.price;
		this.quantity = subscriptionOptionResponse.quantity;
		this.threshold = subscriptionOptionResponse.threshold;
		this.id = subscriptionOptionResponse.id;
		this.name = subscriptionOptionResponse.name;
		this.optionType = subscriptionOptionResponse.optionType;
	}
	
	public static final Creator<SubscriptionOptionResponse> CREATOR = new Creator<SubscriptionOptionResponse>() {
		@Override
		public SubscriptionOptionResponse createFromParcel(Parcel in) {
			return new SubscriptionOptionResponse(in);
		}
		
		@Override
		public SubscriptionOptionResponse[] newArray(int size) {
			return new SubscriptionOptionResponse[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeValue and writeString both accept null, so unset fields come back as null rather
		// than as default numbers.
		dest.writeValue(this.visible);
		dest.writeValue(this.price);
		dest.writeValue(this.quantity);
		dest.writeValue(this.threshold);
		dest.writeValue(this.id);
		dest.writeString(this.name);
		dest.writeString(this.optionType);
	}
	
	/**
	 * Compares input object to be equal to this
	 * 
	 * @param object the object to be compared by value to this SubscriptionOptionResponse
	 * 
	 * @return boolean whether the two SubscriptionOptionResponse are equal in value
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof SubscriptionOptionResponse))
			return false;
		// super.equals here only confirms the object is an AltazoSimpleResponse, so the result
		// rests on the seven field comparisons below. Double.equals treats two NaN prices as equal
		// and treats 0.0 and -0.0 as different.
		if(!super.equals(object))return false;
		SubscriptionOptionResponse that = (SubscriptionOptionResponse) object;
		boolean eq = this.id != null ? this.id.equals(that.id) : that.id == null;	 
		eq = eq && (this.name != null ? this.name.equals(that.name) : that.name == null);	 
		eq = eq && (this.optionType != null ? this.optionType.equals(that.optionType) : that.optionType == null);	 
		eq = eq && (this.price != null ? this.price.equals(that.price) : that.price == null);	 
		eq = eq && (this.quantity != null ? this.quantity.equals(that.quantity) : that.quantity == null);	 
		eq = eq && (this.threshold != null ? this.threshold.equals(that.threshold) : that.threshold == null);	 
		eq = eq && (this.visible != null ? this.visible.equals(that.visible) : that.visible == null);	 
		return eq;
	}
	
	@Override
	public String toString() {
		// The name and optionType values are each followed by a single quote character, and null
		// values print as null.
		return AltazoTypeToken.decodeString("")+this.visible + PFLogListener.decodeString("")+this.price + AltazoTypeToken.decodeString("")+this.quantity + PFLogListener.decodeString("")+this.threshold + AltazoTypeToken.decodeString("")+this.id + PFLogListener.decodeString("")+this.name + '\'' + AltazoTypeToken.decodeString("")+this.optionType + '\'' + PFLogListener.decodeString("") + super.toString();
	}
	
	public Long getId() {return internalGetLong(this.id);}
	public void setId(Long id) {this.id = id;}
	
	public String getName() {return internalGetString(this.name);}
	public void setName(String name) {this.name = name;}
	
	public String getOptionType() {return internalGetString(this.optionType);}
	public void setOptionType(String optionType) {this.optionType = optionType;}
	
	public Double getPrice() {return internalGetDouble(this.price);}
	public void setPrice(Double price) {this.price = price;}
	
	/**
	 * Uses the one-argument helper with no default value, unlike the count getters in the list
	 * responses.
	 */
	public Integer getQuantity() {return internalGetInteger(this.quantity);}
	public void setQuantity(Integer quantity) {this.quantity = quantity;}
	
	public Integer getThreshold() {return internalGetInteger(this.threshold);}
	public void setThreshold(Integer threshold) {this.threshold = threshold;}
	
	@Override
	public int hashCode() {
		// Starts from the inherited hash and folds in each field as 31*result + hash, using 0 for
		// null. Boolean hashes are 1231 for true and 1237 for false, so flipping visible alone
		// changes the result.
		int result = super.hashCode();
		result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.optionType != null ? this.optionType.hashCode() : 0);
		result = 31 * result + (this.price != null ? this.price.hashCode() : 0);
		result = 31 * result + (this.quantity != null ? this.quantity.hashCode() : 0);
		result = 31 * result + (this.threshold != null ? this.threshold.hashCode() : 0);
		result = 31 * result + (this.visible != null ? this.visible.hashCode() : 0);
		return result;
	}
	public Boolean isVisible() {return internalGetBoolean(this.visible);}
	public void setVisible(Boolean visible) {this.visible = visible;}
	
}
