/*
 * Enumerates nineteen constants plus a NULL sentinel and converts them to and from names,
 * separator-joined strings and Parcel integers. Unlike getNullValue, getDefaultValue returns
 * CREATED, so the default is a real constant rather than the sentinel. The full-list helpers skip
 * NULL, the parsing helpers return null for input they cannot read, and a parceled value is just
 * the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AssignmentStatusApiMap implements IAltazoEnum, Parcelable {
    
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
    TODO,
    CONNECTION,
    METHOD,
    STATUS,
    CLOSURE,
    MESSAGE,
    FOLLOW_UP,
    NULL;

    /**
     * Returns CREATED, so getDefaultValue() != getNullValue() for this enum.
     */
    @Override
    public AssignmentStatusApiMap getDefaultValue() {
        return CREATED;
    }

    @Override
    public AssignmentStatusApiMap getNullValue() {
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
     * Gives a new list of the nineteen constants from ID to FOLLOW_UP; NULL is last and is the
     * only one skipped.
     */
    public static List<AssignmentStatusApiMap> getAllValues() {
        List<AssignmentStatusApiMap> allEnums = new ArrayList<AssignmentStatusApiMap>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * A null or empty list gives null; otherwise names are joined in list order, duplicates kept.
     */
    public static String separateValues(List<AssignmentStatusApiMap> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        Iterator<AssignmentStatusApiMap> iterator = list.iterator();
        while (iterator.hasNext()) {
            AssignmentStatusApiMap assetsubTypeMap = iterator.next();
            separateStringValues.append(assetsubTypeMap.toString()).append(separator);
        }

        // The trailing separator is deleted. For example, [CREATED, STATUS] with "," gives
        // "CREATED,STATUS".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssignmentStatusApiMap> separateValuesToList(String list,
                                                                         String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssignmentStatusApiMap> assetArrayList = new ArrayList<AssignmentStatusApiMap>();
        // split treats the separator as a regular expression; with "_" the name
        // "CURRENT_STATUS_TYPE" breaks into CURRENT, STATUS and TYPE, and only STATUS parses.
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                AssignmentStatusApiMap assetsubTypeMap = AssignmentStatusApiMap.valueOf(value);
                assetArrayList.add(assetsubTypeMap);
            } catch (Exception e) {
            }
        }

        // No recognised piece gives null, matching what separateValues returns for an empty list.
        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssignmentStatusApiMap value) {
        if (value != null)
            return value.toString();
        return null;
    }

    /**
     * Catches the exception valueOf throws for null or unknown names and returns null; "NULL"
     * gives the sentinel.
     */
    public static AssignmentStatusApiMap valueOfOrNull(String source) {
        try {
            AssignmentStatusApiMap value = AssignmentStatusApiMap.valueOf(source);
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
        // Writes the ordinal only, so the constant order is the parceled format.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<AssignmentStatusApiMap> CREATOR
            = new Parcelable.Creator<AssignmentStatusApiMap>() {
        @Override
        public AssignmentStatusApiMap createFromParcel(Parcel source) {
            // Accepts ordinals 0 to 19; any other integer throws ArrayIndexOutOfBoundsException.
            return AssignmentStatusApiMap.values()[source.readInt()];
        }

        @Override
        public AssignmentStatusApiMap[] newArray(int size) {
            return new AssignmentStatusApiMap[size];
        }
    };
}
