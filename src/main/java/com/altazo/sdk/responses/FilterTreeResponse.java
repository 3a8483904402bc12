/*
 * Extends FilterResponse with a list of child FilterTreeResponse nodes, so a filter and its
 * sub-filters form a tree. Parceling is recursive: writeToParcel writes the base data, then the
 * children as a typed list, and each child writes its own children in turn. The Parcel constructor
 * rebuilds the tree through this class's CREATOR. equals and hashCode add the children list to the
 * base-class result, so comparing or hashing a tree visits every node below it.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterTreeResponse extends FilterResponse implements Serializable, Parcelable {

	// //////////////////// //
	// Version Control and INIT //
	// //////////////////// //

	private static final long serialVersionUID = -3233075866650928356L;

	// /////// //
	// fields  //
	// ////// //

	protected List<FilterTreeResponse> children = new ArrayList<FilterTreeResponse>();

	// ///////////////////// //
	// getters and setters //
	// //////////////////// //

	public List<FilterTreeResponse> getChildren() {
		// Children come back through the base list helper.
		return internalGetList(children);
	}

	public void setChildren(final List<FilterTreeResponse> children) {
		this.children = children;
	}

	// /////////////// //
	// parcel interface implementation //
	// /////////////// //

	@Override
	public int describeContents() {
		return 0;
	}

  @Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		// Each child's writeToParcel runs inside this call, so the tree is written depth-first. A
		// leaf writes an empty list, and a null list is written as -1.
		dest.writeTypedList(this.children);
	}

	protected FilterTreeResponse(final Parcel in) {
		super(in);
    // Using this class's own CREATOR makes each child read its own children, rebuilding the tree
    // in the order it was written. A list written as null reads back as null.
    this.children = in.createTypedArrayList(CREATOR);
	}

  public static final Creator<FilterTreeResponse> CREATOR = new Creator<FilterTreeResponse>() {
    @Override
    public FilterTreeResponse createFromParcel(final Parcel source) {
      return new FilterTreeResponse(source);
    }

    @Override
    public FilterTreeResponse[] newArray(final int size) {
      return new FilterTreeResponse[size];
    }
  };

  // //////////////// //
  // Constructors //
  // /////////////// //

  public FilterTreeResponse() {
    super();
  }

  public FilterTreeResponse(final FilterTreeResponse copy) {
    super(copy);
    // The copy points at the same children list and child objects as the original, so changing the
    // tree through one changes it for both.
    this.children = copy.children;
  }

	// /////////////// //
	// hashcode, equals, tostring //
	// /////////////// //

  @Override
  public boolean equals(final Object o) {
    if (this == o)
      return true;
    if (!(o instanceof FilterTreeResponse))
      return false;
    if (!super.equals(o))
      return false;
    final FilterTreeResponse that = (FilterTreeResponse) o;
    // List.equals calls each child's equals in order, so the comparison recurses through the whole
    // subtree.
    if (this.children != null ? !this.children.equals(that.children) : that.children != null) {
      return false;
    }

    return true;
  }

	@Override
  public String toString() {
    // Lists the children first, whose list toString calls each child's toString recursively, then
    // appends decoded separator text and the base class's toString.
    return DistanceComparator.decode("") + this.children + AltazoBaseObject.decode("") + super.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
    // The list's hashCode combines each child's hashCode, so every node in the subtree feeds into
    // the result.
    result = 31 * result + (this.children != null ? this.children.hashCode() : 0);
		return result;
	}
}
