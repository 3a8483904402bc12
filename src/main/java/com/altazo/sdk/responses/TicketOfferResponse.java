/*
 * Holds one offer record (id, title, description, image URL, retailer) on top of
 * AltazoSimpleResponse's state, and moves it through Java serialization or an Android Parcel.
 * writeToParcel and the Parcel constructor each handle the superclass part first and then these
 * fields in one fixed order, and CREATOR rebuilds instances through that constructor. equals and
 * hashCode both start from the superclass result and fold in the same five fields, so the two stay
 * consistent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;

@SuppressWarnings("unused")
public class TicketOfferResponse
    extends AltazoSimpleResponse
    implements Serializable, Parcelable
{
	private static final long serialVersionUID = -4561238349282594346L;
	// Fields //////////////////////////////////////////////////////////////////
   
	protected String  description;
	protected Long    id;
	protected String  imageURL;
	protected String  retailer;
	protected String  title;

	// Constructors ////////////////////////////////////////////////////////////

	public TicketOfferResponse() {
	
	}

	/**
	 * Copies the superclass state first and then assigns the five fields; String and Long are
	 * immutable, so the copy shares no mutable state from this class with the source.
	 */
	public TicketOfferResponse(TicketOfferResponse source_) {
	
		super(source_);
		
		description = source_.description;
		id          = source_.id;
		imageURL    = source_.imageURL;
		retailer    = source_.retailer;
		title       = source_.title;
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
		
		// A Parcel carries no field names, so this write order must match the reads in the Parcel
		// constructor exactly; writeValue lets a null id round-trip as null.
		dest_.writeValue  (id);
		dest_.writeString (description);
		dest_.writeString (imageURL);
		dest_.writeString (retailer);
		dest_.writeString (title);
	}
	
	protected TicketOfferResponse(Parcel in_) {
	
		// The superclass part is read first because it was written first; any read out of order
		// shifts every value after it.
		super(in_);
		
		id          = (Long)  in_.readValue(Long.class.getClassLoader());
		description = in_.readString();
		imageURL    = in_.readString();
		retailer    = in_.readString();
		title       = in_.readString();
	}
	
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<TicketOfferResponse> CREATOR
	    = new Parcelable.Creator<TicketOfferResponse>()
	{
	    @Override
	    public TicketOfferResponse createFromParcel(Parcel in_) {
	    	return new TicketOfferResponse(in_);
	    }

	    @Override
	    public TicketOfferResponse[] newArray(int size_) {
	    	return new TicketOfferResponse[size_];
	    }
	};

	// Overridden inherited methods ////////////////////////////////////////////

	@Override
	public boolean equals(Object obj_) {
	
		if (this == obj_)
			return true;
		// An instanceof check lets a subclass instance compare equal when the superclass and all
		// five fields match; a null argument fails here.
		if (!(obj_ instanceof TicketOfferResponse))
			return false;
		if (!super.equals(obj_))
			return false;
		
		TicketOfferResponse that = (TicketOfferResponse) obj_;

		// Each field check counts two nulls as equal and a null against a non-null as different.
		if (description != null ? !description.equals(that.description)
				                : that.description != null)
			return false;
		if (id != null ? !id.equals(that.id)
		               : that.id != null)
			return false;
		if (imageURL != null ? !imageURL.equals(that.imageURL)
                             : that.imageURL != null)
			return false;
		if (retailer != null ? !retailer.equals(that.retailer)
                             : that.retailer != null)
			return false;
		if (title != null ? !title.equals(that.title)
                          : that.title != null)
			return false;
		
		return true;
	}

	@Override
	public String toString() {
	
		// Interleaves pieces returned by the decode calls with the field values and appends
		// super.toString() last.
		return DistanceComparator.decode("") + id
					 + PFEvent.decode("")            + description + '\''
					 + DistanceComparator.decode("") + imageURL + '\''
					 + PFEvent.decode("")            + retailer + '\''
					 + DistanceComparator.decode("") + title + '\''
					 + PFEvent.decode("") + super.toString();
	}

	// Getters and Setters /////////////////////////////////////////////////////
	
	public String getDescription() {
		return internalGetString(description);
	}

	public void setDescription(String description_) {
		this.description = description_;
	}

	public Long getId() {
		return internalGetLong(id);
	}

	public void setId(Long id_) {
		this.id = id_;
	}

	public String getImageURL() {
		return internalGetString(imageURL);
	}

	public void setImageURL(String imageURL_) {
		this.imageURL = imageURL_;
	}

	public String getRetailer() {
		return internalGetString(retailer);
	}

	public void setRetailer(String retailer_) {
		this.retailer = retailer_;
	}

	public String getTitle() {
		return internalGetString(title);
	}

	public void setTitle(String title_) {
		this.title = title_;
	}

	@Override
	public int hashCode() {
		// Multiplies by 31 before adding each field's hash, with null adding 0; with a superclass
		// hash of 1 and all five fields null, the result is 31^5 = 28629151. A field added to
		// equals must be added here too.
		int result = super.hashCode();
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (imageURL != null ? imageURL.hashCode() : 0);
		result = 31 * result + (retailer != null ? retailer.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		return result;
	}
}
