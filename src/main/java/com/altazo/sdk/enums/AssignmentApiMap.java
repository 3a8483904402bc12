/*
 * Lists a fixed set of constants ending in a NULL sentinel, with helpers that convert them to and
 * from names, separator-joined strings and Parcel integers. Enumeration helpers omit NULL, and the
 * parsing helpers answer unreadable input with null instead of an exception. separateValues and
 * separateValuesToList form a pair, and the ordinal written to a Parcel is read back by indexing
 * values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AssignmentApiMap implements IAltazoEnum, Parcelable {
    
    ID,
    CREATED,
    UPDATED,
    DELETED,
    SEARCH_TAGS,
    ACTIVE,
    ASSIGNEE_ID,
    CREATOR_ID,
    LOCATION_ID,
    LOCATION_NAME,
    CURRENT_STATUS,
    CURRENT_STATUS_TYPE,
    STATUSES,
    NULL;

    /**
     * Both the default and the null value are the NULL sentinel in this enum.
     */
    @Override
    public AssignmentApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentApiMap getNullValue() {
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
     * Returns a new mutable list of the thirteen constants before NULL; NULL is last, so the loop
     * skips only the final entry.
     */
    public static List<AssignmentApiMap> getAllValues() {
        List<AssignmentApiMap> allEnums = new ArrayList<AssignmentApiMap>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * Null or empty input gives null; the for-each keeps the caller's order and any duplicates.
     */
    public static String separateValues(List<AssignmentApiMap> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        for (AssignmentApiMap assignmentApiMap : list) {
            separateStringValues.append(assignmentApiMap.toString()).append(separator);
        }

        // Removes the whole trailing separator. For example, [ID, ACTIVE] with ";" gives
        // "ID;ACTIVE".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssignmentApiMap> separateValuesToList(String list, String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssignmentApiMap> assetArrayList = new ArrayList<AssignmentApiMap>();
        // split takes a regular expression; with "|" the text "ID|ACTIVE" splits into single
        // characters, none of which names a constant, so the result is null.
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                AssignmentApiMap assignmentApiMap = AssignmentApiMap.valueOf(value);
                assetArrayList.add(assignmentApiMap);
            } catch (Exception e) {
            }
        }

        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssignmentApiMap value) {
        if (value != null)
            return value.toString();
        return null;
    }

    /**
     * A null source or a name not spelled exactly as a constant makes valueOf throw; the exception
     * is swallowed and null returned.
     */
    public static AssignmentApiMap valueOfOrNull(String source) {
        try {
            AssignmentApiMap value = AssignmentApiMap.valueOf(source);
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

    public static Parcelable.Creator<AssignmentApiMap> CREATOR = new Parcelable.Creator<AssignmentApiMap>() {
        @Override
        public AssignmentApiMap createFromParcel(Parcel source) {
            // Expects an ordinal from 0 to 13 written by writeToParcel; other values throw
            // ArrayIndexOutOfBoundsException.
            return AssignmentApiMap.values()[source.readInt()];
        }

        @Override
        public AssignmentApiMap[] newArray(int size) {
            return new AssignmentApiMap[size];
        }
    };
}
