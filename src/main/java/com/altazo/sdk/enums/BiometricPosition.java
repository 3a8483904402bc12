/*
 * Converts biometric positions (each finger of either hand, LEFT, RIGHT and UNKNOWN) between enum
 * constants, names, delimited strings and Android parcels. UNKNOWN is a real constant and serves
 * as the default, while NULL marks absence and is left out by the listing helpers. Failed name
 * lookups give a Java null, and a parcel stores just the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum BiometricPosition implements IAltazoEnum, Parcelable {
    UNKNOWN,
    LEFT_INDEX,
    LEFT_MIDDLE,
    LEFT_RING,
    LEFT_LITTLE,
    LEFT_THUMB,
    RIGHT_INDEX,
    RIGHT_MIDDLE,
    RIGHT_RING,
    RIGHT_LITTLE,
    RIGHT_THUMB,
    LEFT,
    RIGHT,
    NULL;

    public static String toStringOrNull(BiometricPosition item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static BiometricPosition valueOfOrNull(String item) {
        // Returns null for null or unmatched input; "LEFT_RING" gives LEFT_RING.
        try { return BiometricPosition.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public BiometricPosition getDefaultValue() {
        // The default is UNKNOWN and the null value is NULL, so these two accessors differ here.
        return BiometricPosition.UNKNOWN;
    }

    @Override
    public BiometricPosition getNullValue() {
        return BiometricPosition.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< BiometricPosition.values().length; i++) {
            // Gives 13 names, UNKNOWN through RIGHT, since only the last constant, NULL, is
            // excluded.
            if (BiometricPosition.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(BiometricPosition.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<BiometricPosition>
     */
    public static List<BiometricPosition> getAllValues() {
        ArrayList<BiometricPosition> returnList = new ArrayList<>();
        for(int i = 0; i< BiometricPosition.values().length; i++) {
            // UNKNOWN stays in this list; only NULL is filtered out.
            if (BiometricPosition.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(BiometricPosition.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<BiometricPosition> list, String delimiter) {
        // Returns null for a null or empty list.
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (BiometricPosition stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Deletes the trailing delimiter. With "," the list [LEFT_THUMB, RIGHT_THUMB] gives
        // "LEFT_THUMB,RIGHT_THUMB".
        sb.setLength(sb.length() - delimiter.length());
        return sb.toString();
    }

    public static ArrayList<BiometricPosition> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<BiometricPosition> returnList = new ArrayList<>();
        // The delimiter is applied as a regular expression, and each token must equal a constant
        // name exactly.
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(BiometricPosition.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // Input with no recognizable token, such as "THUMB" split on ",", yields null.
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<BiometricPosition> CREATOR = new Creator<BiometricPosition>() {
        /* Recreate object from parcel */
        @Override
        public BiometricPosition createFromParcel(Parcel in) {
            // Ordinal 5 decodes to LEFT_THUMB; because the ordinal is all that is written,
            // reordering constants changes what each int decodes to.
            return BiometricPosition.values()[in.readInt()];
        }

        @Override
        public BiometricPosition[] newArray(int size) {
            return new BiometricPosition[size];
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
