/*
 * Carries one ticket record on top of PostableType's state: ids, two enum types, a count and a
 * used value, sender and receiver accounts, an asset, a purchase item, an application and strings.
 * It moves through Java serialization, an Android Parcel, or Gson, where the @Since marks gate
 * fields by version. The Parcel path writes the superclass first and then fifteen fields in a
 * fixed order, packing enums as their ordinal or -1 for null. The Parcel constructor reads them
 * back in that same order, and CREATOR calls it. equals and hashCode cover the same fields on top
 * of the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.TicketActionType;
import com.altazo.sdk.enums.TicketObjectType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class TicketResponse
    extends PostableType
    implements Serializable, Parcelable
{
	private static final long serialVersionUID = -492696125243281226L;
	// Fields //////////////////////////////////////////////////////////////////

	protected Long         accountId;
	protected TicketActionType actionType;
	@Since(3.15)
	protected ApplicationShortResponse application;
	protected Long         count;
	/**
	 * 2.0f widens to exactly 2.0, the plain value used on purchaseItem, so all of these fields
	 * share one version threshold.
	 */
	@Since(2.0f)
	protected AssetShortResponse customAsset;
	@Since(2.0f)
	protected String       customMessage;
	protected Long         id;
	protected Long         objectId;
	@Since(2.0)
	protected PurchaseItemShortResponse purchaseItem;
	@Since(2.0f)
	protected String       receiptToken;
	@Since(2.0f)
	protected List<AccountShortResponse> receiver;
	@Since(2.0f)
	protected AccountShortResponse sender;
	@Since(3.15)
	protected String       ticketType;
	protected TicketObjectType type;
	protected Long         used;

	// Constructors ////////////////////////////////////////////////////////////

	public TicketResponse() {
	
		// Starts receiver as an empty list so a freshly built object holds no null list; a
		// Parcel-built object instead gets whatever createTypedArrayList returns.
		receiver = new ArrayList<>();
	}

	public TicketResponse(TicketResponse source_) {
	
		// The fields below are assigned by reference, so the receiver list and the nested response
		// objects are the same instances as in source_. Changing their contents through one object
		// shows in the other, but replacing a field through a setter does not.
		super(source_);
		
		accountId     = source_.accountId;
		actionType    = source_.actionType;
		count         = source_.count;
		customAsset   = source_.customAsset;
		customMessage = source_.customMessage;
		id            = source_.id;
		objectId      = source_.objectId;
		purchaseItem  = source_.purchaseItem;
		receiptToken  = source_.receiptToken;
		receiver      = source_.receiver;
		sender        = source_.sender;
		ticketType    = source_.ticketType;
		application   = source_.application;
		type          = source_.type;
		used          = source_.used;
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
		
		dest_.writeValue    (accountId);
		// Writes the enum as its ordinal, with -1 standing for null. The reader maps it back with
		// values()[ordinal], so both sides need the same constant order, and reordering or
		// inserting constants changes what a stored ordinal means.
		dest_.writeInt      (actionType == null ? -1 : actionType.ordinal());
		dest_.writeValue    (count);
		// writeParcelable records the object's class along with its data, which is why the reader
		// passes a class loader; a null object reads back as null.
		dest_.writeParcelable(customAsset, flags_);
		dest_.writeString   (customMessage);
		dest_.writeValue    (id);
		dest_.writeValue    (objectId);
		dest_.writeParcelable(purchaseItem, flags_);
		dest_.writeString   (receiptToken);
		// writeTypedList writes the size and then each element without class names, so the reader
		// must supply the element creator, AccountShortResponse.CREATOR.
		dest_.writeTypedList(receiver);
		dest_.writeParcelable(sender, flags_);
		dest_.writeString   (ticketType);
		dest_.writeParcelable(application, flags_);
		dest_.writeInt      (type == null ? -1 : type.ordinal());
		dest_.writeValue    (used);
	}
	
	protected TicketResponse(Parcel in_) {
	
		// After the superclass part, every read mirrors writeToParcel step by step; a new field
		// must be added at the same position in both methods.
		super(in_);
		
		accountId      = (Long)   in_.readValue  (Long.class.getClassLoader());
		int tmpActionType = in_.readInt();
		// For example, a written -1 gives null and a written 0 gives the first TicketActionType
		// constant; an index at or past values().length would throw
		// ArrayIndexOutOfBoundsException.
		actionType     = tmpActionType == -1 ? null : TicketActionType.values()[tmpActionType];
		count          = (Long)   in_.readValue  (Long.class.getClassLoader());
		// Passes the class loader of the expected type so the Parcel can load the class named in
		// the data.
		customAsset    = in_.readParcelable(AssetShortResponse.class.getClassLoader());
		customMessage  = in_.readString ();
		id             = (Long)   in_.readValue  (Long.class.getClassLoader());
		objectId       = (Long)   in_.readValue  (Long.class.getClassLoader());
		purchaseItem   = in_.readParcelable(PurchaseItemShortResponse.class.getClassLoader());
		receiptToken   = in_.readString ();
		// Builds a new ArrayList through the element creator, matching the writeTypedList call.
		receiver       = in_.createTypedArrayList(AccountShortResponse.CREATOR);
		sender         = in_.readParcelable(AccountShortResponse.class.getClassLoader());
		ticketType     = in_.readString ();
		application    = in_.readParcelable(ApplicationShortResponse.class.getClassLoader());
		int tmpType    = in_.readInt();
		type           = tmpType == -1 ? null : TicketObjectType.values()[tmpType];
		used           = (Long)   in_.readValue  (Long.class.getClassLoader());
	}
	
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<TicketResponse> CREATOR
	    = new Parcelable.Creator<TicketResponse>()
	{
		@Override
		public TicketResponse createFromParcel(Parcel in_) {
			return new TicketResponse(in_);
		}

		@Override
		public TicketResponse[] newArray(int size_) {
			return new TicketResponse[size_];
		}
	};

	// Overridden inherited methods ////////////////////////////////////////////

	@Override
	public boolean equals(Object obj_) {
	
		if (this == obj_)
			return true;
		// Comparing getClass means a subclass instance never equals a TicketResponse, and the
		// reverse holds too; a null argument fails here.
		if (obj_ == null || getClass() != obj_.getClass())
			return false;
		if (!super.equals(obj_))
			return false;
		
		TicketResponse that = (TicketResponse) obj_;

		if (accountId != null ? !accountId.equals(that.accountId)
                              : that.accountId != null)
			return false;
		// Enum fields compare by reference, which is enough because each constant has a single
		// instance; two nulls match.
		if (actionType != that.actionType)
			return false;
		if (count != null ? !count.equals(that.count)
                          : that.count != null)
			return false;
		if (customAsset != null ? !customAsset.equals(that.customAsset)
				                : that.customAsset != null)
			return false;
		if (customMessage != null ? !customMessage.equals(that.customMessage)
				                  : that.customMessage != null)
			return false;
		if (id != null ? !id.equals(that.id)
                       : that.id != null)
			return false;
		if (objectId != null ? !objectId.equals(that.objectId)
                            : that.objectId != null)
			return false;
		if (purchaseItem != null ? !purchaseItem.equals(that.purchaseItem)
				                 : that.purchaseItem != null)
			return false;
		if (receiptToken != null ? !receiptToken.equals(that.receiptToken)
                                 : that.receiptToken != null)
			return false;
		// List equality checks size and then elements pairwise in order, so the same receivers in
		// a different order are unequal.
		if (receiver != null ? !receiver.equals(that.receiver)
	    		                 : that.receiver != null)
			return false;
		if (sender != null ? !sender.equals(that.sender)
    		               : that.sender != null)
			return false;
		if (ticketType != null ? !ticketType.equals(that.ticketType)
                               : that.ticketType != null)
			return false;
		if (application != null ? !application.equals(that.application)
				                : that.application != null)
			return false;
		if (type != that.type)
			return false;
		if (used != null ? !used.equals(that.used)
                         : that.used != null)
			return false;
		
		return true;
	}

	@Override
	public String toString() {
	
		// Joins the field values with pieces returned by the decode calls and ends with
		// super.toString(); nested objects and the receiver list print through their own toString.
		return PFPortableData.decode("") + accountId
					 + DistanceComparator.decode("") + actionType
					 + PFPortableData.decode("")     + count
					 + DistanceComparator.decode("") + customAsset
					 + PFPortableData.decode("")     + customMessage + '\''
					 + DistanceComparator.decode("") + id
					 + PFPortableData.decode("")     + objectId
					 + DistanceComparator.decode("") + purchaseItem
					 + PFPortableData.decode("")     + receiptToken + '\''
					 + DistanceComparator.decode("") + receiver
					 + PFPortableData.decode("")     + sender
					 + DistanceComparator.decode("") + ticketType + '\''
					 + PFPortableData.decode("")     + application
					 + DistanceComparator.decode("") + type
					 + PFPortableData.decode("")     + used
					 + DistanceComparator.decode("") + super.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same 31-multiplier scheme over the fields equals compares, with null adding 0;
		// int overflow wraps silently. Enum hashCode is identity-based, so the totals can differ
		// between runs.
		int result = super.hashCode();
		result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
		result = 31 * result + (actionType != null ? actionType.hashCode() : 0);
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (customAsset != null ? customAsset.hashCode() : 0);
		result = 31 * result + (customMessage != null ? customMessage.hashCode() : 0);
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + (objectId != null ? objectId.hashCode() : 0);
		result = 31 * result + (purchaseItem != null ? purchaseItem.hashCode() : 0);
		result = 31 * result + (receiptToken != null ? receiptToken.hashCode() : 0);
		result = 31 * result + (receiver != null ? receiver.hashCode() : 0);
		result = 31 * result + (sender != null ? sender.hashCode() : 0);
		result = 31 * result + (ticketType != null ? ticketType.hashCode() : 0);
		result = 31 * result + (application != null ? application.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (used != null ? used.hashCode() : 0);
		return result;
	}

	// Getters and Setters /////////////////////////////////////////////////////
	
	/**
	 * @return the accountId
	 */
	public Long getAccountId() {
		return internalGetLong(accountId);
	}

	/**
	 * @param accountId_ the accountId to set
	 */
	public void setAccountId(Long accountId_) {
		this.accountId = accountId_;
	}

	/**
	 * @return the actionType
	 */
	public TicketActionType getActionType() {
		// Passes TicketActionType.NULL to the helper as the fallback enum value alongside the
		// stored field.
		return internalGetEnum(actionType, TicketActionType.NULL);
	}

	/**
	 * @param actionType_ the actionType to set
	 */
	public void setActionType(TicketActionType actionType_) {
		this.actionType = actionType_;
	}

	/**
	 * @return the application
	 */
	public ApplicationShortResponse getApplication() {
		// The helper receives the expected class as well as the stored object.
		return internalGetCustomObj(application, ApplicationShortResponse.class);
	}

	/**
	 * @param application_ the application to set
	 */
	public void setApplication(ApplicationShortResponse application_) {
		this.application = application_;
	}

	/**
	 * @return the count
	 */
	public Long getCount() {
		// count is the only Long getter here that passes an explicit 0L to internalGetLong; the
		// others use the one-argument form.
		return internalGetLong(count, 0L);
	}

	/**
	 * @param count_ the count to set
	 */
	public void setCount(Long count_) {
		this.count = count_;
	}

	/**
	 * @return the customAsset
	 */
	public AssetShortResponse getCustomAsset() {
		return internalGetCustomObj(customAsset, AssetShortResponse.class);
	}

	/**
	 * @param customAsset_ the customAsset to set
	 */
	public void setCustomAsset(AssetShortResponse customAsset_) {
		this.customAsset = customAsset_;
	}

	/**
	 * @return the customMessage
	 */
	public String getCustomMessage() {
		return internalGetString(customMessage);
	}

	/**
	 * @param customMessage_ the customMessage to set
	 */
	public void setCustomMessage(String customMessage_) {
		this.customMessage = customMessage_;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return internalGetLong(id);
	}

	/**
	 * @param id_ the id to set
	 */
	public void setId(Long id_) {
		this.id = id_;
	}

	/**
	 * @return the objectId
	 */
	public Long getObjectId() {
		return internalGetLong(objectId);
	}

	/**
	 * @param objectId_ the objectId to set
	 */
	public void setObjectId(Long objectId_) {
		this.objectId = objectId_;
	}

	/**
	 * @return the purchaseItem
	 */
	public PurchaseItemShortResponse getPurchaseItem() {
		return internalGetCustomObj(purchaseItem, PurchaseItemShortResponse.class);
	}

	/**
	 * @param purchaseItem_ the purchaseItem to set
	 */
	public void setPurchaseItem(PurchaseItemShortResponse purchaseItem_) {
		this.purchaseItem = purchaseItem_;
	}

	/**
	 * @return the receiptToken
	 */
	public String getReceiptToken() {
		return internalGetString(receiptToken);
	}

	/**
	 * @param receiptToken_ the receiptToken to set
	 */
	public void setReceiptToken(String receiptToken_) {
		this.receiptToken = receiptToken_;
	}

	/**
	 * @return the receiver
	 */
	public List<AccountShortResponse> getReceiver() {
		// Returns what internalGetList yields for the stored list, which is an empty list on
		// default-constructed objects until setReceiver replaces it.
		return internalGetList(receiver);
	}

	/**
	 * @param receiver_ the receiver to set
	 */
	public void setReceiver(List<AccountShortResponse> receiver_) {
		this.receiver = receiver_;
	}

	/**
	 * @return the sender
	 */
	public AccountShortResponse getSender() {
		return internalGetCustomObj(sender, AccountShortResponse.class);
	}

	/**
	 * @param sender_ the sender to set
	 */
	public void setSender(AccountShortResponse sender_) {
		this.sender = sender_;
	}

	/**
	 * @return the ticketType
	 */
	public String getTicketType() {
		return internalGetString(ticketType);
	}

	/**
	 * @param ticketType_ the ticketType to set
	 */
	public void setTicketType(String ticketType_) {
		this.ticketType = ticketType_;
	}

	/**
	 * @return the type
	 */
	public TicketObjectType getType() {
		// Passes TicketObjectType.NULL to the helper as the fallback value alongside the stored
		// enum.
		return internalGetCustomObj(type, TicketObjectType.NULL);
	}

	/**
	 * @param type_ the type to set
	 */
	public void setType(TicketObjectType type_) {
		this.type = type_;
	}

	/**
	 * @return the used
	 */
	public Long getUsed() {
		return internalGetLong(used);
	}

	/**
	 * @param used_ the used to set
	 */
	public void setUsed(Long used_) {
		this.used = used_;
	}
}
