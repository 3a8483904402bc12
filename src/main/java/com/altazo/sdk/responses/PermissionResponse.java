/*
 * Holds four optional permission flags (add, delete, read and write) on top of the common response
 * state, and carries them through Android Parcels and Java serialization. writeToParcel and the
 * Parcel constructor must handle the flags in the same order, superclass first. equals and
 * hashCode both cover all four flags plus the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.comparators.CompatibilityComparator;

import java.io.Serializable;

public class PermissionResponse extends AltazoResponse implements Serializable, Parcelable {
	private static final long serialVersionUID = 228112034587425664L;
	
	protected Boolean add;
	protected Boolean delete;
	protected Boolean read;
	protected Boolean write;

	public static final Parcelable.Creator<PermissionResponse> CREATOR = new Parcelable.Creator<PermissionResponse>() {
		public PermissionResponse createFromParcel(Parcel parcel) {
			return new PermissionResponse(parcel);
		}

		public PermissionResponse[] newArray(int size) {
			return new PermissionResponse[size];
		}
	};
	
	public PermissionResponse() {
	}

	protected PermissionResponse(Parcel in) {
		super(in);

		// readValue keeps null, so a flag that was never set is still null after unparcelling
		// rather than false.
		this.add = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.read = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.write = (Boolean) in.readValue(Boolean.class.getClassLoader());		
	}
	
	/**
	 * Copies the four flag references; Boolean is immutable, so later setter calls on either
	 * instance do not affect the other.
	 */
	public PermissionResponse(PermissionResponse permissionResponse) {
		super(permissionResponse);
		
		this.add = permissionResponse.add;
		this.delete = permissionResponse.delete;
		this.read = permissionResponse.read;
		this.write = permissionResponse.write;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeValue(this.add);
		dest.writeValue(this.delete);
		dest.writeValue(this.read);
		dest.writeValue(this.write);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		// Alternates separator strings from two helper classes with the flag values and appends
		// the superclass text last.
		builder.insert(0, CompatibilityComparator.B(""));
		builder.append(this.add);
		builder.append(PFLogListener.B(""));
		builder.append(this.delete);
		builder.append(CompatibilityComparator.B(""));
		builder.append(this.read);
		builder.append(PFLogListener.B(""));
		builder.append(this.write);
		builder.append(CompatibilityComparator.B(""));
		builder.append(super.toString());
		
		return builder.toString();
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		
		if (!(object instanceof PermissionResponse)) {
			return false;
		}
		
		if (!super.equals(object)) {
			return false;
		}
		
		PermissionResponse that = (PermissionResponse) object;
		
		if (add != null ? !add.equals(that.add) : that.add != null) {
			return false;
		}
		
		if (delete != null ? !delete.equals(that.delete) : that.delete != null) {
			return false;
		}
		
		if (read != null ? !read.equals(that.read) : that.read != null) {
			return false;
		}
		
		if (write != null ? !write.equals(that.write) : that.write != null) {
			return false;
		}
		
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals. Example: with a superclass hash of 0 and add set to
		// Boolean.TRUE (hash 1231), the add step gives 31*0+1231 = 1231, and a null delete then
		// gives 31*1231+0 = 38161.
		int _hash = super.hashCode();
		
		_hash = 31 * _hash + (add != null ? add.hashCode() : 0);
		_hash = 31 * _hash + (delete != null ? delete.hashCode() : 0);
		_hash = 31 * _hash + (read != null ? read.hashCode() : 0);
		_hash = 31 * _hash + (write != null ? write.hashCode() : 0);
		
		return _hash;
	}
	
	/**
	 * Returns Boolean, not boolean; unboxing a null result into a primitive throws
	 * NullPointerException.
	 */
	public Boolean canAdd() {
		return this.internalGetBoolean(this.add);
	}
	
	public Boolean canDelete() {
		return this.internalGetBoolean(this.delete);
	}
	
	public Boolean canRead() {
		return this.internalGetBoolean(this.read);
	}
	
	public Boolean canWrite() {
		return this.internalGetBoolean(this.write);
	}
	
	public void setAdd(Boolean add) {
		this.add = add;
	}
	
	public void setDelete(Boolean delete) {
		this.delete = delete;
	}
	
	public void setRead(Boolean read) {
		this.read = read;
	}
	
	public void setWrite(Boolean write) {
		this.write = write;
	}
}
