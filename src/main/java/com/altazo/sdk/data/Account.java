/*
 * Holds an account's username, first and last name and picture on top of the fields of
 * AltazoBaseEntity. It moves them through copying, equality, hashing, string output and Android
 * Parcel transfer. Each of those paths handles the four fields together with the superclass state,
 * so a new field has to be added to each one. getFullName builds a display name from the names and
 * falls back to the username.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.helpers.StringHelper;

public class Account extends AltazoBaseEntity {

    private static final long     serialVersionUID = 184471386127719466L;

    protected String              username;
    protected String              firstName;
    protected String              lastName;
    protected String              picture;

    public Account() {

    }

    /**
     * Copies the superclass state first, then the four string references.
     */
    public Account(Account profile) {
        super(profile);
        username = profile.username;
        firstName = profile.firstName;
        lastName = profile.lastName;
        picture = profile.picture;
    }

    /**
     * Only the username goes through internalGetString; the other getters return the stored field
     * as is.
     */
    public String getUsername() {
        return internalGetString(username);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Example: first "A" and last "B" give "A", the decoded separator, then "B". With only a last
     * name no separator is added, and with both names empty or null the username alone is used.
     */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(this.firstName)) {
            sb.append(firstName);
        }

        if (!TextUtils.isEmpty(this.lastName)) {
            if (sb.length() > 0) {
                sb.append(AltazoBaseObject.decode(""));
            }
            sb.append(lastName);
        }

        if (sb.length() == 0) {
            sb.append(username);
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Account))
            return false;
        // Equality needs the superclass to agree first. After that each of the four fields must
        // match, and two nulls count as equal.
        if (!super.equals(o))
            return false;

        Account account = (Account) o;

        if (username != null ? !username.equals(account.username) : account.username != null)
            return false;
        if (firstName != null ? !firstName.equals(account.firstName) : account.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(account.lastName) : account.lastName != null)
            return false;
        return picture != null ? picture.equals(account.picture) : account.picture == null;

    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with the same four fields that equals compares, so equal
        // accounts get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (picture != null ? picture.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringHelper.decode("")).append(id).append(AltazoBaseObject.decode("")).append(username).append('\'')
                .append(StringHelper.decode("")).append(firstName).append('\'').append(AltazoBaseObject.decode("")).append(lastName).append('\'')
                .append(StringHelper.decode("")).append(picture).append('\'').append('}');
        return sb.toString();
    }


    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and the four fields follow in a fixed order, which the
        // Parcel constructor must read in exactly.
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.picture);
    }

    protected Account(Parcel in) {
        super(in);
        this.username = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.picture = in.readString();
    }

}
