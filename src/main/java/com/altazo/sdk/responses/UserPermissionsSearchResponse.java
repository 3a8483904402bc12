/*
 * Carries one page of user permission search results plus paging values: a further-results flag,
 * the page count, a total count, and limit and start values. It moves between Android components
 * through a Parcel or Java serialization, and the Parcel constructor must read fields in the order
 * writeToParcel writes them, after the superclass part. The three @Since(3.030) fields are skipped
 * by Gson when it is configured with a version below 3.03. equals and hashCode use the same six
 * fields plus the superclass state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search results for user permissions.
 *
 * @SqDoc
 * @sq-display_name User Permissions
 */
public class UserPermissionsSearchResponse
        extends AltazoResponse
        implements Serializable, Parcelable {

    /**
     * Fixed so serialized instances stay readable after recompiling; changing it breaks
     * deserialization of objects written before the change.
     */
    private static final long serialVersionUID = -8667117573554531973L;

    /**
     * @SqDoc
     * @sq-name has_more_results
     */
    protected Boolean hasMoreResults;
    /**
     * @SqDoc
     * @sq-name count
     */
    protected Integer count;
    /**
     * @SqDoc
     * @sq-name items
     */
    protected List<UserPermissionsResponse> items = new ArrayList<UserPermissionsResponse>();
    /**
     * @SqDoc
     * @sq-name count_total
     * @sq-since 3.03
     */
    @Since(3.030)
    protected Long countTotal;
    /**
     * @SqDoc
     * @sq-name limit
     * @sq-since 3.03
     */
    @Since(3.030)
    protected Long limit;
    /**
     * @SqDoc
     * @sq-name start
     * @sq-since 3.03
     */
    @Since(3.030)
    protected Long start;

    /**
     * Default Constructor
     */
    public UserPermissionsSearchResponse() {

    }

    /**
     * Shallow copy: both objects share one items list, so changes made through either are visible
     * in both.
     */
    public UserPermissionsSearchResponse(UserPermissionsSearchResponse other) {
        super(other);
        this.hasMoreResults = other.hasMoreResults;
        this.count = other.count;
        this.items = other.items;
        this.countTotal = other.countTotal;
        this.limit = other.limit;
        this.start = other.start;
    }

    /* Parcelable */
    protected UserPermissionsSearchResponse(Parcel in) {
        // Superclass fields come first in the parcel, matching the super.writeToParcel call, so
        // this call must stay ahead of the field reads.
        super(in);
        // Order must match writeToParcel: flag, count, items, total, limit, start. Boxed types let
        // readValue return null, so an unset flag stays distinct from false.
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(UserPermissionsResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel by delegating to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<UserPermissionsSearchResponse> CREATOR = new Parcelable.Creator<UserPermissionsSearchResponse>() {
        @Override public UserPermissionsSearchResponse createFromParcel(Parcel source) { return new UserPermissionsSearchResponse(source); }
        @Override public UserPermissionsSearchResponse[] newArray(int size) { return new UserPermissionsSearchResponse[size]; }
    };

    @Override public int describeContents() { return 0; }

    /**
     * writeValue tags each boxed value with its type, so nulls survive the round trip; the item
     * list is written through each element's own Parcelable methods.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    /**
     * Matches only a UserPermissionsSearchResponse with equal superclass state whose six fields
     * are each equal or null on both sides.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserPermissionsSearchResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        UserPermissionsSearchResponse that = (UserPermissionsSearchResponse)o;

        if (this.hasMoreResults != null ? !this.hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null) {
            return false;
        }

        if (this.count != null ? !this.count.equals(that.count) : that.count != null) {
            return false;
        }

        if (this.items != null ? !this.items.equals(that.items) : that.items != null) {
            return false;
        }

        if (this.countTotal != null ? !this.countTotal.equals(that.countTotal) : that.countTotal != null) {
            return false;
        }

        if (this.limit != null ? !this.limit.equals(that.limit) : that.limit != null) {
            return false;
        }

        // The last comparison is returned directly: true when both start values are null or equal.
        return this.start != null ? this.start.equals(that.start) : that.start == null;
    }

    /**
     * Lists hasMoreResults, count, items, countTotal, limit and start, with label text from the
     * alternating decode calls, and appends the superclass text last.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(BuildConfig.decode(""));
        sb.append(hasMoreResults);
        sb.append(AltazoException.decode(""));
        sb.append(count);
        sb.append(BuildConfig.decode(""));
        sb.append(items);
        sb.append(AltazoException.decode(""));
        sb.append(countTotal);
        sb.append(BuildConfig.decode(""));
        sb.append(limit);
        sb.append(AltazoException.decode(""));
        sb.append(start);
        sb.append(BuildConfig.decode(""));
        sb.append(super.toString());

        return sb.toString();
    }

    @Override public int hashCode() {
        // Folds each field into the superclass hash with multiplier 31, a null adding 0; with a
        // superclass hash of 1 and hasMoreResults TRUE (hash 1231), result is 31 + 1231 = 1262
        // after the first field. Uses the same fields as equals so equal objects hash alike.
        int result = super.hashCode();
        result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
        result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
        result = 31 * result + (this.start != null ? this.start.hashCode() : 0);

        return result;
    }

    /**
     * @SqDoc
     * @sq-display_name get_count
     * @sq-name get_count
     */
    public Integer getCount() {
        // Passes the raw count and 0 to the inherited internalGetInteger.
        return internalGetInteger(this.count, 0);
    }

    /**
     * @SqDoc
     * @sq-name set_count
     */
    public void setCount(Integer count) {
        // Boxed parameter, so unlike the location list response this setter can store a null
        // count.
        this.count = count;
    }

    /**
     * @SqDoc
     * @sq-display_name get_count_total
     * @sq-name get_count_total
     * @sq-since 3.03
     */
    public Long getCountTotal() {
        // Passes 0L alongside the field, unlike getLimit and getStart, which pass the field alone.
        return internalGetLong(this.countTotal, 0L);
    }

    /**
     * @SqDoc
     * @sq-name set_count_total
     * @sq-since 3.03
     */
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * @SqDoc
     * @sq-display_name get_items
     * @sq-name get_items
     */
    public List<UserPermissionsResponse> getItems() {
        return internalGetList(this.items);
    }

    /**
     * @SqDoc
     * @sq-name set_items
     */
    public void setItems(List<UserPermissionsResponse> items) {
        this.items = items;
    }

    /**
     * @SqDoc
     * @sq-display_name get_limit
     * @sq-name get_limit
     * @sq-since 3.03
     */
    public Long getLimit() {
        // Only the raw field is passed, with no explicit default argument.
        return internalGetLong(this.limit);
    }

    /**
     * @SqDoc
     * @sq-name set_limit
     * @sq-since 3.03
     */
    public void setLimit(Long limit) {
        this.limit = limit;
    }

    /**
     * @SqDoc
     * @sq-display_name get_start
     * @sq-name get_start
     * @sq-since 3.03
     */
    public Long getStart() {
        // Only the raw field is passed, with no explicit default argument, as in getLimit.
        return internalGetLong(this.start);
    }

    /**
     * @SqDoc
     * @sq-name set_start
     * @sq-since 3.03
     */
    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * @SqDoc
     * @sq-display_name has_more_results
     * @sq-name has_more_results
     */
    public Boolean hasMoreResults() {
        // Returns what internalGetBoolean yields for the raw flag, which may be null when never
        // set or deserialized as null.
        return internalGetBoolean(this.hasMoreResults);
    }

    /**
     * @SqDoc
     * @sq-name set_has_more_results
     */
    public void setHasMoreResults(Boolean hasMoreResults) {
        // Accepts null, leaving the flag unset for equals, hashCode and parceling.
        this.hasMoreResults = hasMoreResults;
    }
}
