/*
 * Holds one page of account results, made up of its AccountResponse items and the paging counters,
 * and carries it through Android parcels, Java serialization and inherited file helpers. The
 * parcel constructor reads fields in the order writeToParcel writes them, after the superclass's
 * own part. Getters route every field through inherited internalGet helpers instead of returning
 * the field directly. equals and hashCode cover all six fields on top of superclass state, so two
 * pages with the same counters and equal item lists compare equal.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountListResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Kept fixed so instances written with Java serialization stay readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 463586214143835059L;
    protected Integer count;
    protected Long countTotal;
    protected Boolean hasMoreResults;
    protected Integer limit;
    protected Integer start;
    /**
     * Starts as an empty list, but setItems, the copy constructor and the parcel constructor can
     * replace it, including with null.
     */
    protected List<AccountResponse> items = new ArrayList<>();
    /**
     * Android looks up this exact public static field to rebuild instances, and createFromParcel
     * defers to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AccountListResponse> CREATOR = new Parcelable.Creator<AccountListResponse>() {
        @Override
        public AccountListResponse createFromParcel(Parcel in) {
            return new AccountListResponse(in);
        }

        @Override
        public AccountListResponse[] newArray(int size) {
            return new AccountListResponse[size];
        }
    };

    /**
     * Delegates to the inherited generic helper with this class as the type argument, as getObject
     * and deleteObject below also do.
     */
    public static boolean saveObject(AccountListResponse obj, File fileDir, String fileName) {
        return saveObject(obj, fileDir, fileName, AccountListResponse.class);
    }

    public static AccountListResponse getObject(File fileDir, String fileName) {
        return getObject(fileDir, fileName, AccountListResponse.class);
    }

    public static boolean deleteObject(File fileDir, String fileName) {
        return deleteObject(fileDir, fileName, AccountListResponse.class);
    }

    public AccountListResponse() {
    }

    /**
     * Copies superclass state, then each field by reference, so the items list is shared and
     * adding to one object's list changes the other's.
     */
    public AccountListResponse(AccountListResponse originalObject) {
        super(originalObject);
        this.count = originalObject.count;
        this.countTotal = originalObject.countTotal;
        this.hasMoreResults = originalObject.hasMoreResults;
        this.items = originalObject.items;
        this.limit = originalObject.limit;
        this.start = originalObject.start;
    }

    /**
     * Reads in writeToParcel's order: superclass part, hasMoreResults, count, limit, start, items,
     * countTotal. Reordering only one side misaligns every value after it, and boxed nulls survive
     * because readValue and writeValue encode null.
     */
    protected AccountListResponse(Parcel in) {
        super(in);
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.start = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(AccountResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(this.hasMoreResults);
        out.writeValue(this.count);
        out.writeValue(this.limit);
        out.writeValue(this.start);
        // writeTypedList also accepts a null list, which createTypedArrayList then reads back as
        // null.
        out.writeTypedList(this.items);
        out.writeValue(this.countTotal);
    }

    @Override
    public String toString() {
        // Appends the fields in parcel order, each after a label string, then the superclass's
        // toString.
        StringBuilder builder = new StringBuilder().insert(0, AltazoException.B("")).append(this.hasMoreResults).append(PFLogListener.B("")).append(this.count).append(AltazoException.B("")).append(this.limit).append(PFLogListener.B("")).append(this.start).append(AltazoException.B("")).append(this.items).append(PFLogListener.B("")).append(this.countTotal).append(AltazoException.B(""));
        return builder.append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types, and super.equals must agree before any
        // field here is compared.
        if (!(o instanceof AccountListResponse) || !super.equals(o)) {
            return false;
        }
        AccountListResponse that = (AccountListResponse) o;
        // Each check counts two nulls as equal and a null against a non-null as different.
        if (this.count == null ? that.count != null : !this.count.equals(that.count)) {
            return false;
        }
        if (this.countTotal == null ? that.countTotal != null : !this.countTotal.equals(that.countTotal)) {
            return false;
        }
        if (this.hasMoreResults == null ? that.hasMoreResults != null : !this.hasMoreResults.equals(that.hasMoreResults)) {
            return false;
        }
        if (this.items == null ? that.items != null : !this.items.equals(that.items)) {
            return false;
        }
        if (this.limit == null ? that.limit != null : !this.limit.equals(that.limit)) {
            return false;
        }
        if (this.start == null ? that.start != null : !this.start.equals(that.start)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in parcel order as result * 31 + hash, with null counting as 0. For
        // example, a superclass hash of 1 with all six fields null gives 31^6 = 887503681.
        int result = super.hashCode();
        result = result * 31 + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
        result = result * 31 + (this.count != null ? this.count.hashCode() : 0);
        result = result * 31 + (this.limit != null ? this.limit.hashCode() : 0);
        result = result * 31 + (this.start != null ? this.start.hashCode() : 0);
        result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
        return result * 31 + (this.countTotal != null ? this.countTotal.hashCode() : 0);
    }

    public Integer getCount() {
        // Passes 0 as a second argument to the inherited helper, as getCountTotal does with 0L,
        // while getLimit and getStart pass no second argument.
        return internalGetInteger(this.count, 0);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountTotal() {
        return internalGetLong(this.countTotal, 0L);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<AccountResponse> getItems() {
        return internalGetList(this.items);
    }

    public void setItems(List<AccountResponse> items) {
        this.items = items;
    }

    public Integer getLimit() {
        return internalGetInteger(this.limit);
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getStart() {
        return internalGetInteger(this.start);
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(this.hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
