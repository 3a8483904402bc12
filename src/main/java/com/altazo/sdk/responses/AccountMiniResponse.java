/*
 * Holds the same five account fields as AccountLoginResponse but builds on AltazoSimpleResponse,
 * with matching parcel, serialization, file-helper, equality and getter code. writeToParcel and
 * the parcel constructor share one order: superclass part first, then accountId and the four
 * strings. Unlike AccountLoginResponse, it has no conversion to a ProfileResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.File;
import java.io.Serializable;

public class AccountMiniResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    /**
     * Kept fixed so Java-serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 402162053447806753L;
    protected Long accountId;
    protected String accountType;
    protected String display;
    protected String locationDisplay;
    protected String username;
    /**
     * Android requires this exact public static field, and createFromParcel uses the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AccountMiniResponse> CREATOR = new Parcelable.Creator<AccountMiniResponse>() {
        @Override
        public AccountMiniResponse createFromParcel(Parcel in) {
            return new AccountMiniResponse(in);
        }

        @Override
        public AccountMiniResponse[] newArray(int size) {
            return new AccountMiniResponse[size];
        }
    };

    /**
     * Delegates to the inherited generic helper with this class as the type argument, as the two
     * methods below also do.
     */
    public static boolean saveObject(AccountMiniResponse obj, File fileDir, String fileName) {
        return saveObject(obj, fileDir, fileName, AccountMiniResponse.class);
    }

    public static AccountMiniResponse getObject(File fileDir, String fileName) {
        return getObject(fileDir, fileName, AccountMiniResponse.class);
    }

    public static boolean deleteObject(File fileDir, String fileName) {
        return deleteObject(fileDir, fileName, AccountMiniResponse.class);
    }

    public AccountMiniResponse() {
    }

    /**
     * Copies superclass state and the five immutable Long and String values, so the copy and the
     * original share nothing mutable.
     */
    public AccountMiniResponse(AccountMiniResponse originalObject) {
        super(originalObject);
        this.accountId = originalObject.accountId;
        this.accountType = originalObject.accountType;
        this.display = originalObject.display;
        this.locationDisplay = originalObject.locationDisplay;
        this.username = originalObject.username;
    }

    /**
     * Must mirror writeToParcel exactly: superclass part, accountId through readValue so null
     * survives, then accountType, display, locationDisplay and username.
     */
    protected AccountMiniResponse(Parcel in) {
        super(in);
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.accountType = in.readString();
        this.display = in.readString();
        this.locationDisplay = in.readString();
        this.username = in.readString();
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
        out.writeValue(this.accountId);
        out.writeString(this.accountType);
        out.writeString(this.display);
        out.writeString(this.locationDisplay);
        out.writeString(this.username);
    }

    @Override
    public String toString() {
        // Quotes each String field but not accountId, separates fields with label strings, and
        // ends with the superclass's toString.
        StringBuilder builder = new StringBuilder().insert(0, AltazoEndpoints.B("")).append(this.accountId).append(ApiManager.B("")).append(this.accountType).append('\'').append(AltazoEndpoints.B("")).append(this.display).append('\'').append(ApiManager.B("")).append(this.locationDisplay).append('\'').append(AltazoEndpoints.B("")).append(this.username).append('\'').append(ApiManager.B(""));
        return builder.append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The type check is against this class, so an AccountLoginResponse holding identical
        // values never equals one of these.
        if (!(o instanceof AccountMiniResponse) || !super.equals(o)) {
            return false;
        }
        AccountMiniResponse that = (AccountMiniResponse) o;
        // Each check counts two nulls as equal and a null against a non-null as different.
        if (this.accountId == null ? that.accountId != null : !this.accountId.equals(that.accountId)) {
            return false;
        }
        if (this.accountType == null ? that.accountType != null : !this.accountType.equals(that.accountType)) {
            return false;
        }
        if (this.display == null ? that.display != null : !this.display.equals(that.display)) {
            return false;
        }
        if (this.locationDisplay == null ? that.locationDisplay != null : !this.locationDisplay.equals(that.locationDisplay)) {
            return false;
        }
        if (this.username == null ? that.username != null : !this.username.equals(that.username)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields as result * 31 + hash, with null counting as 0. A superclass hash of 1 with
        // all fields null gives 31^5 = 28629151.
        int result = super.hashCode();
        result = result * 31 + (this.accountId != null ? this.accountId.hashCode() : 0);
        result = result * 31 + (this.accountType != null ? this.accountType.hashCode() : 0);
        result = result * 31 + (this.display != null ? this.display.hashCode() : 0);
        result = result * 31 + (this.locationDisplay != null ? this.locationDisplay.hashCode() : 0);
        return result * 31 + (this.username != null ? this.username.hashCode() : 0);
    }

    /**
     * Each getter here passes only the field to its internalGet helper, with no second argument.
     */
    public Long getAccountId() {
        return internalGetLong(this.accountId);
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return internalGetString(this.accountType);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getDisplay() {
        return internalGetString(this.display);
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getLocationDisplay() {
        return internalGetString(this.locationDisplay);
    }

    public void setLocationDisplay(String locationDisplay) {
        this.locationDisplay = locationDisplay;
    }

    public String getUsername() {
        return internalGetString(this.username);
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
