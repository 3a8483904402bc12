/*
 * Carries an offer trigger's age groups, audience interests, game experience labels, gender,
 * radius, billable entity and linked offers, extending AltazoSimpleResponse. It can be flattened
 * into an Android Parcel and rebuilt through CREATOR. writeToParcel and the private Parcel
 * constructor walk the nine fields declared here in the same order. Lists whose element types have
 * their own CREATOR go through typed-list calls, and the string list goes through plain list
 * calls. equals, hashCode and toString use only these nine fields.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.responses.AgeGroupResponse;
import com.altazo.sdk.responses.AudienceInterestResponse;
import com.altazo.sdk.responses.BillableEntityResponse;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfferTriggerResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
	private static final long serialVersionUID = 7354462249638601436L;

	protected List<AgeGroupResponse> ages;

	protected BillableEntityResponse billableEntityResponse;

	protected List<String> gameExperiences;

	protected String gender;

	protected Long  id;

	protected List<AudienceInterestResponse> interests;

	protected String name;

	protected List<OfferResponse> offers;

	protected Double radius;

	public OfferTriggerResponse() {
	}

	/**
	 * Reads in exactly the order writeToParcel wrote: ages, billable entity, game experiences,
	 * gender, id, interests, name, offers, radius. Any change on one side must be mirrored on the
	 * other.
	 */
	private OfferTriggerResponse(Parcel in) {
		super();
		// readTypedList adds into an existing list, so the list is created before the read.
		if (this.ages == null) this.ages = new ArrayList<AgeGroupResponse>();
		in.readTypedList(this.ages, AgeGroupResponse.CREATOR);
		// The placeholder instance only supplies a class loader for readParcelable. Its result
		// then replaces it and is null if null was written.
		if (this.billableEntityResponse == null) this.billableEntityResponse = new BillableEntityResponse();
		this.billableEntityResponse = in.readParcelable(this.billableEntityResponse.getClass().getClassLoader());
		this.gameExperiences = new ArrayList<String>();
		if (this.gameExperiences == null) this.gameExperiences = new ArrayList<String>();
		in.readList(this.gameExperiences, String.class.getClassLoader());
		this.gender = in.readString();
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		if (this.interests == null) this.interests = new ArrayList<AudienceInterestResponse>();
		in.readTypedList(this.interests, AudienceInterestResponse.CREATOR);
		this.name = in.readString();
		if (this.offers == null) this.offers = new ArrayList<OfferResponse>();
		in.readTypedList(this.offers, OfferResponse.CREATOR);
		this.radius = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {

		// Typed lists write each element through its own writeToParcel without class names, which
		// is why the reader must pass the matching element CREATOR.
		dest.writeTypedList(this.ages);
		// writeParcelable records the class name before the contents, so the read side needs a
		// class loader able to find that class.
		dest.writeParcelable(this.billableEntityResponse, 0);
		dest.writeList(this.gameExperiences);
		dest.writeString(this.gender);
		dest.writeValue(this.id);
		dest.writeTypedList(this.interests);
		dest.writeString(this.name);
		dest.writeTypedList(this.offers);
		dest.writeValue(this.radius);
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances and arrays from a
	 * parcel.
	 */
	public static Parcelable.Creator<OfferTriggerResponse> CREATOR = new Parcelable.Creator<OfferTriggerResponse>() {
		@Override
		public OfferTriggerResponse createFromParcel(Parcel in) {
			return new OfferTriggerResponse(in);
		}

		@Override
		public OfferTriggerResponse[] newArray(int size) {
			return new OfferTriggerResponse[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// instanceof lets a subclass instance compare equal when all nine fields match.
		if (!(o instanceof OfferTriggerResponse))
			return false;

		OfferTriggerResponse that = (OfferTriggerResponse) o;

		// Lists compare element by element, in order, using each element type's equals.
		if (ages != null ? !ages.equals(that.ages) : that.ages != null)
			return false;
		if (billableEntityResponse != null ? !billableEntityResponse.equals(that.billableEntityResponse) : that.billableEntityResponse != null)
			return false;
		if (gameExperiences != null ? !gameExperiences.equals(that.gameExperiences) : that.gameExperiences != null)
			return false;
		if (gender != null ? !gender.equals(that.gender) : that.gender != null)
			return false;
		if (id != null ? !id.equals(that.id) : that.id != null)
			return false;
		if (interests != null ? !interests.equals(that.interests) : that.interests != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		if (offers != null ? !offers.equals(that.offers) : that.offers != null)
			return false;
		if (radius != null ? !radius.equals(that.radius) : that.radius != null)
			return false;

		return true;
	}

	@Override
	public String toString() {
		// Joins labels from the B("") calls of two other classes with field values, quotes after
		// the two string fields, and a closing brace.
		return TimedObjectHolder.B("") + billableEntityResponse
				+ PFEvent.B("") + radius
				+ TimedObjectHolder.B("") + ages
				+ PFEvent.B("") + interests
				+ TimedObjectHolder.B("") + offers
				+ PFEvent.B("") + gameExperiences
				+ TimedObjectHolder.B("") + id
				+ PFEvent.B("") + gender + '\''
				+ TimedObjectHolder.B("") + name + '\''
				+ '}';
	}

	/*	FIELD ACCESSORS	*/
	/**
	 *
	 * @return
	 * 		value of Ages {@link OfferTriggerResponse#ages}
	 */
	public List<AgeGroupResponse> getAges() {
		return internalGetList(this.ages);
	}
	public void setAges(List<AgeGroupResponse> ages) {
		this.ages = ages;
	}

	/**
	 *
	 * @return
	 * 		value of BillableEntityResponse {@link OfferTriggerResponse#billableEntityResponse}
	 */
	public BillableEntityResponse getBillableEntityResponse() {
		// Passes the class along with the field to the inherited helper, unlike the list and
		// scalar getters.
		return internalGetCustomObj(this.billableEntityResponse, BillableEntityResponse.class);
	}
	public void setBillableEntityResponse(BillableEntityResponse billableEntityResponse) {
		this.billableEntityResponse = billableEntityResponse;
	}

	/**
	 *
	 * @return
	 * 		value of GameExperiences {@link OfferTriggerResponse#gameExperiences}
	 */
	public List<String> getGameExperiences() {
		return internalGetList(this.gameExperiences);
	}
	public void setGameExperiences(List<String> gameExperiences) {
		this.gameExperiences = gameExperiences;
	}

	/**
	 *
	 * @return
	 * 		value of Gender {@link OfferTriggerResponse#gender}
	 */
	public String getGender() {
		return internalGetString(this.gender);
	}
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 *
	 * @return
	 * 		value of Id {@link OfferTriggerResponse#id}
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
	 * 		value of Interests {@link OfferTriggerResponse#interests}
	 */
	public List<AudienceInterestResponse> getInterests() {
		return internalGetList(this.interests);
	}
	public void setInterests(List<AudienceInterestResponse> interests) {
		this.interests = interests;
	}

	/**
	 *
	 * @return
	 * 		value of Name {@link OfferTriggerResponse#name}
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
	 * 		value of Offers {@link OfferTriggerResponse#offers}
	 */
	public List<OfferResponse> getOffers() {
		return internalGetList(this.offers);
	}
	public void setOffers(List<OfferResponse> offers) {
		this.offers = offers;
	}

	/**
	 *
	 * @return
	 * 		value of Radius {@link OfferTriggerResponse#radius}
	 */
	public Double getRadius() {
		return internalGetDouble(this.radius);
	}
	public void setRadius(Double radius) {
		this.radius = radius;
	}

	@Override
	public int hashCode() {
		// Chains the nine field hashes with a multiplier of 31, using 0 for nulls and letting int
		// overflow wrap. If only name is "A" (hash 65), the two later steps give 65 × 31 × 31 =
		// 62465.
		return ((((((((ages != null ? ages.hashCode() : 0) * 31 +
				(billableEntityResponse != null ? billableEntityResponse.hashCode() : 0)) * 31 +
				(gameExperiences != null ? gameExperiences.hashCode() : 0)) * 31 +
				(gender != null ? gender.hashCode() : 0)) * 31 +
				(id != null ? id.hashCode() : 0)) * 31 +
				(interests != null ? interests.hashCode() : 0)) * 31 +
				(name != null ? name.hashCode() : 0)) * 31 +
				(offers != null ? offers.hashCode() : 0)) * 31 +
				(radius != null ? radius.hashCode() : 0);
	}
}
