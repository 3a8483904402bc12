/*
 * Lists the kinds of promotion as constants plus a NULL placeholder, with helpers for strings,
 * lists and Android parcels. Unlike most of its neighbours, the order here is not alphabetical and
 * NULL is last, at ordinal 4. That order fixes both the parcel encoding and the order of the lists
 * that getAllValues and getAllStringValues return. Conversions from text accept only exact
 * constant names, and they give null when nothing usable is left.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PromoType implements IAltazoEnum, Parcelable {
    PERCENTAGE, CREDIT, GROUP, DAYS, NULL;
    public static Creator<PromoType> CREATOR = new Creator<PromoType>() {
        @Override
        public PromoType createFromParcel(Parcel source) {
            // Ordinals 0 to 3 decode to PERCENTAGE, CREDIT, GROUP and DAYS, and 4 decodes to NULL.
            return PromoType.values()[source.readInt()];
        }

        @Override
        public PromoType[] newArray(int size) {
            return new PromoType[size];
        }
    };

    @Override
    public PromoType getDefaultValue() {
        return NULL;
    }

    @Override
    public PromoType getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < PromoType.values().length; i++) {
            // NULL is last here, so the result is PERCENTAGE, CREDIT, GROUP, DAYS, in declared
            // order rather than alphabetical order.
            if (PromoType.values()[i].ordinal() == PromoType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PromoType.values()[i].toString());
        }
        return enumValues;
    }

    public static List<PromoType> getAllValues() {
        List<PromoType> enumValues = new ArrayList<PromoType>();
        for (int i = 0; i < PromoType.values().length; i++) {
            if (PromoType.values()[i].ordinal() == PromoType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PromoType.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<PromoType> enumValues, String separator) {
        // An empty list returns null, which keeps the trim below from running on an empty builder.
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (PromoType enumValue : enumValues) {
            builder.append(enumValue.toString()).append(separator);
        }
        // Removes the final separator: [GROUP, DAYS] with "," gives "GROUP,DAYS".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<PromoType> separateValuesToList(String values, String separator) {
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<PromoType> enumValues = new ArrayList<PromoType>();
        // "CREDIT,BOGUS,DAYS" split on "," gives [CREDIT, DAYS]; the middle token fails valueOf
        // and is skipped.
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(PromoType.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        // Returns null, not an empty list, when no token named a constant.
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(PromoType enumValue) {
        return enumValue != null ? enumValue.toString() : null;
    }

    public static PromoType valueOfOrNull(String enumValue) {
        try {
            // A null name makes valueOf throw NullPointerException, and the catch turns that into
            // null as well.
            return PromoType.valueOf(enumValue);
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
