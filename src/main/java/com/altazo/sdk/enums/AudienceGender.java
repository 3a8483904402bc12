/*
 * Converts the ANY, FEMALE and MALE choices between enum constants, names, delimited strings and
 * Android parcels. The default here is ANY, unlike the null value, so code asking for a default
 * gets a real choice while NULL marks absence. The list helpers leave NULL out, failed name
 * lookups yield a Java null, and parcels carry just the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AudienceGender implements IAltazoEnum, Parcelable {
    ANY,
    FEMALE,
    MALE,
    NULL;

    public static String toStringOrNull(AudienceGender item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static AudienceGender valueOfOrNull(String item) {
        // "FEMALE" gives FEMALE, while "female", "" and null all give null because valueOf throws
        // and the catch swallows it.
        try { return AudienceGender.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public AudienceGender getDefaultValue() {
        // ANY is the default, whereas getNullValue returns NULL, so the two differ for this type.
        return AudienceGender.ANY;
    }

    @Override
    public AudienceGender getNullValue() {
        return AudienceGender.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< AudienceGender.values().length; i++) {
            // Yields ANY, FEMALE and MALE in declaration order.
            if (AudienceGender.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(AudienceGender.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<AudienceGender>
     */
    public static List<AudienceGender> getAllValues() {
        ArrayList<AudienceGender> returnList = new ArrayList<>();
        for(int i = 0; i< AudienceGender.values().length; i++) {
            if (AudienceGender.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(AudienceGender.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<AudienceGender> list, String delimiter) {
        // A null or empty list gives null instead of "".
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (AudienceGender stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Removes the trailing delimiter. With "," the list [FEMALE, MALE] gives "FEMALE,MALE".
        sb.setLength(sb.length()-delimiter.length());
        return sb.toString();
    }

    public static ArrayList<AudienceGender> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<AudienceGender> returnList = new ArrayList<>();
        // The delimiter is passed to split as a regular expression, so one with metacharacters
        // such as "." must be escaped for the text to split where separateValues joined it.
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(AudienceGender.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // Returns null when no token parsed, for example "X,Y" split on ",".
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<AudienceGender> CREATOR = new Creator<AudienceGender>() {
        /* Recreate object from parcel */
        @Override
        public AudienceGender createFromParcel(Parcel in) {
            // 2 decodes to MALE, matching the ordinal written by writeToParcel.
            return AudienceGender.values()[in.readInt()];
        }

        @Override
        public AudienceGender[] newArray(int size) {
            return new AudienceGender[size];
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
