/*
 * Adds a favorite id to the base response data. The class supplies a getter routed through the
 * base helper, a copy constructor, Android Parcel support, and equals, hashCode and toString that
 * extend the base-class results with favoriteId.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;

import java.io.Serializable;

public class FavoriteResponse extends AltazoResponse implements Serializable, Parcelable{

		// //////////////////// //
		// Version Control and INIT //
		// //////////////////// //

		private static final long serialVersionUID = 8871934832755089634L;


  // /////////////////// //
	// fields  //
	// /////////////////// //

	protected Long favoriteId;


	// ///////////////////// //
	// getters and setters //
	// //////////////////// //


  public Long getFavoriteId() {
    return internalGetLong(favoriteId);
  }


  public void setFavoriteId(final Long favoritId) {
    this.favoriteId = favoritId;
	}

	// //////////////// //
	// Constructors //
	// /////////////// //

	public FavoriteResponse() {
    super();
	}




  /**
   * Copies base state through super(copy) and then favoriteId. Long is immutable, so the two
   * objects share nothing changeable here.
   */
  public FavoriteResponse(final FavoriteResponse copy) {
    super(copy);
    this.favoriteId = copy.favoriteId;
  }

  // ///////////////
  // parcel interface implementation
  // ///////////////

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {

		// The base class writes first to mirror super(in) in the Parcel constructor. writeValue
		// then tags favoriteId so that a null id reads back as null.
		super.writeToParcel(dest, flags);

		dest.writeValue(this.favoriteId);

	}



  protected FavoriteResponse(final Parcel in) {
    super(in);

    this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());

	}

	public static final Parcelable.Creator<FavoriteResponse> CREATOR = new Parcelable.Creator<FavoriteResponse>() {
		@Override
    public FavoriteResponse createFromParcel(final Parcel source) {
      return new FavoriteResponse(source);
		}

		@Override
    public FavoriteResponse[] newArray(final int size) {
      return new FavoriteResponse[size];
		}
	};

	// /////////////// //
	// hashcode, equals, tostring //
	// /////////////// //

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
    // Uses instanceof, so a null o or an unrelated type returns false before any cast.
    if (!(o instanceof FavoriteResponse))
      return false;

    if (!super.equals(o))
			return false;

    final FavoriteResponse that = (FavoriteResponse) o;

    if (this.favoriteId != null ? !this.favoriteId.equals(that.favoriteId) : that.favoriteId != null)
			return false;

		return true;
	}

	@Override
	public String toString() {
    // Wraps favoriteId in text from PFMessageOutputStream.decode and appends the base class's
    // toString.
    return PFMessageOutputStream.decode("") + this.favoriteId + PFMessageOutputStream.decode("") + super.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
    // For a base hash h and favoriteId 7L, the result is 31*h + 7, since a Long of 7 hashes to 7.
    // A null id adds 0.
    result = 31 * result + (this.favoriteId != null ? this.favoriteId.hashCode() : 0);
		return result;
	}

}
