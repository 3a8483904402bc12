/*
 * Holds one page of event-attendance search results: the matched EventAttendanceResponse items,
 * the paging numbers (count, countTotal, start, limit, hasMoreResults), attendance and check-in
 * flags, a transaction id and a friend total. Getters pass each field through the base class's
 * internalGet helpers, and setters store the value as given. To cross Android process or component
 * boundaries as a Parcel, writeToParcel and the Parcel constructor both handle the base-class data
 * first and then the ten fields in one fixed order. equals, hashCode and toString each start from
 * the base-class result and then cover the same ten fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.support.unsigned.UNumber;

import java.util.ArrayList;
import java.util.List;

public class EventAttendanceSearchResponse extends AltazoResponse {

  private static final long serialVersionUID = 6198253998916210832L;

  // fields /////
  protected Integer count;
  @Since(3.03)
  protected Long countTotal;
  protected Boolean hasMoreResults;
  /**
   * Starts as an empty list, so a new instance has a non-null list until setItems replaces it;
   * setItems(null) can still make it null.
   */
  protected List<EventAttendanceResponse> items = new ArrayList<EventAttendanceResponse>();

  @Since(3.03)
  protected Long limit;
  @Since(3.03)
  protected Long start;
  protected Boolean isAttending;
  protected Boolean isCheckedIn;
  protected Long transactionId;

  protected Long friendCountTotal;

  // getters/setters ////

  public Integer getCount() {
    // count and countTotal reach the base helpers with a second argument of 0, while limit, start,
    // transactionId and friendCountTotal use the one-argument form.
    return internalGetInteger(count, 0);
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public Long getCountTotal() {
    return internalGetLong(countTotal, 0L);
  }

  public void setCountTotal(Long countTotal) {
    this.countTotal = countTotal;
  }

  public Long getFriendCountTotal() {
    return internalGetLong(friendCountTotal);
  }

  public void setFriendCountTotal(Long friendCountTotal) {
    this.friendCountTotal = friendCountTotal;
  }

  public List<EventAttendanceResponse> getItems() {
    return internalGetList(items);
  }

  public void setItems(List<EventAttendanceResponse> items) {
    // Stores the caller's list reference itself, so later changes the caller makes to that list
    // show up in this response.
    this.items = items;
  }

  public Long getLimit() {
    return internalGetLong(limit);
  }

  public void setLimit(Long limit) {
    this.limit = limit;
  }

  public Long getStart() {
    return internalGetLong(start);
  }

  public void setStart(Long start) {
    this.start = start;
  }

  public Long getTransactionId() {
    return internalGetLong(transactionId);
  }

  public void setTransactionId(Long transactionId) {
    this.transactionId = transactionId;
  }


  public Boolean hasMoreResults() {
    return internalGetBoolean(hasMoreResults);
  }

  public Boolean isAttending() {
    return internalGetBoolean(isAttending);
  }

  public Boolean isCheckedIn() {
    return internalGetBoolean(isCheckedIn);
  }

  public void setAttending(Boolean attended) {
    isAttending = attended;
  }

  public void setCheckedIn(Boolean checkedIn) {
    isCheckedIn = checkedIn;
  }

  public void setHasMoreResults(Boolean hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
  }

  // Constructors ////

  public EventAttendanceSearchResponse(){
    super();
  }

  /**
   * Field-by-field copy. The boxed values are immutable, but items points at the same list as the
   * original, so adding to one object's list changes the other's.
   */
  public EventAttendanceSearchResponse(EventAttendanceSearchResponse copy) {
    super(copy);
    count = copy.count;
    countTotal = copy.countTotal;
    hasMoreResults = copy.hasMoreResults;
    items = copy.items;
    limit = copy.limit;
    start = copy.start;
    isAttending = copy.isAttending;
    isCheckedIn = copy.isCheckedIn;
    transactionId = copy.transactionId;
    friendCountTotal = copy.friendCountTotal;
  }


  // Interface Implementation

  @Override
  public int describeContents() {
    // 0 declares that the parceled contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    // Base-class data goes first because the Parcel constructor calls super(in) before reading
    // this class's fields. Reads must consume values in exactly the written order.
    super.writeToParcel(dest, flags);

    // writeValue puts a type tag ahead of each value, so a null boxed field survives the round
    // trip and reads back as null.
    dest.writeValue(this.count);
    dest.writeValue(this.countTotal);
    dest.writeValue(this.hasMoreResults);
    // writeList writes each element with writeValue, tagging its type. That is why readList below
    // needs EventAttendanceResponse's class loader to rebuild the elements.
    dest.writeList(this.items);
    dest.writeValue(this.limit);
    dest.writeValue(this.start);
    dest.writeValue(this.isAttending);
    dest.writeValue(this.isCheckedIn);
    dest.writeValue(this.transactionId);
    dest.writeValue(this.friendCountTotal);
  }

  public static final Parcelable.Creator<EventAttendanceSearchResponse> CREATOR = new Parcelable.Creator<EventAttendanceSearchResponse>() {
    @Override
    public EventAttendanceSearchResponse createFromParcel(Parcel source) {
      return new EventAttendanceSearchResponse(source);
    }

    @Override
    public EventAttendanceSearchResponse[] newArray(int size) {
      return new EventAttendanceSearchResponse[size];
    }
  };

  /**
   * Reads in exactly the order writeToParcel writes. A field added to one method but not the
   * other, or placed at a different position, shifts every later value into the wrong field.
   */
  protected EventAttendanceSearchResponse(Parcel in) {
    super(in);

    this.count = (Integer) in.readValue(Integer.class.getClassLoader());
    this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
    this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // readList appends into an existing list, so a fresh empty list is created first, replacing
    // whatever the field initializer made.
    this.items = new ArrayList<EventAttendanceResponse>();
    in.readList(this.items, EventAttendanceResponse.class.getClassLoader());
    this.limit = (Long) in.readValue(Long.class.getClassLoader());
    this.start = (Long) in.readValue(Long.class.getClassLoader());
    this.isAttending = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.isCheckedIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.transactionId = (Long) in.readValue(Long.class.getClassLoader());
    this.friendCountTotal = (Long) in.readValue(Long.class.getClassLoader());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass() means an instance of a subclass is never equal to an instance of this
    // class, even with matching fields.
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    EventAttendanceSearchResponse that = (EventAttendanceSearchResponse) o;

    // Each field check treats two nulls as equal and null against non-null as unequal. The same
    // pattern repeats for every field down to friendCountTotal.
    if (count != null ? !count.equals(that.count) : that.count != null) return false;
    if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
      return false;
    if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
      return false;
    if (items != null ? !items.equals(that.items) : that.items != null) return false;
    if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
    if (start != null ? !start.equals(that.start) : that.start != null) return false;
    if (isAttending != null ? !isAttending.equals(that.isAttending) : that.isAttending != null)
      return false;
    if (isCheckedIn != null ? !isCheckedIn.equals(that.isCheckedIn) : that.isCheckedIn != null)
            return false;
    if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null)
      return false;

    return friendCountTotal != null ? friendCountTotal.equals(that.friendCountTotal) : that.friendCountTotal == null;

  }

  @Override
  public String toString() {
    // Joins the ten fields in declaration order, with text from the UNumber.B and
    // AltazoKeys.decode helpers between them, and ends with the base class's toString.
    return UNumber.B("") +
            count +
            AltazoKeys.decode("") +
            countTotal +
            UNumber.B("") +
            hasMoreResults +
            AltazoKeys.decode("") +
            items +
            UNumber.B("") +
            limit +
            AltazoKeys.decode("") +
            start +
            UNumber.B("") +
            isAttending +
            AltazoKeys.decode("") +
            isCheckedIn +
            UNumber.B("") +
            transactionId +
            AltazoKeys.decode("") +
            this.friendCountTotal +
            UNumber.B("") +
            super.toString();
  }

  @Override
  public int hashCode() {
    // Folds each field in with the factor 31, over the same fields equals compares, so equal
    // objects hash alike. If super.hashCode() is 1 and count is 5, the running result after count
    // is 31*1+5 = 36.
    int result = super.hashCode();
    result = 31 * result + (count != null ? count.hashCode() : 0);
    result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
    result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
    result = 31 * result + (items != null ? items.hashCode() : 0);
    result = 31 * result + (limit != null ? limit.hashCode() : 0);
    result = 31 * result + (start != null ? start.hashCode() : 0);
    result = 31 * result + (isAttending != null ? isAttending.hashCode() : 0);
    result = 31 * result + (isCheckedIn != null ? isCheckedIn.hashCode() : 0);
    result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
    result = 31 * result + (friendCountTotal != null ? friendCountTotal.hashCode() : 0);
    return result;
  }
}
