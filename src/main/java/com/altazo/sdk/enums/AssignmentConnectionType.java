/*
 * Defines four constants, one of them the NULL sentinel, with helpers that convert them to names,
 * to separator-joined strings and back, and to a single Parcel integer. The full-list helpers omit
 * NULL, while the parsing helpers return null for null, empty or unknown input instead of
 * throwing. What writeToParcel stores, createFromParcel reads back by position in values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AssignmentConnectionType implements IAltazoEnum, Parcelable {
    
    INITIAL,
    FOLLOW_UP,
    DECLINED,
    NULL;

    /**
     * Returns NULL, the same as getNullValue.
     */
    @Override
    public AssignmentConnectionType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentConnectionType getNullValue() {
        return NULL;
    }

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

    /**
     * Builds a new list holding INITIAL, FOLLOW_UP and DECLINED; NULL, the last constant, is
     * skipped.
     */
    public static List<AssignmentConnectionType> getAllValues() {
        List<AssignmentConnectionType> allEnums = new ArrayList<AssignmentConnectionType>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * Null or empty lists give null; the joined text keeps list order and duplicates.
     */
    public static String separateValues(List<AssignmentConnectionType> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        Iterator<AssignmentConnectionType> iterator = list.iterator();
        while (iterator.hasNext()) {
            AssignmentConnectionType assetsubTypeMap = iterator.next();
            separateStringValues.append(assetsubTypeMap.toString()).append(separator);
        }

        // The whole trailing separator is removed. For example, [INITIAL, DECLINED] with "," gives
        // "INITIAL,DECLINED".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssignmentConnectionType> separateValuesToList(String list,
                                                                           String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssignmentConnectionType> assetArrayList =
                new ArrayList<AssignmentConnectionType>();
        // The separator is a regular expression, and it can split a name: "FOLLOW_UP" with "_"
        // gives FOLLOW and UP, neither of which is a constant, so the result is null.
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                // Matching is exact and case-sensitive; a piece like " DECLINED" with a leading
                // space fails and is skipped.
                AssignmentConnectionType assetsubTypeMap =
                        AssignmentConnectionType.valueOf(value);
                assetArrayList.add(assetsubTypeMap);
            } catch (Exception e) {
            }
        }

        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssignmentConnectionType value) {
        if (value != null)
            return value.toString();
        return null;
    }

    /**
     * valueOf throws on null or unknown names; catching that lets the method return null instead.
     */
    public static AssignmentConnectionType valueOfOrNull(String source) {
        try {
            AssignmentConnectionType value =
                    AssignmentConnectionType.valueOf(source);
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
        // The ordinal is the whole parceled form, so reordering constants changes how stored
        // integers decode.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<AssignmentConnectionType> CREATOR
            = new Parcelable.Creator<AssignmentConnectionType>() {
        @Override
        public AssignmentConnectionType createFromParcel(Parcel source) {
            // Reads an ordinal from 0 to 3; any other integer throws
            // ArrayIndexOutOfBoundsException.
            return AssignmentConnectionType.values()[source.readInt()];
        }

        @Override
        public AssignmentConnectionType[] newArray(int size) {
            return new AssignmentConnectionType[size];
        }
    };
}
