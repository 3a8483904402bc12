/*
 * Converts the ALL, GLOBAL and MINE choices between enum constants, names, delimited strings and
 * Android parcels, with NULL as a sentinel that is also the default. The listing helpers exclude
 * NULL, single-name lookup yields a Java null on failure, and list parsing drops unknown tokens.
 * The parcel holds only the ordinal, so both ends rely on this declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum CategoryResponseGroup implements IAltazoEnum, Parcelable {
    ALL,
    GLOBAL,
    MINE,
    NULL;

    public static String toStringOrNull(CategoryResponseGroup item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static CategoryResponseGroup valueOfOrNull(String item) {
        // null, "" or "mine" all give null, since valueOf matches names exactly and its exception
        // is caught.
        try { return CategoryResponseGroup.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public CategoryResponseGroup getDefaultValue() {
        // No separate default exists here; it is NULL, like the null value.
        return CategoryResponseGroup.NULL;
    }

    @Override
    public CategoryResponseGroup getNullValue() {
        return CategoryResponseGroup.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< CategoryResponseGroup.values().length; i++) {
            // Returns ALL, GLOBAL and MINE; NULL is last and dropped.
            if (CategoryResponseGroup.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(CategoryResponseGroup.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<CategoryResponseGroup>
     */
    public static List<CategoryResponseGroup> getAllValues() {
        ArrayList<CategoryResponseGroup> returnList = new ArrayList<>();
        for(int i = 0; i< CategoryResponseGroup.values().length; i++) {
            if (CategoryResponseGroup.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(CategoryResponseGroup.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<CategoryResponseGroup> list, String delimiter) {
        // A null or empty list returns null.
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (CategoryResponseGroup stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Removes the delimiter appended last. With "," the list [ALL, MINE] gives "ALL,MINE".
        sb.setLength(sb.length()-delimiter.length());
        return sb.toString();
    }

    public static ArrayList<CategoryResponseGroup> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<CategoryResponseGroup> returnList = new ArrayList<>();
        // The delimiter works as a regular expression, and blank tokens from doubled delimiters
        // fail valueOf and are skipped, so "ALL,,MINE" split on "," gives [ALL, MINE].
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(CategoryResponseGroup.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // If no token matched, null is returned rather than an empty list.
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<CategoryResponseGroup> CREATOR = new Creator<CategoryResponseGroup>() {
        /* Recreate object from parcel */
        @Override
        public CategoryResponseGroup createFromParcel(Parcel in) {
            // 2 decodes to MINE; ints outside 0 to 3 throw ArrayIndexOutOfBoundsException.
            return CategoryResponseGroup.values()[in.readInt()];
        }

        @Override
        public CategoryResponseGroup[] newArray(int size) {
            return new CategoryResponseGroup[size];
        }
    }; //  Parcelable Creator

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // createFromParcel uses the written ordinal as an index into values(), so reordering
        // constants changes how a parcel decodes.
        out.writeInt(this.ordinal());
    }

    // Parcelable implementation<<<<<
}
