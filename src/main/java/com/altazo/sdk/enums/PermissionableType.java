/*
 * Names the kinds of object a permission can apply to, plus a NULL placeholder, and moves them
 * between strings, lists and Android parcels. The constants are listed alphabetically, which puts
 * NULL at ordinal 5 between GAMELEVEL and THEME_DESCRIPTOR. Parcel round trips depend on that
 * order, because only the ordinal is written. The list helpers skip NULL, and the string helpers
 * join with a separator chosen by the caller and parse the result back, quietly dropping any names
 * they do not recognise.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PermissionableType implements IAltazoEnum, Parcelable {
    ACCOUNT, ALBUM, ALBUM_CONTEST, COLLECTION, GAMELEVEL, NULL, THEME_DESCRIPTOR;
    /**
     * Android finds this field by name when unparcelling, and each entry is rebuilt from a single
     * int, the ordinal written in writeToParcel.
     */
    public static Creator<PermissionableType> CREATOR = new Creator<PermissionableType>() {
        @Override
        public PermissionableType createFromParcel(Parcel source) {
            return PermissionableType.values()[source.readInt()];
        }

        @Override
        public PermissionableType[] newArray(int size) {
            return new PermissionableType[size];
        }
    };

    @Override
    public PermissionableType getDefaultValue() {
        // The default value and the null value are both the NULL constant, so a caller cannot tell
        // the two apart.
        return NULL;
    }

    @Override
    public PermissionableType getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < PermissionableType.values().length; i++) {
            // NULL sits in the middle here, so the loop skips index 5 and keeps the other six
            // constants in declaration order, ACCOUNT through THEME_DESCRIPTOR.
            if (PermissionableType.values()[i].ordinal() == PermissionableType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PermissionableType.values()[i].toString());
        }
        return enumValues;
    }

    public static List<PermissionableType> getAllValues() {
        List<PermissionableType> enumValues = new ArrayList<PermissionableType>();
        for (int i = 0; i < PermissionableType.values().length; i++) {
            if (PermissionableType.values()[i].ordinal() == PermissionableType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PermissionableType.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<PermissionableType> enumValues, String separator) {
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (PermissionableType enumValue : enumValues) {
            builder.append(enumValue.toString()).append(separator);
        }
        // Removes the trailing separator: [ACCOUNT, ALBUM] with ";" gives "ACCOUNT;ALBUM".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<PermissionableType> separateValuesToList(String values, String separator) {
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<PermissionableType> enumValues = new ArrayList<PermissionableType>();
        // Text such as "ALBUM;FOO;NULL" split on ";" yields [ALBUM, NULL]. FOO is dropped by the
        // catch below, but NULL parses because it is a real constant, even though getAllValues
        // leaves it out.
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(PermissionableType.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(PermissionableType enumValue) {
        // A null argument gives null here, not the name of the NULL constant.
        return enumValue != null ? enumValue.toString() : null;
    }

    public static PermissionableType valueOfOrNull(String enumValue) {
        try {
            return PermissionableType.valueOf(enumValue);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
