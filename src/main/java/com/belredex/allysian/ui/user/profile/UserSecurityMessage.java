/*
 * Carries a title and a message between Android components as a Parcelable. writeToParcel writes
 * the two strings, and the private Parcel constructor reads them back, both in title-then-message
 * order. CREATOR is the entry point Android uses to rebuild single instances and arrays.
 */
package com.belredex.allysian.ui.user.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSecurityMessage implements Parcelable {

    private String title;
    private String message;

    public UserSecurityMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so changing the field order in one requires
     * the same change in the other.
     */
    private UserSecurityMessage(Parcel source) {
        title = source.readString();
        message = source.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
    }

    public static final Creator<UserSecurityMessage> CREATOR = new Creator<UserSecurityMessage>() {
        @Override
        public UserSecurityMessage createFromParcel(Parcel source) {
            return new UserSecurityMessage(source);
        }

        @Override
        public UserSecurityMessage[] newArray(int size) {
            return new UserSecurityMessage[size];
        }
    };
}
