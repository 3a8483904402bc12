/*
 * Carries one place's address, coordinates, distance, owner names, favorite state and the ids of
 * linked offer locations, on top of the response fields inherited from AltazoResponse. Instances
 * are filled through the setters, copied with the copy constructor, flattened into an Android
 * Parcel and rebuilt through CREATOR, or handled by Java serialization. writeToParcel and the
 * private Parcel constructor must touch the same fields in the same order: this class's fields
 * first, then five inherited ones. equals and hashCode first defer to the superclass, then compare
 * or hash every field declared here, each null-safe.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationResponse extends AltazoResponse implements Serializable, Parcelable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 5362009287091143323L;

	protected String address;
	protected String city;
	protected String description;
	protected Double distance;
	protected Boolean  favorite;
	protected Long favoriteId;
	protected String firstname;
	protected Long  id;
	protected String lastname;
	protected Double latitude;
	protected String logo;
	protected Double longitude;
	protected String name;
	protected Long offercount;
	/**
	 * The only field holding a mutable object. The copy constructor copies it, but the setter and
	 * the Parcel path do not share that rule.
	 */
	protected List<Long> offerLocationIds;
	protected String phone;
	protected String state;
	protected String website;
	protected String zip;

	public LocationResponse() {
	}

	/**
	 * Strings and boxed numbers are immutable, so sharing them with l is harmless. Only the list
	 * needs its own copy. l must be non-null, or the first field read throws.
	 */
	public LocationResponse(LocationResponse l) {
		super(l);
		this.address = l.address;
		this.city = l.city;
		this.description = l.description;
		this.distance = l.distance;
		this.favorite = l.favorite;
		this.favoriteId = l.favoriteId;
		this.firstname = l.firstname;
		this.id = l.id;
		this.lastname = l.lastname;
		this.latitude = l.latitude;
		this.logo = l.logo;
		this.longitude = l.longitude;
		this.name = l.name;
		this.offercount = l.offercount;
		// A fresh ArrayList keeps later edits to either object's list from showing in the other. A
		// null list stays null rather than becoming empty.
		this.offerLocationIds = l.offerLocationIds != null ? new ArrayList<Long>(l.offerLocationIds) : null;
		this.phone = l.phone;
		this.state = l.state;
		this.website = l.website;
		this.zip = l.zip;
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. Parcel data carries no field
	 * names, so a reordered or missing read shifts every later value into the wrong field.
	 */
	private LocationResponse(Parcel in) {
		this.address = in.readString();
		this.city = in.readString();
		this.description = in.readString();
		// readValue pairs with writeValue, which writes a type tag first, so a null Double written
		// there comes back as null rather than failing.
		this.distance = (Double) in.readValue(Double.class.getClassLoader());
		this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
		this.firstname = in.readString();
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.lastname = in.readString();
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.logo = in.readString();
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.name = in.readString();
		this.offercount = (Long) in.readValue(Long.class.getClassLoader());
		// readList fills an existing list, so one must be created first. A null list written with
		// writeList comes back here as an empty list, not null.
		offerLocationIds = new ArrayList<Long>();
		in.readList(offerLocationIds, Long.class.getClassLoader());
		this.phone = in.readString();
		this.state = in.readString();
		this.website = in.readString();
		this.zip = in.readString();
		// The inherited fields come last, matching the tail of writeToParcel.
		this.version = (Double) in.readValue(Double.class.getClassLoader());
		this.message = in.readString();
		this.valid = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.formattedJsonString = in.readString();
		this.jsonString = in.readString();
	}
	 
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {

		// Field order here is the wire format read back by the Parcel constructor. Any field added
		// must be written and read at the same position in both.
		dest.writeString(this.address);
		dest.writeString(this.city);
		dest.writeString(this.description);
		dest.writeValue(this.distance);
		dest.writeValue(this.favorite);
		dest.writeValue(this.favoriteId);
		dest.writeString(this.firstname);
		dest.writeValue(this.id);
		dest.writeString(this.lastname);
		dest.writeValue(this.latitude);
		dest.writeString(this.logo);
		dest.writeValue(this.longitude);
		dest.writeString(this.name);
		dest.writeValue(this.offercount);
		dest.writeList(offerLocationIds);
		dest.writeString(this.phone);
		dest.writeString(this.state);
		dest.writeString(this.website);
		dest.writeString(this.zip);
		// The five inherited fields are written after this class's own fields and must stay in
		// this order to match the read side.
		dest.writeValue(version);
		dest.writeString(message);
		dest.writeValue(valid);
		dest.writeString(formattedJsonString);
		dest.writeString(jsonString);
	}

	/**
	 * Android finds this through the public static field named CREATOR when it rebuilds the object
	 * from a parcel, for example via readParcelable or readTypedList.
	 */
	public static Parcelable.Creator<LocationResponse> CREATOR = new Parcelable.Creator<LocationResponse>() {
		@Override
		public LocationResponse createFromParcel(Parcel in) {
			return new LocationResponse(in);
		}

		@Override
		public LocationResponse[] newArray(int size) {
			return new LocationResponse[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof LocationResponse))
			return false;
		// The superclass fields are compared first, so two locations with equal fields here still
		// differ if their inherited response data differs.
		if (!super.equals(o))
			return false;

		LocationResponse that = (LocationResponse) o;

		if (address != null ? !address.equals(that.address) : that.address != null)
			return false;
		if (city != null ? !city.equals(that.city) : that.city != null)
			return false;
		if (description != null ? !description.equals(that.description) : that.description != null)
			return false;
		// Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
		// This is unlike the == operator.
		if (distance != null ? !distance.equals(that.distance) : that.distance != null)
			return false;
		if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null)
			return false;
		if (favoriteId != null ? !favoriteId.equals(that.favoriteId) : that.favoriteId != null)
			return false;
		if (firstname != null ? !firstname.equals(that.firstname) : that.firstname != null)
			return false;
		if (id != null ? !id.equals(that.id) : that.id != null)
			return false;
		if (lastname != null ? !lastname.equals(that.lastname) : that.lastname != null)
			return false;
		if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
			return false;
		if (logo != null ? !logo.equals(that.logo) : that.logo != null)
			return false;
		if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		// List equality is element by element in order, so [1, 2] and [2, 1] differ, and so do a
		// null list and an empty one.
		if (offerLocationIds != null ? !offerLocationIds.equals(that.offerLocationIds) : that.offerLocationIds != null)
			return false;
		if (offercount != null ? !offercount.equals(that.offercount) : that.offercount != null)
			return false;
		if (phone != null ? !phone.equals(that.phone) : that.phone != null)
			return false;
		if (state != null ? !state.equals(that.state) : that.state != null)
			return false;
		if (website != null ? !website.equals(that.website) : that.website != null)
			return false;
		if (zip != null ? !zip.equals(that.zip) : that.zip != null)
			return false;

		return true;
	}

	@Override
	public String toString() {
		// Alternates labels from the B("") calls of two other classes with field values. Each
		// string field is followed by a closing quote, and the inherited toString is appended
		// last.
		return AltazoBaseObject.B("") + favorite
				+ UNumber.B("") + distance
				+ AltazoBaseObject.B("") + latitude
				+ UNumber.B("") + longitude
				+ AltazoBaseObject.B("") + offerLocationIds
				+ UNumber.B("") + favoriteId
				+ AltazoBaseObject.B("") + id
				+ UNumber.B("") + offercount
				+ AltazoBaseObject.B("") + address + '\''
				+ UNumber.B("") + city + '\''
				+ AltazoBaseObject.B("") + description + '\''
				+ UNumber.B("") + firstname + '\''
				+ AltazoBaseObject.B("") + lastname + '\''
				+ UNumber.B("") + logo + '\''
				+ AltazoBaseObject.B("") + name + '\''
				+ UNumber.B("") + phone + '\''
				+ AltazoBaseObject.B("") + state + '\''
				+ UNumber.B("") + website + '\''
				+ AltazoBaseObject.B("") + zip + '\''
				+ UNumber.B("") + super.toString();
	}

	@Override
	public int hashCode() {
		// Folds the superclass hash and each field's hash with a multiplier of 31, using 0 for
		// nulls and letting int overflow wrap. With super.hashCode() 0 and only zip set to "A",
		// every step before zip stays 0, and the result is "A".hashCode(), which is 65.
		return ((((((((((((((((((super.hashCode() * 31 +
				(address != null ? address.hashCode() : 0)) * 31 +
				(city != null ? city.hashCode() : 0)) * 31 +
				(description != null ? description.hashCode() : 0)) * 31 +
				(distance != null ? distance.hashCode() : 0)) * 31 +
				(favorite != null ? favorite.hashCode() : 0)) * 31 +
				(favoriteId != null ? favoriteId.hashCode() : 0)) * 31 +
				(firstname != null ? firstname.hashCode() : 0)) * 31 +
				(id != null ? id.hashCode() : 0)) * 31 +
				(lastname != null ? lastname.hashCode() : 0)) * 31 +
				(latitude != null ? latitude.hashCode() : 0)) * 31 +
				(logo != null ? logo.hashCode() : 0)) * 31 +
				(longitude != null ? longitude.hashCode() : 0)) * 31 +
				(name != null ? name.hashCode() : 0)) * 31 +
				(offercount != null ? offercount.hashCode() : 0)) * 31 +
				(offerLocationIds != null ? offerLocationIds.hashCode() : 0)) * 31 +
				(phone != null ? phone.hashCode() : 0)) * 31 +
				(state != null ? state.hashCode() : 0)) * 31 +
				(website != null ? website.hashCode() : 0)) * 31 +
				(zip != null ? zip.hashCode() : 0);
	}

