/*
 * Holds an account's id, type, display, location display and username, and carries them through
 * Android parcels, Java serialization and file helpers inherited from AltazoResponse. The parcel
 * constructor reads the five fields in the order writeToParcel writes them, after the superclass
 * part. Getters pass each field through inherited internalGet helpers. convertToProfileResponse
 * uses those getters to build a ProfileResponse carrying the same five values. equals and hashCode
 * cover all five fields plus superclass state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.api.AltazoApiCall;

import java.io.File;
import java.io.Serializable;

public class AccountLoginResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Kept fixed so instances written with Java serialization stay readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1597606549760092737L;
    protected Long accountId;
    protected String accountType;
    protected String display;
    protected String locationDisplay;
    protected String username;
    /**
     * Android looks up this exact public static field to rebuild instances, and createFromParcel
     * defers to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AccountLoginResponse> CREATOR = new Parcelable.Creator<AccountLoginResponse>() {
        @Override
        public AccountLoginResponse createFromParcel(Parcel in) {
            return new AccountLoginResponse(in);
        }

        @Override
        public AccountLoginResponse[] newArray(int size) {
            return new AccountLoginResponse[size];
        }
    };

    /**
     * Delegates to the inherited generic helper with this class as the type argument, as getObject
     * and deleteObject also do.
     */
    public static boolean saveObject(AccountLoginResponse obj, File fileDir, String fileName) {
        return saveObject(obj, fileDir, fileName, AccountLoginResponse.class);
    }

    public static AccountLoginResponse getObject(File fileDir, String fileName) {
        return getObject(fileDir, fileName, AccountLoginResponse.class);
    }

    public static boolean deleteObject(File fileDir, String fileName) {
        return deleteObject(fileDir, fileName, AccountLoginResponse.class);
    }

    public AccountLoginResponse() {
    }

    /**
     * Copies superclass state, then each field. All five are immutable Long or String values, so
     * the copy shares nothing mutable with the original.
     */
    public AccountLoginResponse(AccountLoginResponse originalObject) {
        super(originalObject);
        this.accountId = originalObject.accountId;
        this.accountType = originalObject.accountType;
        this.display = originalObject.display;
        this.locationDisplay = originalObject.locationDisplay;
        this.username = originalObject.username;
    }

    /**
     * Must mirror writeToParcel: superclass part first, then accountId through readValue so a null
     * id survives, then the four strings, which readString returns as null when null was written.
     */
    protected AccountLoginResponse(Parcel in) {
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
        // Wraps each String field in single quotes but leaves accountId unquoted, puts label
        // strings between fields, and appends the superclass's toString last.
        StringBuilder builder = new StringBuilder().insert(0, PFLog.B("")).append(this.accountId).append(AltazoApiCall.B("")).append(this.accountType).append('\'').append(PFLog.B("")).append(this.display).append('\'').append(AltazoApiCall.B("")).append(this.locationDisplay).append('\'').append(PFLog.B("")).append(this.username).append('\'').append(AltazoApiCall.B(""));
        return builder.append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types, and super.equals must agree before any
        // field here is compared.
        if (!(o instanceof AccountLoginResponse) || !super.equals(o)) {
            return false;
        }
        AccountLoginResponse that = (AccountLoginResponse) o;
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
        // Folds each field as result * 31 + hash, with null counting as 0. A superclass hash of 1
        // with all fields null gives 31^5 = 28629151, and larger values wrap on int overflow.
        int result = super.hashCode();
        result = result * 31 + (this.accountId != null ? this.accountId.hashCode() : 0);
        result = result * 31 + (this.accountType != null ? this.accountType.hashCode() : 0);
        result = result * 31 + (this.display != null ? this.display.hashCode() : 0);
        result = result * 31 + (this.locationDisplay != null ? this.locationDisplay.hashCode() : 0);
        return result * 31 + (this.username != null ? this.username.hashCode() : 0);
    }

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

    /**
     * Reads through the getters, so the ProfileInfoResponse receives whatever the internalGet
     * helpers return rather than the raw fields.
     */
    public ProfileResponse convertToProfileResponse() {
        ProfileResponse profileResponse = new ProfileResponse();
        ProfileInfoResponse profileInfoResponse = new ProfileInfoResponse();
        profileInfoResponse.setAccountId(getAccountId());
        profileInfoResponse.setAccountType(getAccountType());
        profileInfoResponse.setUsername(getUsername());
        profileInfoResponse.setDisplay(getDisplay());
        profileInfoResponse.setLocationDisplay(getLocationDisplay());
        profileResponse.setProfileInfo(profileInfoResponse);
        // Marks the wrapper valid unconditionally, even when every copied field is null.
        profileResponse.setValid(true);
        return profileResponse;
    }
}
