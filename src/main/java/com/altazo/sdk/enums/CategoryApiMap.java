/*
 * Converts the CategoryApiMap constants between enum values, names, delimited strings and Android
 * parcels. NULL sits between NAME and SEARCH_TAGS in the declaration, and the listing helpers skip
 * it by ordinal, not by position. Failed name lookups return a Java null. The parcel carries only
 * the ordinal, so inserting constants shifts what previously written ints decode to.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum CategoryApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    CREATED,
    DELETED,
    DISPLAY,
    ID,
    NAME,
    NULL,
    SEARCH_TAGS,
    UPDATED;

    public static String toStringOrNull(CategoryApiMap item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static CategoryApiMap valueOfOrNull(String item) {
        // Null or unknown names give null; "DISPLAY" gives DISPLAY.
        try { return CategoryApiMap.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public CategoryApiMap getDefaultValue() {
        // Both the default and the null value resolve to NULL.
        return CategoryApiMap.NULL;
    }

    @Override
    public CategoryApiMap getNullValue() {
        return CategoryApiMap.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< CategoryApiMap.values().length; i++) {
            // Nine constants give eight names, with NAME followed directly by SEARCH_TAGS.
            if (CategoryApiMap.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(CategoryApiMap.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<CategoryApiMap>
     */
    public static List<CategoryApiMap> getAllValues() {
        ArrayList<CategoryApiMap> returnList = new ArrayList<>();
        for(int i = 0; i< CategoryApiMap.values().length; i++) {
            if (CategoryApiMap.values()[i].ordinal() != NULL.ordinal()) {
                // Same filter as the string list, but it returns the constants themselves.
                returnList.add(CategoryApiMap.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<CategoryApiMap> list, String delimiter) {
        // Nothing to join gives null.
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (CategoryApiMap stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Strips the trailing delimiter. With "," the list [ID, NAME] gives "ID,NAME".
        sb.setLength(sb.length() - delimiter.length());
        return sb.toString();
    }

    public static ArrayList<CategoryApiMap> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<CategoryApiMap> returnList = new ArrayList<>();
        // Tokens are compared exactly, so "id" or " NAME" is dropped, while "ID,NAME" split on ","
        // gives [ID, NAME].
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(CategoryApiMap.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // A text with only invalid tokens gives null instead of an empty list.
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<CategoryApiMap> CREATOR = new Creator<CategoryApiMap>() {
        /* Recreate object from parcel */
        @Override
        public CategoryApiMap createFromParcel(Parcel in) {
            // Ordinal 7 decodes to SEARCH_TAGS; values outside 0 to 8 throw
            // ArrayIndexOutOfBoundsException.
            return CategoryApiMap.values()[in.readInt()];
        }

        @Override
        public CategoryApiMap[] newArray(int size) {
            return new CategoryApiMap[size];
        }
    }; //  Parcelable Creator

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Writes the ordinal that createFromParcel uses as an index into values().
        out.writeInt(this.ordinal());
    }

    // Parcelable implementation<<<<<
}