/*	FIELD ACCESSORS	*/
	/**
	 *
	 * @return
	 * 		value of Address {@link LocationResponse#address}
	 */
	public String getAddress() {
		// Like the other getters, this goes through an inherited internalGet helper instead of
		// returning the field directly.
		return internalGetString(this.address);
	}
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 *
	 * @return
	 * 		value of City {@link LocationResponse#city}
	 */
	public String getCity() {
		return internalGetString(this.city);
	}
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 *
	 * @return
	 * 		value of Description {@link LocationResponse#description}
	 */
	public String getDescription() {
		return internalGetString(this.description);
	}
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 *
	 * @return
	 * 		value of Distance {@link LocationResponse#distance}
	 */
	public Double getDistance() {
		return internalGetDouble(this.distance);
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}

	/**
	 *
	 * @return
	 * 		value of FavoriteId {@link LocationResponse#favoriteId}
	 */
	public Long getFavoriteId() {
		return internalGetLong(this.favoriteId);
	}
	public void setFavoriteId(Long favoriteId) {
		this.favoriteId = favoriteId;
	}

	/**
	 *
	 * @return
	 * 		value of Firstname {@link LocationResponse#firstname}
	 */
	public String getFirstname() {
		return internalGetString(this.firstname);
	}
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	/**
	 *
	 * @return
	 * 		value of Id {@link LocationResponse#id}
	 */
	public Long getId() {
		return internalGetLong(this.id);
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 *
	 * @return
	 * 		value of Lastname {@link LocationResponse#lastname}
	 */
	public String getLastname() {
		return internalGetString(this.lastname);
	}
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	/**
	 *
	 * @return
	 * 		value of Latitude {@link LocationResponse#latitude}
	 */
	public Double getLatitude() {
		return internalGetDouble(this.latitude);
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	/**
	 *
	 * @return
	 * 		value of Logo {@link LocationResponse#logo}
	 */
	public String getLogo() {
		return internalGetString(this.logo);
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 *
	 * @return
	 * 		value of Longitude {@link LocationResponse#longitude}
	 */
	public Double getLongitude() {
		return internalGetDouble(this.longitude);
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	/**
	 *
	 * @return
	 * 		value of Name {@link LocationResponse#name}
	 */
	public String getName() {
		return internalGetString(this.name);
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 *
	 * @return
	 * 		value of OfferLocationIds {@link LocationResponse#offerLocationIds}
	 */
	public List<Long> getOfferLocationIds() {
		return internalGetList(this.offerLocationIds);
	}
	public void setOfferLocationIds(List<Long> offerLocationIds) {
		// Stores the caller's list itself, so later changes the caller makes to it show up here
		// and change equals and hashCode results.
		this.offerLocationIds = offerLocationIds;
	}

	/**
	 *
	 * @return
	 * 		value of Offercount {@link LocationResponse#offercount}
	 */
	public Long getOffercount() {
		// Unlike the other Long getters, this passes 0 as a second argument to internalGetLong.
		return internalGetLong(this.offercount, Long.valueOf(0L));
	}
	public void setOffercount(Long offercount) {
		this.offercount = offercount;
	}

	/**
	 *
	 * @return
	 * 		value of Phone {@link LocationResponse#phone}
	 */
	public String getPhone() {
		return internalGetString(this.phone);
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 *
	 * @return
	 * 		value of State {@link LocationResponse#state}
	 */
	public String getState() {
		return internalGetString(this.state);
	}
	public void setState(String state) {
		this.state = state;
	}

	/**
	 *
	 * @return
	 * 		value of Website {@link LocationResponse#website}
	 */
	public String getWebsite() {
		return internalGetString(this.website);
	}
	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 *
	 * @return
	 * 		value of Zip {@link LocationResponse#zip}
	 */
	public String getZip() {
		return internalGetString(this.zip);
	}
	public void setZip(String zip) {
		this.zip = zip;
	}

	/**
	 *
	 * @return
	 * 		value of Favorite {@link LocationResponse#favorite}
	 */
	public Boolean isFavorite() {
		return internalGetBoolean(this.favorite);
	}
	public void setFavorite(Boolean favorite) {
		this.favorite = favorite;
	}
}
