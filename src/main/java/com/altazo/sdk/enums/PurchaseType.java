/*
 * Lists the purchase channels as constants plus a NULL placeholder, with conversions to strings,
 * lists and Android parcels. NULL sits at ordinal 5, and two constants are declared after it.
 * Since a parcel stores only the ordinal, this exact order has to match wherever parcels are read.
 * The list helpers return the seven non-NULL values, and the string helpers parse back only exact,
 * case-sensitive names.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PurchaseType implements IAltazoEnum, Parcelable {
    AMAZON, FREE, GOOGLE, IOS, MAC, NULL, ALTAZO, WP8;
    public static Creator<PurchaseType> CREATOR = new Creator<PurchaseType>() {
        @Override
        public PurchaseType createFromParcel(Parcel source) {
            // Ordinal 5 decodes to NULL, and ordinals 6 and 7 decode to the two constants declared
            // after it.
            return PurchaseType.values()[source.readInt()];
        }

        @Override
        public PurchaseType[] newArray(int size) {
            return new PurchaseType[size];
        }
    };

    @Override
    public PurchaseType getDefaultValue() {
        return NULL;
    }

    @Override
    public PurchaseType getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < PurchaseType.values().length; i++) {
            // Skipping ordinal 5 leaves seven names, in declaration order.
            if (PurchaseType.values()[i].ordinal() == PurchaseType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PurchaseType.values()[i].toString());
        }
        return enumValues;
    }

    public static List<PurchaseType> getAllValues() {
        List<PurchaseType> enumValues = new ArrayList<PurchaseType>();
        for (int i = 0; i < PurchaseType.values().length; i++) {
            if (PurchaseType.values()[i].ordinal() == PurchaseType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PurchaseType.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<PurchaseType> enumValues, String separator) {
        // Null or empty input returns null, and the trim below is only reached with at least one
        // name appended.
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (PurchaseType enumValue : enumValues) {
            builder.append(enumValue.toString()).append(separator);
        }
        // Removes the trailing separator: [FREE, GOOGLE] with "," gives "FREE,GOOGLE".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<PurchaseType> separateValuesToList(String values, String separator) {
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<PurchaseType> enumValues = new ArrayList<PurchaseType>();
        // "FREE,GOOGLE,STEAM" split on "," gives [FREE, GOOGLE]; STEAM matches no constant and is
        // skipped.
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(PurchaseType.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        // Returns null when nothing parsed, so an all-unknown string and an empty string look the
        // same to the caller.
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(PurchaseType enumValue) {
        return enumValue != null ? enumValue.toString() : null;
    }

    public static PurchaseType valueOfOrNull(String enumValue) {
        try {
            // Returns null where valueOf would throw, that is, for null or unknown names.
            return PurchaseType.valueOf(enumValue);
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
        // Pairs with CREATOR, which reads this int back as an index into values().
        dest.writeInt(ordinal());
    }
}
