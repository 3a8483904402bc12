/*
 * Holds one passenger record as nullable boxed fields and moves it between forms: an Android
 * Parcel (through CREATOR, the Parcel constructor and writeToParcel), Java serialization, and a
 * shallow copy constructor. Parceling always lets the superclass write or read first and then
 * handles these 21 fields in one fixed order, so writing and reading must always change together.
 * equals and hashCode go field by field, where null matches only null. Each getter passes its
 * field through an inherited internalGet helper, while each setter stores its value exactly as
 * given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.loader.ApacheResourceLoader;

import java.io.Serializable;
import java.util.List;

public class PassengerResponse extends AltazoSimpleResponse implements Parcelable, Serializable
{
	/**
	 * Pins the Java serialization version. Changing it makes instances serialized under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4351706792302802336L;
	/**
	 * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays.
	 * It delegates to the protected Parcel constructor, so that constructor's read order decides
	 * what each field receives.
	 */
	public static final Parcelable.Creator<PassengerResponse> CREATOR = new Creator<PassengerResponse>()
	{
		@Override
		public PassengerResponse createFromParcel(Parcel source)
		{
			return new PassengerResponse(source);
		}

		@Override
		public PassengerResponse[] newArray(int size)
		{
			return new PassengerResponse[size];
		}
	};
	/**
	 * Every field is a boxed or reference type, so null is a possible value, and equals, hashCode
	 * and parceling each carry null through as a value of its own.
	 */
	protected Long approved;
	protected Long canceled;
	protected Long completed;
	protected Long confirmed;
	protected WaypointResponse dropoffWaypoint;
	protected String glympseToken;
	protected Long id;
	protected Boolean isGroupTrip;
	protected String name;
	protected List<NoteResponse> notes;
	protected Long notesCount;
	protected AccountShortResponse parent;
	protected WaypointResponse pickupWaypoint;
	protected String polyline;
	protected Double price;
	protected ProfileShortResponse profile;
	protected PromoCodeResponse promoCode;
	protected Long reserved;
	protected Long routeId;
	protected Long scheduled;
	protected Long started;
	/**
	 * Leaves every field null. Values arrive afterwards through the setters.
	 */
	public PassengerResponse()
	{
	}
	/**
	 * Copies the superclass state first, then copies references only. The nested responses and the
	 * notes list are shared with copyFrom, so adding a note to copyFrom's list shows up in this
	 * copy too.
	 */
	public PassengerResponse(PassengerResponse copyFrom)
	{
		super(copyFrom);
		this.approved = copyFrom.approved;
		this.canceled = copyFrom.canceled;
		this.completed = copyFrom.completed;
		this.confirmed = copyFrom.confirmed;
		this.dropoffWaypoint = copyFrom.dropoffWaypoint;
		this.glympseToken = copyFrom.glympseToken;
		this.id = copyFrom.id;
		this.isGroupTrip = copyFrom.isGroupTrip;
		this.name = copyFrom.name;
		this.notes = copyFrom.notes;
		this.notesCount = copyFrom.notesCount;
		this.parent = copyFrom.parent;
		this.pickupWaypoint = copyFrom.pickupWaypoint;
		this.polyline = copyFrom.polyline;
		this.price = copyFrom.price;
		this.profile = copyFrom.profile;
		this.promoCode = copyFrom.promoCode;
		this.reserved = copyFrom.reserved;
		this.routeId = copyFrom.routeId;
		this.scheduled = copyFrom.scheduled;
		this.started = copyFrom.started;
	}
	/**
	 * Must read in exactly the order writeToParcel writes: the superclass data first, then
	 * approved through started. readValue pairs with writeValue, which tags each value with its
	 * type, so a null written there reads back as null.
	 */
	protected PassengerResponse(Parcel in)
	{
		super(in);
		this.approved = (Long) in.readValue(Long.class.getClassLoader());
		this.canceled = (Long) in.readValue(Long.class.getClassLoader());
		this.completed = (Long) in.readValue(Long.class.getClassLoader());
		this.confirmed = (Long) in.readValue(Long.class.getClassLoader());
		// readParcelable pairs with writeParcelable. It needs a class loader that can see the
		// nested class to rebuild it.
		this.dropoffWaypoint = in.readParcelable(WaypointResponse.class.getClassLoader());
		this.glympseToken = in.readString();
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.isGroupTrip = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.name = in.readString();
		// Rebuilds each note with NoteResponse.CREATOR, in the order writeTypedList wrote them.
		this.notes = in.createTypedArrayList(NoteResponse.CREATOR);
		this.notesCount = (Long) in.readValue(Long.class.getClassLoader());
		this.parent = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.pickupWaypoint = in.readParcelable(WaypointResponse.class.getClassLoader());
		this.polyline = in.readString();
		this.price = (Double) in.readValue(Double.class.getClassLoader());
		this.profile = in.readParcelable(ProfileShortResponse.class.getClassLoader());
		this.promoCode = in.readParcelable(PromoCodeResponse.class.getClassLoader());
		this.reserved = (Long) in.readValue(Long.class.getClassLoader());
		this.routeId = (Long) in.readValue(Long.class.getClassLoader());
		this.scheduled = (Long) in.readValue(Long.class.getClassLoader());
		this.started = (Long) in.readValue(Long.class.getClassLoader());
	}
	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * A field added here must go in at the same position in the Parcel constructor. If the two
	 * orders differ, every later read lands on the wrong value or type.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeValue(this.approved);
		dest.writeValue(this.canceled);
		dest.writeValue(this.completed);
		dest.writeValue(this.confirmed);
		dest.writeParcelable(this.dropoffWaypoint, flags);
		dest.writeString(this.glympseToken);
		dest.writeValue(this.id);
		dest.writeValue(this.isGroupTrip);
		dest.writeString(this.name);
		// Writes the notes in list order using each element's own writeToParcel; a null list is
		// written so that createTypedArrayList returns null for it.
		dest.writeTypedList(this.notes);
		dest.writeValue(this.notesCount);
		dest.writeParcelable(this.parent, flags);
		dest.writeParcelable(this.pickupWaypoint, flags);
		dest.writeString(this.polyline);
		dest.writeValue(this.price);
		dest.writeParcelable(this.profile, flags);
		dest.writeParcelable(this.promoCode, flags);
		dest.writeValue(this.reserved);
		dest.writeValue(this.routeId);
		dest.writeValue(this.scheduled);
		dest.writeValue(this.started);
	}

	/**
	 * The getClass comparison means an instance of a subclass is never equal to a plain
	 * PassengerResponse, even when every field matches. super.equals is checked before any field
	 * here, so differing superclass state ends the comparison early.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		if(o == null || this.getClass() != o.getClass())
		{
			return false;
		}
		if(!super.equals(o))
		{
			return false;
		}

		PassengerResponse that = (PassengerResponse) o;

		// Each field check passes only when both sides are null or when equals holds on the
		// non-null side. For example, approved null against approved 5L returns false.
		if(this.approved != null ? !this.approved.equals(that.approved) : that.approved != null)
		{
			return false;
		}
		if(this.canceled != null ? !this.canceled.equals(that.canceled) : that.canceled != null)
		{
			return false;
		}
		if(this.completed != null ? !this.completed.equals(that.completed) : that.completed != null)
		{
			return false;
		}
		if(this.confirmed != null ? !this.confirmed.equals(that.confirmed) : that.confirmed != null)
		{
			return false;
		}
		if(this.dropoffWaypoint != null ? !this.dropoffWaypoint.equals(that.dropoffWaypoint) : that.dropoffWaypoint != null)
		{
			return false;
		}
		if(this.glympseToken != null ? !this.glympseToken.equals(that.glympseToken) : that.glympseToken != null)
		{
			return false;
		}
		if(this.id != null ? !this.id.equals(that.id) : that.id != null)
		{
			return false;
		}
		if(this.isGroupTrip != null ? !this.isGroupTrip.equals(that.isGroupTrip) : that.isGroupTrip != null)
		{
			return false;
		}
		if(this.name != null ? !this.name.equals(that.name) : that.name != null)
		{
			return false;
		}
		if(this.notes != null ? !this.notes.equals(that.notes) : that.notes != null)
		{
			return false;
		}
		if(this.notesCount != null ? !this.notesCount.equals(that.notesCount) : that.notesCount != null)
		{
			return false;
		}
		if(this.parent != null ? !this.parent.equals(that.parent) : that.parent != null)
		{
			return false;
		}
		if(this.pickupWaypoint != null ? !this.pickupWaypoint.equals(that.pickupWaypoint) : that.pickupWaypoint != null)
		{
			return false;
		}
		if(this.polyline != null ? !this.polyline.equals(that.polyline) : that.polyline != null)
		{
			return false;
		}
		// Double.equals compares bit patterns, so a NaN price equals another NaN price, while 0.0
		// and -0.0 count as different prices.
		if(this.price != null ? !this.price.equals(that.price) : that.price != null)
		{
			return false;
		}
		if(this.profile != null ? !this.profile.equals(that.profile) : that.profile != null)
		{
			return false;
		}
		if(this.promoCode != null ? !this.promoCode.equals(that.promoCode) : that.promoCode != null)
		{
			return false;
		}
		if(this.reserved != null ? !this.reserved.equals(that.reserved) : that.reserved != null)
		{
			return false;
		}
		if(this.routeId != null ? !this.routeId.equals(that.routeId) : that.routeId != null)
		{
			return false;
		}
		if(this.scheduled != null ? !this.scheduled.equals(that.scheduled) : that.scheduled != null)
		{
			return false;
		}
		// The last field decides the result directly, which keeps the method true only when all 21
		// fields and the superclass agree.
		return this.started != null ? this.started.equals(that.started) : that.started == null;

	}

	/**
	 * Appends a fragment from the two B helpers, called in turn, before each field. The three
	 * String fields get a trailing single quote, and the superclass text comes last.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append(ApacheResourceLoader.B("")).append(this.approved);
		sb.append(PFMessageInputStream.B("")).append(this.canceled);
		sb.append(ApacheResourceLoader.B("")).append(this.completed);
		sb.append(PFMessageInputStream.B("")).append(this.confirmed);
		sb.append(ApacheResourceLoader.B("")).append(this.dropoffWaypoint);
		sb.append(PFMessageInputStream.B("")).append(this.glympseToken).append('\'');
		sb.append(ApacheResourceLoader.B("")).append(this.id);
		sb.append(PFMessageInputStream.B("")).append(this.isGroupTrip);
		sb.append(ApacheResourceLoader.B("")).append(this.name).append('\'');
		sb.append(PFMessageInputStream.B("")).append(this.notes);
		sb.append(ApacheResourceLoader.B("")).append(this.notesCount);
		sb.append(PFMessageInputStream.B("")).append(this.parent);
		sb.append(ApacheResourceLoader.B("")).append(this.pickupWaypoint);
		sb.append(PFMessageInputStream.B("")).append(this.polyline).append('\'');
		sb.append(ApacheResourceLoader.B("")).append(this.price);
		sb.append(PFMessageInputStream.B("")).append(this.profile);
		sb.append(ApacheResourceLoader.B("")).append(this.promoCode);
		sb.append(PFMessageInputStream.B("")).append(this.reserved);
		sb.append(ApacheResourceLoader.B("")).append(this.routeId);
		sb.append(PFMessageInputStream.B("")).append(this.scheduled);
		sb.append(ApacheResourceLoader.B("")).append(this.started);
		sb.append(PFMessageInputStream.B("")).append(super.toString());
		return sb.toString();
	}

	/**
	 * Returns the field through the inherited internalGetLong rather than directly, so what a
	 * caller sees when the field is null depends on that helper.
	 */
	public Long getApproved()
	{
		return this.internalGetLong(this.approved);
	}

	public void setApproved(Long approved)
	{
		this.approved = approved;
	}

	public Long getCanceled()
	{
		return this.internalGetLong(this.canceled);
	}

	public void setCanceled(Long canceled)
	{
		this.canceled = canceled;
	}

	public Long getCompleted()
	{
		return this.internalGetLong(this.completed);
	}

	public void setCompleted(Long completed)
	{
		this.completed = completed;
	}

	public Long getConfirmed()
	{
		return this.internalGetLong(this.confirmed);
	}

	public void setConfirmed(Long confirmed)
	{
		this.confirmed = confirmed;
	}

	/**
	 * For nested responses, internalGetCustomObj also receives the expected class along with the
	 * field.
	 */
	public WaypointResponse getDropoffWaypoint()
	{
		return this.internalGetCustomObj(this.dropoffWaypoint, WaypointResponse.class);
	}

	public void setDropoffWaypoint(WaypointResponse dropoffWaypoint)
	{
		this.dropoffWaypoint = dropoffWaypoint;
	}

	public String getGlympseToken()
	{
		return this.internalGetString(this.glympseToken);
	}

	public void setGlympseToken(String glympseToken)
	{
		this.glympseToken = glympseToken;
	}

	public Long getId()
	{
		return this.internalGetLong(this.id);
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return this.internalGetString(this.name);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<NoteResponse> getNotes()
	{
		// The list goes through internalGetList, so whether the caller gets this exact list
		// instance rests on that helper.
		return this.internalGetList(this.notes);
	}

	public void setNotes(List<NoteResponse> notes)
	{
		this.notes = notes;
	}

	/**
	 * The only Long getter that passes an extra argument, Long 0L, to internalGetLong.
	 */
	public Long getNotesCount()
	{
		return this.internalGetLong(this.notesCount, Long.valueOf(0L));
	}

	public void setNotesCount(Long notesCount)
	{
		this.notesCount = notesCount;
	}

	public AccountShortResponse getParent()
	{
		return this.internalGetCustomObj(this.parent, AccountShortResponse.class);
	}

	public void setParent(AccountShortResponse parent)
	{
		this.parent = parent;
	}

	public WaypointResponse getPickupWaypoint()
	{
		return this.internalGetCustomObj(this.pickupWaypoint, WaypointResponse.class);
	}

	public void setPickupWaypoint(WaypointResponse pickupWaypoint)
	{
		this.pickupWaypoint = pickupWaypoint;
	}

	public String getPolyline()
	{
		return this.internalGetString(this.polyline);
	}

	public void setPolyline(String polyline)
	{
		this.polyline = polyline;
	}

	/**
	 * The price is returned through internalGetDouble, like the Long fields use internalGetLong.
	 */
	public Double getPrice()
	{
		return this.internalGetDouble(this.price);
	}

	public void setPrice(Double price)
	{
		this.price = price;
	}

	public ProfileShortResponse getProfile()
	{
		return this.internalGetCustomObj(this.profile, ProfileShortResponse.class);
	}

	public void setProfile(ProfileShortResponse profile)
	{
		this.profile = profile;
	}

	public PromoCodeResponse getPromoCode()
	{
		return this.internalGetCustomObj(this.promoCode, PromoCodeResponse.class);
	}

	public void setPromoCode(PromoCodeResponse promoCode)
	{
		this.promoCode = promoCode;
	}

	public Long getReserved()
	{
		return this.internalGetLong(this.reserved);
	}

	public void setReserved(Long reserved)
	{
		this.reserved = reserved;
	}

	public Long getRouteId()
	{
		return this.internalGetLong(this.routeId);
	}

	public void setRouteId(Long routeId)
	{
		this.routeId = routeId;
	}

	public Long getScheduled()
	{
		return this.internalGetLong(this.scheduled);
	}

	public void setScheduled(Long scheduled)
	{
		this.scheduled = scheduled;
	}

	public Long getStarted()
	{
		return this.internalGetLong(this.started);
	}

	public void setStarted(Long started)
	{
		this.started = started;
	}

	/**
	 * Folds the same 21 fields that equals compares, using multiplier 31 and 0 for each null
	 * field. Instances that are equal therefore always hash alike, even though superclass state is
	 * not mixed in. For example, if every field is null, each step gives 31 * 0 + 0 and the result
	 * is 0. Large values wrap around int silently, which stays consistent.
	 */
	@Override
	public int hashCode()
	{
		int result = this.approved != null ? this.approved.hashCode() : 0;
		result = 31 * result + (this.canceled != null ? this.canceled.hashCode() : 0);
		result = 31 * result + (this.completed != null ? this.completed.hashCode() : 0);
		result = 31 * result + (this.confirmed != null ? this.confirmed.hashCode() : 0);
		result = 31 * result + (this.dropoffWaypoint != null ? this.dropoffWaypoint.hashCode() : 0);
		result = 31 * result + (this.glympseToken != null ? this.glympseToken.hashCode() : 0);
		result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
		result = 31 * result + (this.isGroupTrip != null ? this.isGroupTrip.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.notes != null ? this.notes.hashCode() : 0);
		result = 31 * result + (this.notesCount != null ? this.notesCount.hashCode() : 0);
		result = 31 * result + (this.parent != null ? this.parent.hashCode() : 0);
		result = 31 * result + (this.pickupWaypoint != null ? this.pickupWaypoint.hashCode() : 0);
		result = 31 * result + (this.polyline != null ? this.polyline.hashCode() : 0);
		result = 31 * result + (this.price != null ? this.price.hashCode() : 0);
		result = 31 * result + (this.profile != null ? this.profile.hashCode() : 0);
		result = 31 * result + (this.promoCode != null ? this.promoCode.hashCode() : 0);
		result = 31 * result + (this.reserved != null ? this.reserved.hashCode() : 0);
		result = 31 * result + (this.routeId != null ? this.routeId.hashCode() : 0);
		result = 31 * result + (this.scheduled != null ? this.scheduled.hashCode() : 0);
		result = 31 * result + (this.started != null ? this.started.hashCode() : 0);
		return result;
	}

	/**
	 * Named after the field and paired with setGroupTrip. Both read and write isGroupTrip, and the
	 * read goes through internalGetBoolean.
	 */
	public Boolean isGroupTrip()
	{
		return this.internalGetBoolean(this.isGroupTrip);
	}

	public void setGroupTrip(Boolean groupTrip)
	{
		this.isGroupTrip = groupTrip;
	}
}
