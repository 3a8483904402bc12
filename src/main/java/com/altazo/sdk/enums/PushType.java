/*
 * Lists the push transports, APNS and GCM, plus a NULL placeholder, with conversions to strings,
 * lists and Android parcels. A parcel carries the ordinal alone, so the three-constant order must
 * match on both ends. The string helpers join and split delimited lists, and they return null for
 * empty input or when nothing parses.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PushType implements IAltazoEnum, Parcelable {
    APNS, GCM, NULL;
    public static Creator<PushType> CREATOR = new Creator<PushType>() {
        @Override
        public PushType createFromParcel(Parcel source) {
            // Only 0, 1 and 2 are valid here, decoding to APNS, GCM and NULL.
            return PushType.values()[source.readInt()];
        }

        @Override
        public PushType[] newArray(int size) {
            return new PushType[size];
        }
    };

    @Override
    public PushType getDefaultValue() {
        return NULL;
    }

    @Override
    public PushType getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < PushType.values().length; i++) {
            // NULL is last, so the result is APNS then GCM.
            if (PushType.values()[i].ordinal() == PushType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PushType.values()[i].toString());
        }
        return enumValues;
    }

    public static List<PushType> getAllValues() {
        List<PushType> enumValues = new ArrayList<PushType>();
        for (int i = 0; i < PushType.values().length; i++) {
            if (PushType.values()[i].ordinal() == PushType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PushType.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<PushType> enumValues, String separator) {
        // Returns null for a null or empty list, never an empty string.
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (PushType enumValue : enumValues) {
            builder.append(enumValue.toString()).append(separator);
        }
        // Removes the trailing separator: [APNS, GCM] with "," gives "APNS,GCM".
        return builder.substring(0, builder.length() - separator.length());
    }

    public static ArrayList<PushType> separateValuesToList(String values, String separator) {
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<PushType> enumValues = new ArrayList<PushType>();
        // "GCM,,APNS" split on "," keeps an empty middle token, and valueOf rejects it, so the
        // result is [GCM, APNS].
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(PushType.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        // Null is returned instead of an empty list when no token matched.
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(PushType enumValue) {
        return enumValue != null ? enumValue.toString() : null;
    }

    public static PushType valueOfOrNull(String enumValue) {
        try {
            // Turns a null or unknown name into null instead of an exception.
            return PushType.valueOf(enumValue);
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
