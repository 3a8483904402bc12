/*
 * Converts the AudienceApiMap constants between enum values, names, delimited strings and Android
 * parcels. NULL sits in the middle of the declaration and acts as a sentinel that the listing
 * helpers skip. Lookups by name return a Java null on failure rather than throwing. A parcel holds
 * only the ordinal, so the declaration order is part of the parcel form.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AudienceApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    CREATED,
    DELETED,
    DESCRIPTION,
    GENDER,
    ID,
    NAME,
    NULL,
    OWNER_DISPLAY,
    OWNER_ID,
    SEARCH_TAGS,
    SEND_SUGGESTION,
    UPDATED;

    public static String toStringOrNull(AudienceApiMap item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static AudienceApiMap valueOfOrNull(String item) {
        // Any exception from valueOf, including the one for a null argument, becomes a null
        // result; names match case-sensitively, so "id" gives null.
        try { return AudienceApiMap.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public AudienceApiMap getDefaultValue() {
        // Both accessors here return the NULL sentinel.
        return AudienceApiMap.NULL;
    }

    @Override
    public AudienceApiMap getNullValue() {
        return AudienceApiMap.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< AudienceApiMap.values().length; i++) {
            // NULL is skipped by ordinal, not by position, so the 13 constants yield 12 names,
            // with NAME followed directly by OWNER_DISPLAY.
            if (AudienceApiMap.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(AudienceApiMap.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<AudienceApiMap>
     */
    public static List<AudienceApiMap> getAllValues() {
        ArrayList<AudienceApiMap> returnList = new ArrayList<>();
        for(int i = 0; i< AudienceApiMap.values().length; i++) {
            if (AudienceApiMap.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(AudienceApiMap.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<AudienceApiMap> list, String delimiter) {
        // Callers get null, not "", when there is nothing to join.
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (AudienceApiMap stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Drops the trailing delimiter. With ";" the list [ID, NAME] gives "ID;NAME".
        sb.setLength(sb.length()-delimiter.length());
        return sb.toString();
    }

    public static ArrayList<AudienceApiMap> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<AudienceApiMap> returnList = new ArrayList<>();
        // Each token must match a constant name exactly, so "ID;NAME;FOO" split on ";" gives [ID,
        // NAME] because FOO is skipped.
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(AudienceApiMap.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // An input where every token fails to parse returns null, the same as empty input.
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<AudienceApiMap> CREATOR = new Creator<AudienceApiMap>() {
        /* Recreate object from parcel */
        @Override
        public AudienceApiMap createFromParcel(Parcel in) {
            // Index 6 decodes to NAME; inserting a constant before it would shift every later
            // ordinal and change what previously written ints decode to.
            return AudienceApiMap.values()[in.readInt()];
        }

        @Override
        public AudienceApiMap[] newArray(int size) {
            return new AudienceApiMap[size];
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
