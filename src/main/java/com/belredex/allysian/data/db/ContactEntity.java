/*
 * Holds one contact row of contact_table, keyed by userId, with name, number and image strings, a
 * numeric contact id and two independent block flags, exposed as public fields with accessors.
 */
package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;


/**
 * A chat contact of the chat service, keyed by user id.
 */
@Entity(tableName = "contact_table")
public class ContactEntity {

    @ColumnInfo(name = "first_name")
    public String firstName;

    @ColumnInfo(name = "middle_name")
    public String middleName;

    @ColumnInfo(name = "last_name")
    public String lastName;

    @ColumnInfo(name = "contact_number")
    public String contactNumber;

    /**
     * A long column kept apart from the userId key; nothing here links the two values.
     */
    @ColumnInfo(name = "contact_id")
    public long contactId;

    /**
     * Stored as its own column; nothing in this class builds it from the first, middle and last
     * names.
     */
    @ColumnInfo(name = "full_name")
    public String fullName;

    /**
     * The primary key starts as an empty string so a new object never holds null.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    public String userId = "";

    @ColumnInfo(name = "image_url")
    public String imageURL;

    /**
     * The boolean fields go into the columns isBlocked and isBlockedBy, whose names differ from
     * the field names, and Room stores each boolean as 0 or 1.
     */
    @ColumnInfo(name = "isBlocked")
    public boolean blocked;

    @ColumnInfo(name = "isBlockedBy")
    public boolean blockedBy;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * The two flags are kept separately with no link between them, so a contact may be marked both
     * ways at once.
     */
    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlockedBy() {
        return blockedBy;
    }

    public void setBlockedBy(boolean blockedBy) {
        this.blockedBy = blockedBy;
    }
}
