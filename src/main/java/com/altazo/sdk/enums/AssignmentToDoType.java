/*
 * Converts to-do kinds between enum constants, their names, delimited strings and Android parcels,
 * with NULL as a sentinel constant. The single-value helpers turn a null or unknown input into a
 * Java null instead of throwing, and the listing helpers skip NULL. Parceling carries only the
 * ordinal, so the writing and reading sides rely on the same declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AssignmentToDoType implements IAltazoEnum, Parcelable {
    SITE_VISIT,
    PHONE,
    RECONTACT,
    RENEWAL,
    CREDIT,
    NULL;

    public static String toStringOrNull(AssignmentToDoType item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static AssignmentToDoType valueOfOrNull(String item) {
        // valueOf throws on a null or unmatched name and the catch turns that into null, so
        // "PHONE" gives PHONE but "phone" gives null.
        try { return AssignmentToDoType.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public AssignmentToDoType getDefaultValue() {
        return AssignmentToDoType.NULL;
    }

    @Override
    public AssignmentToDoType getNullValue() {
        return AssignmentToDoType.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< AssignmentToDoType.values().length; i++) {
            // Declaration order is kept and NULL dropped, giving the five names SITE_VISIT through
            // CREDIT.
            if (AssignmentToDoType.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(AssignmentToDoType.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<AssignmentToDoType>
     */
    public static List<AssignmentToDoType> getAllValues() {
        ArrayList<AssignmentToDoType> returnList = new ArrayList<>();
        for(int i = 0; i< AssignmentToDoType.values().length; i++) {
            if (AssignmentToDoType.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(AssignmentToDoType.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<AssignmentToDoType> list, String delimiter) {
        // A null or empty list gives null, not an empty string.
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (AssignmentToDoType stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Removes the delimiter appended last. With "," the list [PHONE, CREDIT] becomes
        // "PHONE,CREDIT".
        sb.setLength(sb.length()-delimiter.length());
        return sb.toString();
    }

    public static ArrayList<AssignmentToDoType> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<AssignmentToDoType> returnList = new ArrayList<>();
        // split reads the delimiter as a regular expression and tokens are not trimmed, so "PHONE,
        // CREDIT" split on "," keeps only PHONE.
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(AssignmentToDoType.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // Empty input and input with no valid token both end as null.
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<AssignmentToDoType> CREATOR = new Creator<AssignmentToDoType>() {
        /* Recreate object from parcel */
        @Override
        public AssignmentToDoType createFromParcel(Parcel in) {
            // Decodes the ordinal from writeToParcel, so 1 becomes PHONE; an int outside 0 to 5
            // throws ArrayIndexOutOfBoundsException.
            return AssignmentToDoType.values()[in.readInt()];
        }

        @Override
        public AssignmentToDoType[] newArray(int size) {
            return new AssignmentToDoType[size];
        }
    }; //  Parcelable Creator

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeInt(this.ordinal());
    }

    // Parcelable implementation<<<<<
}
