/*
 * Holds one page of notification recipient search results together with paging data: the count on
 * this page, the total count, whether more results exist, the limit and the start. An instance is
 * built empty, copied from another instance, or rebuilt from an Android Parcel through CREATOR,
 * which calls the Parcel constructor. That constructor and writeToParcel must handle the fields in
 * the same order, after the superclass's own part. equals, hashCode and toString each start from
 * the superclass result and then add this class's six fields, and the getters return fields
 * through inherited internalGet helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.support.unsigned.Unsigned;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Model for SUCCESS object when found a list of notification recipients
  */
public class NotificationRecipientSearchResponse extends AltazoResponse{

    private static final long serialVersionUID = -1006623106118908557L;

    protected Integer count;

    @Since(3.03) protected Long countTotal;

    protected Boolean hasMoreResults;

    @Since(3.03) protected Long limit;

    @Since(3.03) protected Long start;

    /**
     * Starts as an empty list, so a default-constructed response has non-null items; setItems or
     * the copy constructor can still make it null, and equals and hashCode allow for that.
     */
    protected List<NotificationRecipientResponse> items = new ArrayList<NotificationRecipientResponse>();


    public NotificationRecipientSearchResponse() {
    }

	/**
	 * Reads the fields in exactly the order writeToParcel writes them after the superclass part:
	 * count, items, countTotal, hasMoreResults, limit, start; reordering either side shifts every
	 * later value.
	 */
	protected NotificationRecipientSearchResponse(Parcel in) {
		super(in);
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		// Rebuilds each element with NotificationRecipientResponse.CREATOR, matching
		// writeTypedList in writeToParcel; a list written as null reads back as null.
		items=in.createTypedArrayList(NotificationRecipientResponse.CREATOR);
		countTotal = (Long) in.readValue(Long.class.getClassLoader());
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		limit=(Long)in.readValue(Long.class.getClassLoader());
		start=(Long)in.readValue(Long.class.getClassLoader());
	}

	public static final Parcelable.Creator<NotificationRecipientSearchResponse> CREATOR = new Parcelable.Creator<NotificationRecipientSearchResponse>() {
		@Override
		public NotificationRecipientSearchResponse createFromParcel(Parcel in) {
			return new NotificationRecipientSearchResponse(in);
		}

		@Override
		public NotificationRecipientSearchResponse[] newArray(int size) {
			return new NotificationRecipientSearchResponse[size];
		}
	};

	/**
	 * Copies the field values one by one; items is assigned by reference, so both responses share
	 * one list and a change made through either is seen by both.
	 */
	public NotificationRecipientSearchResponse(NotificationRecipientSearchResponse s){
		super(s);
		count=s.count;
		items = s.items;
		countTotal=s.countTotal;
		hasMoreResults=s.hasMoreResults;
		limit=s.limit;
		start=s.start;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(count);
		dest.writeTypedList(items);
		dest.writeValue(countTotal);
		dest.writeValue(hasMoreResults);
		dest.writeValue(limit);
		dest.writeValue(start);
	}	
	
    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass comparison means an instance of a subclass never equals an instance of this
		// class, even when every field matches.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		NotificationRecipientSearchResponse that = (NotificationRecipientSearchResponse) o;

		if (count != null ? !count.equals(that.count) : that.count != null) return false;
		if (items != null ? !items.equals(that.items) : that.items != null) return false;
		if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
		return start != null ? start.equals(that.start) : that.start == null;

	}

    @Override
	public String toString() {
		return PFLog.B("")+
                count+
                Unsigned.B("")+
                items+
                PFLog.B("")+
                countTotal+
                Unsigned.B("")+
                hasMoreResults+
                PFLog.B("")+
                limit+
                Unsigned.B("")+
                start+
                PFLog.B("")+
                super.toString();
	}

    /**
     * Each step multiplies by 31 and adds the field's hash, with null giving 0; for example, with
     * a super hash of 0, count 2 and every other field null, the result is 2 after count and then
     * 2×31^5 = 57258302.
     */
    @Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

    /**
     * Gets count.
     *
     * @return the count
     */
    public Integer getCount() {
		// Passes 0 as a second argument, and getCountTotal passes 0L, while getLimit and getStart
		// pass none.
		return internalGetInteger(count, 0);
	}

    /**
     * Sets count.
     *
     * @param count the count
     */
    public void setCount(Integer count) {
		this.count = count;
	}

    /**
     * Gets count total.
     *
     * @return the count total
     */
    public Long getCountTotal() {
		return internalGetLong(countTotal,0L);
	}

    /**
     * Sets count total.
     *
     * @param countTotal the count total
     */
    public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}

    /**
     * Gets items.
     *
     * @return the items
     */
    public List<NotificationRecipientResponse> getItems() {
		return internalGetList(items);
	}

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(List<NotificationRecipientResponse> items) {
		this.items = items;
	}

    /**
     * Gets limit.
     *
     * @return the limit
     */
    public Long getLimit() {
		return internalGetLong(limit);
	}

    /**
     * Sets limit.
     *
     * @param limit the limit
     */
    public void setLimit(Long limit) {
		this.limit = limit;
	}

    /**
     * Gets start.
     *
     * @return the start
     */
    public Long getStart() {
		return internalGetLong(start);
	}

    /**
     * Sets start.
     *
     * @param start the start
     */
    public void setStart(Long start) {
		this.start = start;
	}

    /**
     * Has more results boolean.
     *
     * @return the boolean
     */
    public Boolean hasMoreResults() {
		return internalGetBoolean(hasMoreResults);
	}

    /**
     * Sets has more results.
     *
     * @param hasMoreResults the has more results
     */
    public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

}
