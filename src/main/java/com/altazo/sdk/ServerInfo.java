/*
 * Holds a server's name, host, public key and private key, and lets them travel through an Android
 * Parcel. writeToParcel and the Parcel constructor must use the same field order (private key,
 * public key, host, name), or values arrive in the wrong fields. equals and hashCode both cover
 * all four fields and accept nulls, so two instances with the same four values act as the same map
 * key.
 */
package com.altazo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;

public class ServerInfo implements Parcelable {

	@Override
	public int describeContents() {
		// No field here is a file descriptor, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must stay matched with the reads in ServerInfo(Parcel).
		dest.writeString(mPrivateKey);
		dest.writeString(mPublicKey);
		dest.writeString(mHost);
		dest.writeString(mName);
	}

	/**
	 * The Parcelable mechanism uses this to rebuild single instances and arrays of them.
	 */
	public static final Parcelable.Creator<ServerInfo> CREATOR = new Parcelable.Creator<ServerInfo>() {
		@Override
		public ServerInfo createFromParcel(Parcel source) {
			return new ServerInfo(source);
		}

		@Override
		public ServerInfo[] newArray(int size) {
			return new ServerInfo[size];
		}
	};

	// MEMBERS:

	protected String mPrivateKey;

	protected String mPublicKey;

	protected String mHost;

	protected String mName;

	// INITIALIZATION:

	public ServerInfo(String name, String host, String publicKey, String privateKey) {
		super();
		mName = name;
		mHost = host;
		mPublicKey = publicKey;
		mPrivateKey = privateKey;
	}

	/**
	 * Reads the fields in the exact order writeToParcel wrote them.
	 */
	protected ServerInfo(Parcel in) {
		mPrivateKey = in.readString();
		mPublicKey = in.readString();
		mHost = in.readString();
		mName = in.readString();
	}

	// ACCESSORS:

	/**
	 * Returns the host of the {@link ServerInfo} object
	 * 
	 * @return Host
	 */
	public String getHost() {
		return mHost;
	}

	/**
	 * Returns the name of the {@link ServerInfo} object
	 * 
	 * @return name
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Returns the private key of the {@link ServerInfo} object
	 * 
	 * @return Private Key
	 */
	public String getPrivateKey() {
		return mPrivateKey;
	}

	/**
	 * Returns the public key of the {@link ServerInfo} object
	 * 
	 * @return Public Key
	 */
	public String getPublicKey() {
		return mPublicKey;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Each null field counts as 0; for example, with only mName set to "a", the result stays 0
		// through the first three steps and ends as 97, the hash of "a".
		int result = (mPrivateKey != null ? mPrivateKey.hashCode() : 0);
		result = 31 * result + (mPublicKey != null ? mPublicKey.hashCode() : 0);
		result = 31 * result + (mHost != null ? mHost.hashCode() : 0);
		result = 31 * result + (mName != null ? mName.hashCode() : 0);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object otherObject) {
		if (this == otherObject) return true;
		// Comparing getClass() means a subclass instance never equals a plain ServerInfo, even
		// when all four fields match.
		if (otherObject == null || getClass() != otherObject.getClass()) return false;
		ServerInfo that = (ServerInfo) otherObject;
		if (mPrivateKey != null ? !mPrivateKey.equals(that.mPrivateKey) : that.mPrivateKey != null) return false;
		if (mPublicKey != null ? !mPublicKey.equals(that.mPublicKey) : that.mPublicKey != null) return false;
		if (mHost != null ? !mHost.equals(that.mHost) : that.mHost != null) return false;
		return mName != null ? mName.equals(that.mName) : that.mName == null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Builds the text from label pieces returned by TimedObjectHolder.B and PFPortableData.B,
		// with each value followed by a quote and a closing brace at the end; the private key is
		// included.
		return TimedObjectHolder.B("") + mPrivateKey + '\'' + PFPortableData.B("") + mPublicKey + '\'' + TimedObjectHolder.B("") + mHost
				+ '\'' + PFPortableData.B("") + mName + '\'' + '}';
	}
}
