/*
 * Holds a closed set of five status constants and converts them to and from names,
 * delimiter-joined strings and Android parcels. Lookups that fail produce a Java null. NULL is a
 * placeholder that the full listings leave out and that is both the default and the null value,
 * and a parcel stores only the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ApprovalStatus implements IAltazoEnum, Parcelable {
    APPROVED,
    FEATURED,
    /**
     * NULL has ordinal 2, so PENDING is written to a parcel as 3 and REJECTED as 4.
     */
    NULL,
    PENDING,
    REJECTED;

    public static String toStringOrNull(ApprovalStatus source) {
        return source != null ? source.toString() : null;
    }

    /**
     * "approved" or null makes valueOf throw, and the method returns null, while "NULL" gives the
     * NULL constant.
     */
    public static ApprovalStatus valueOfOrNull(String source) {
        try {
            return valueOf(source);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The result is [APPROVED, FEATURED, PENDING, REJECTED]; NULL is dropped by its ordinal.
     */
    public static List<ApprovalStatus> getAllValues() {
        List<ApprovalStatus> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i]);
        }
        return list;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i].toString());
        }
        return list;
    }

    public static String separateValues(List<ApprovalStatus> list, String delimiter) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // For [APPROVED, PENDING] with "," the loop builds "APPROVED,PENDING," and the trim leaves
        // "APPROVED,PENDING". A null or empty list gives null.
        StringBuilder stringList = new StringBuilder();
        for (ApprovalStatus current : list) {
            stringList.append(current.toString()).append(delimiter);
        }
        // remove the last delimiter
        stringList.setLength(stringList.length() - String.valueOf(delimiter).length());

        return stringList.toString();
    }

    public static ArrayList<ApprovalStatus> separateValuesToList(String stringList, String delimiter) {
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        ArrayList<ApprovalStatus> list = new ArrayList<>();
        // The delimiter is a regular expression. "APPROVED,UNKNOWN" split on "," gives [APPROVED],
        // and an input with no valid name returns null.
        String[] stringArray = stringList.split(delimiter);
        for (String current : stringArray) {
            try {
                list.add(valueOf(current));
            } catch (Exception ex) {
                // swallow
            }
        }
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ordinal());
    }

    @Override
    public ApprovalStatus getDefaultValue() {
        // The default is the NULL placeholder, not a real status.
        return NULL;
    }

    @Override
    public ApprovalStatus getNullValue() {
        return NULL;
    }

    public static Creator<ApprovalStatus> CREATOR = new Creator<ApprovalStatus>() {
        @Override
        public ApprovalStatus createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public ApprovalStatus[] newArray(int size) {
            return new ApprovalStatus[size];
        }
    };
}
