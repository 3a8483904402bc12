/*
 * Holds one page of favorite-account search results: AccountResponse items plus paging numbers
 * (count, countTotal, start, limit, hasMoreResults) and a favorited flag. Getters go through the
 * base class's internalGet helpers, and setters store the value as given. For Android parceling,
 * base-class data goes first, then the seven fields in one order shared by writeToParcel and the
 * Parcel constructor, with items sent as a typed AccountResponse list. equals and hashCode extend
 * the base-class result with all seven fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FavoriteAccountSearchResponse extends AltazoResponse implements Serializable, Parcelable {

  // //////////////////// //
  // Version Control and INIT //
  // //////////////////// //

  private static final long serialVersionUID = 6719643608443133226L;

  // /////// //
  // fields //
  // ////// //

  protected Boolean favorited;

  protected Boolean hasMoreResults;

  protected Integer count;
  
  /**
   * Starts as an empty list, so getItems has a non-null field to work from until setItems stores
   * something else.
   */
  protected List<AccountResponse> items = new ArrayList<AccountResponse>();
  
  /**
   * Gson skips countTotal, limit and start when its configured version is below 3.03, leaving them
   * null.
   */
  @Since(3.03)
  protected Long countTotal;
  @Since(3.03)
  protected Long limit;
  @Since(3.03)
  protected Long start;
  

  // ///////////////////// //
  // getters and setters //
  // //////////////////// //
  
  public Integer getCount() {
    // count and countTotal pass 0 as a second argument to the base helper; limit and start use the
    // one-argument form.
    return internalGetInteger(count, 0);
  }

  
  public void setCount(final Integer count) {
    this.count = count;
  }
  
  public Long getCountTotal() {
    return internalGetLong(countTotal, 0L);
  }

  
  public void setCountTotal(final Long countTotal) {
    this.countTotal = countTotal;
  }
  
  public List<AccountResponse> getItems() {
    return internalGetList(items);
  }

  
  public void setItems(final List<AccountResponse> items) {
    this.items = items;
  }
  
  
  public Long getLimit() {
    return internalGetLong(limit);
  }

  
  public void setLimit(final Long limit) {
    this.limit = limit;
  }
  
  
  public Long getStart() {
    return internalGetLong(start);
  }

  
  public void setStart(final Long start) {
    this.start = start;
  }
  

  public Boolean hasMoreResults() {
    return internalGetBoolean(hasMoreResults);
  }


  public Boolean isFavorited() {
    return internalGetBoolean(favorited);
  }


  public void setFavorited(final Boolean favorited) {
    this.favorited = favorited;
  }


  public void setHasMoreResults(final Boolean hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
  }

  // //////////////// //
  // Constructors //
  // /////////////// //

  public FavoriteAccountSearchResponse() {
    super();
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

    // Base-class data must precede this class's fields to match the super(in) call at the top of
    // the Parcel constructor.
    super.writeToParcel(dest, flags);

    dest.writeValue(this.favorited);
    dest.writeValue(this.hasMoreResults);
    dest.writeValue(this.count);
    // writeTypedList writes the list size and then each element through its own writeToParcel,
    // without class names. The reader must therefore supply the element type, which the
    // constructor does with AccountResponse.CREATOR. A null list is written as -1.
    dest.writeTypedList(this.items);
    
    dest.writeValue(this.countTotal);
    dest.writeValue(this.limit);
    dest.writeValue(this.start);
  }

  /**
   * Reads in the same order writeToParcel writes: favorited, hasMoreResults, count, items,
   * countTotal, limit, start. Any reordering misassigns every value after the change.
   */
  protected FavoriteAccountSearchResponse(final Parcel in) {

    super(in);

    this.favorited = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.count = (Integer) in.readValue(Integer.class.getClassLoader());

    // Builds a new ArrayList from the typed entries, or returns null when the writer recorded a
    // null list.
    this.items = in.createTypedArrayList(AccountResponse.CREATOR);

    this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
    this.limit = (Long) in.readValue(Long.class.getClassLoader());
    this.start = (Long) in.readValue(Long.class.getClassLoader());
  }

  public static final Creator<FavoriteAccountSearchResponse> CREATOR = new Creator<FavoriteAccountSearchResponse>() {
    @Override
    public FavoriteAccountSearchResponse createFromParcel(final Parcel source) {
      return new FavoriteAccountSearchResponse(source);
    }

    @Override
    public FavoriteAccountSearchResponse[] newArray(final int size) {
      return new FavoriteAccountSearchResponse[size];
    }
  };

  // /////////////// //
  // hashcode, equals, tostring //
  // /////////////// //

  @Override
  public boolean equals(final Object o) {
      if (this == o)
          return true;

      // instanceof lets a subclass instance pass this check, leaving super.equals and the field
      // checks to decide. A null o also fails here.
      if (!(o instanceof FavoriteAccountSearchResponse))
          return false;

      if (!super.equals(o))
          return false;

      final FavoriteAccountSearchResponse that = (FavoriteAccountSearchResponse) o;

      if (this.favorited != null ? !this.favorited.equals(that.favorited) : that.favorited != null)
          return false;

      if (this.hasMoreResults != null ? !this.hasMoreResults.equals(that.hasMoreResults)
        : that.hasMoreResults != null)
          return false;

      if (this.count != null ? !this.count.equals(that.count) : that.count != null)
          return false;

      if (this.items != null ? !this.items.equals(that.items) : that.items != null)
          return false;

      if (this.countTotal != null ? !this.countTotal.equals(that.countTotal)
        : that.countTotal != null)
          return false;

      if (this.limit != null ? !this.limit.equals(that.limit) : that.limit != null)
          return false;

      // The last field's comparison is the result: two nulls count as equal.
      return this.start != null ? this.start.equals(that.start) : that.start == null;

  }
  
  
  @Override
  public String toString() {
    // Alternates separator text from the BluetoothLESettings and AltazoTaskObjects decode helpers
    // with the seven fields, then appends the base class's toString.
    return BluetoothLESettings.decode("") + this.favorited +
      AltazoTaskObjects.decode("") + this.hasMoreResults +
      BluetoothLESettings.decode("") + this.count +
      AltazoTaskObjects.decode("") + this.items +
      BluetoothLESettings.decode("") + this.countTotal +
      AltazoTaskObjects.decode("") + this.limit +
      BluetoothLESettings.decode("") + this.start +
      AltazoTaskObjects.decode("") + super.toString();
  }

  @Override
  public int hashCode() {
    // Mixes in the same seven fields equals checks, each scaled by 31, with null counted as 0.
    int result = super.hashCode();
    result = 31 * result + (this.favorited != null ? this.favorited.hashCode() : 0);
    result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
    result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
    result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
    result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
    result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
    result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
    return result;
  }
}
