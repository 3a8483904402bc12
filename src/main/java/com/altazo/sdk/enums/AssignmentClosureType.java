/*
 * Provides a closed set of constants plus a NULL sentinel, and helpers that convert among
 * constants, their names, separator-joined strings and Parcel integers. NULL is left out of the
 * full lists, and unreadable input yields null from the parsing helpers rather than an exception.
 * A Parcel carries only the ordinal, which createFromParcel maps back through values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AssignmentClosureType implements IAltazoEnum, Parcelable {
    
    PHONE,
    SITE_VISIT,
    PHONE_SITE,
    WEB,
    NULL;

    @Override
    public AssignmentClosureType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentClosureType getNullValue() {
        return NULL;
    }

    /**
     * Gives PHONE, SITE_VISIT, PHONE_SITE and WEB in that order, each call building a new list.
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

    public static List<AssignmentClosureType> getAllValues() {
        List<AssignmentClosureType> allEnums = new ArrayList<AssignmentClosureType>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * Null or empty input gives null; duplicates and order pass through unchanged.
     */
    public static String separateValues(List<AssignmentClosureType> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        Iterator<AssignmentClosureType> iterator = list.iterator();
        while (iterator.hasNext()) {
            AssignmentClosureType assetsubTypeMap = iterator.next();
            separateStringValues.append(assetsubTypeMap.toString()).append(separator);
        }

        // The whole trailing separator is removed. [PHONE, WEB] with "," gives "PHONE,WEB".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssignmentClosureType> separateValuesToList(String list,
                                                                        String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssignmentClosureType> assetArrayList = new ArrayList<AssignmentClosureType>();
        // Because the separator can also occur inside names, joining [PHONE_SITE] with "_" gives
        // "PHONE_SITE", which splits into PHONE and SITE; only PHONE parses, so the result is
        // [PHONE].
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                AssignmentClosureType assetsubTypeMap = AssignmentClosureType.valueOf(value);
                assetArrayList.add(assetsubTypeMap);
            } catch (Exception e) {
            }
        }

        // An input with no known names returns null, not an empty list, the same null as for empty
        // input.
        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssignmentClosureType value) {
        if (value != null)
            return value.toString();
        return null;
    }

    /**
     * Null or unknown names are caught and mapped to null; "NULL" returns the sentinel constant.
     */
    public static AssignmentClosureType valueOfOrNull(String source) {
        try {
            AssignmentClosureType value = AssignmentClosureType.valueOf(source);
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
        // Writes the ordinal alone, so constant order is part of the parceled format.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<AssignmentClosureType> CREATOR = new Parcelable.Creator<AssignmentClosureType>() {
        @Override
        public AssignmentClosureType createFromParcel(Parcel source) {
            // Valid ordinals are 0 to 4; anything else throws ArrayIndexOutOfBoundsException.
            return AssignmentClosureType.values()[source.readInt()];
        }

        @Override
        public AssignmentClosureType[] newArray(int size) {
            return new AssignmentClosureType[size];
        }
    };
}
