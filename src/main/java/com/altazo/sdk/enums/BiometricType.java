/*
 * Converts the FINGERPRINT, IRIS and FACIAL modalities between enum constants, names, delimited
 * strings and Android parcels. FACIAL doubles as the default, while NULL is a sentinel for absence
 * that the listing helpers leave out. Name lookups return a Java null instead of throwing. The
 * parcel form is the ordinal, so constant order is part of that form.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum BiometricType implements IAltazoEnum, Parcelable {
    FINGERPRINT,
    IRIS,
    FACIAL,
    NULL;

    public static String toStringOrNull(BiometricType item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static BiometricType valueOfOrNull(String item) {
        // "IRIS" gives IRIS, while "Iris" or null gives null because the exception from valueOf is
        // caught.
        try { return BiometricType.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public BiometricType getDefaultValue() {
        // Callers asking for a default get FACIAL, not NULL.
        return BiometricType.FACIAL;
    }

    @Override
    public BiometricType getNullValue() {
        return BiometricType.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< BiometricType.values().length; i++) {
            // Returns FINGERPRINT, IRIS and FACIAL in that order.
            if (BiometricType.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(BiometricType.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<BiometricType>
     */
    public static List<BiometricType> getAllValues() {
        ArrayList<BiometricType> returnList = new ArrayList<>();
        for(int i = 0; i< BiometricType.values().length; i++) {
            if (BiometricType.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(BiometricType.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<BiometricType> list, String delimiter) {
        // A null or empty list yields null.
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (BiometricType stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Removes the trailing delimiter. With "," the list [IRIS, FACIAL] gives "IRIS,FACIAL".
        sb.setLength(sb.length() - delimiter.length());
        return sb.toString();
    }

    public static ArrayList<BiometricType> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<BiometricType> returnList = new ArrayList<>();
        // The delimiter is treated as a regular expression and unparseable tokens are skipped, so
        // "IRIS,VOICE" split on "," gives [IRIS].
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(BiometricType.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // When nothing parsed, the result is null rather than an empty list.
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<BiometricType> CREATOR = new Creator<BiometricType>() {
        /* Recreate object from parcel */
        @Override
        public BiometricType createFromParcel(Parcel in) {
            // 0 decodes to FINGERPRINT; any int outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return BiometricType.values()[in.readInt()];
        }

        @Override
        public BiometricType[] newArray(int size) {
            return new BiometricType[size];
        }
    }; //  Parcelable Creator

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // The ordinal is the whole parcel payload for this enum.
        out.writeInt(this.ordinal());
    }

    // Parcelable implementation<<<<<
}
