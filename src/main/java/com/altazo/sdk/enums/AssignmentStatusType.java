/*
 * Defines six constants and a NULL sentinel, with helpers that turn them into names,
 * separator-joined strings and Parcel integers and back again. NULL is omitted from the full
 * lists, and the parsing helpers return null instead of throwing for null, empty or unknown input.
 * A Parcel holds only the ordinal, so sender and receiver must share the declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AssignmentStatusType implements IAltazoEnum, Parcelable {
    
    ARCHIVED,
    SUBSCRIBED,
    UNSUBSCRIBED,
    CONTACTED,
    DECLINED,
    NOT_CONTACTED,
    NULL;

    /**
     * Gives the NULL sentinel, as getNullValue does.
     */
    @Override
    public AssignmentStatusType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentStatusType getNullValue() {
        return NULL;
    }

    /**
     * Returns a new list of six names from ARCHIVED to NOT_CONTACTED; NULL, declared last, is
     * skipped.
     */
    public static List<String> getAllStringValues() {
        List<String> allEnums = new ArrayList<String>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i].toString());
        }
        return allEnums;
    }

    public static List<AssignmentStatusType> getAllValues() {
        List<AssignmentStatusType> allEnums = new ArrayList<AssignmentStatusType>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * Null or empty input returns null; list order and duplicates carry into the joined text.
     */
    public static String separateValues(List<AssignmentStatusType> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        Iterator<AssignmentStatusType> iterator = list.iterator();
        while (iterator.hasNext()) {
            AssignmentStatusType assetsubTypeMap = iterator.next();
            separateStringValues.append(assetsubTypeMap.toString()).append(separator);
        }

        // The whole trailing separator is removed. For example, [CONTACTED, DECLINED] with ","
        // gives "CONTACTED,DECLINED".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssignmentStatusType> separateValuesToList(String list,
                                                                       String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssignmentStatusType> assetArrayList = new ArrayList<AssignmentStatusType>();
        // The separator is a regular expression and can occur inside names: "NOT_CONTACTED" split
        // on "_" gives NOT and CONTACTED, so the list comes back as [CONTACTED].
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                // Only exact, case-sensitive names parse; "contacted" or " DECLINED" is skipped by
                // the empty catch.
                AssignmentStatusType assetsubTypeMap = AssignmentStatusType.valueOf(value);
                assetArrayList.add(assetsubTypeMap);
            } catch (Exception e) {
            }
        }

        // If nothing parsed, null is returned rather than an empty list.
        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssignmentStatusType value) {
        if (value != null)
            return value.toString();
        return null;
    }

    /**
     * Null or unknown names make valueOf throw; the catch turns that into null.
     */
    public static AssignmentStatusType valueOfOrNull(String source) {
        try {
            AssignmentStatusType value = AssignmentStatusType.valueOf(source);
            return value;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<AssignmentStatusType> CREATOR
            = new Parcelable.Creator<AssignmentStatusType>() {
        @Override
        public AssignmentStatusType createFromParcel(Parcel source) {
            // Valid stored ordinals are 0 to 6; others throw ArrayIndexOutOfBoundsException.
            return AssignmentStatusType.values()[source.readInt()];
        }

        @Override
        public AssignmentStatusType[] newArray(int size) {
            return new AssignmentStatusType[size];
        }
    };
}
