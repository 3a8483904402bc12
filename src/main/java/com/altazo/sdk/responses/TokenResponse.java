/*
 * Adds a single token string to AltazoResponse and supports Java serialization and Android Parcel
 * transfer. The superclass part is written and read before the token, and CREATOR rebuilds
 * instances through the Parcel constructor. equals and hashCode extend the superclass results with
 * the token.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.comparators.CompatibilityComparator;

import java.io.Serializable;

@SuppressWarnings("unused")
public class TokenResponse
    extends AltazoResponse
    implements Serializable, Parcelable
{
	private static final long serialVersionUID = 7873917283337344616L;
	// Fields //////////////////////////////////////////////////////////////////

    protected String token;

	// Constructors ////////////////////////////////////////////////////////////

	public TokenResponse() {
	
	}

	public TokenResponse(TokenResponse source_) {
	
		super    (source_);
		// String is immutable, so sharing the reference leaves the two objects independent for
		// this field.
		token = source_.token;
	}

	//
	// Parcelable required methods
	//
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest_, int flags_) {
	
		super.writeToParcel(dest_, flags_);
		
		// The token is the last value written and must match the single read after super(in_) in
		// the Parcel constructor.
		dest_.writeString(token);
	}
	
	protected TokenResponse(Parcel in_) {
	
		super(in_);
		
		token = in_.readString();
	}
	
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<TokenResponse> CREATOR
	    = new Parcelable.Creator<TokenResponse>()
	{
		@Override
		public TokenResponse createFromParcel(Parcel in_) {
			return new TokenResponse(in_);
		}

		@Override
		public TokenResponse[] newArray(int size_) {
			return new TokenResponse[size_];
		}
	};

	// Overridden inherited methods ////////////////////////////////////////////

	@Override
	public boolean equals(Object obj_) {
	
		if (this == obj_)
			return true;
		// An instanceof check lets a subclass instance compare equal; a null argument fails here.
		if (!(obj_ instanceof TokenResponse))
			return false;
		if (!super.equals(obj_))
			return false;
		
		TokenResponse that = (TokenResponse) obj_;

		if (token != null ? !token.equals(that.token)
                          : that.token != null)
			return false;
		
		return true;
	}

	@Override
	public String toString() {
	
		// Puts a piece from a decode call before the token, follows the token with a single quote,
		// and appends another decoded piece and super.toString().
		return CompatibilityComparator.decode("")
					 + token + '\''
					 + PFEvent.decode("") + super.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null token adds 0; for a superclass hash of 7 and a null token, the result is 7 * 31 =
		// 217.
		result = 31 * result + (token != null ? token.hashCode() : 0);
		return result;
	}

	// Getters and Setters /////////////////////////////////////////////////////
	
	/**
	 * @return the token
	 */
	public String getToken() {
		return internalGetString(token);
	}

	/**
	 * @param token_ the token to set
	 */
	public void setToken(String token_) {
		this.token = token_;
	}
}
