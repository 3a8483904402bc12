/*
 * Lists eighteen item attribute names, ACTIVE through UPDATED, plus a NULL placeholder, and
 * converts them to and from strings, lists and Android parcels. The constants are alphabetical,
 * with NULL at ordinal 10, and that order is the parcel format, because only the ordinal is
 * written. getAllValues and getAllStringValues give every name except NULL. The separator helpers
 * turn a chosen subset into one delimited string and back, keeping the order of the list or of the
 * text.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PurchaseItemApiMap implements IAltazoEnum, Parcelable {
    ACTIVE, APPLICATION_ID, APPLICATION_NAME, ASSETABLE, CREATED, DELETED, DESCRIPTION, GIFTABLE, ID,
    NAME, NULL, PRICE, PURCHASE_CODE, PURCHASE_LIMIT, PURCHASE_TYPE, SEARCH_TAGS, SERIVCE_ACTION, TICKETS, UPDATED;
    public static Creator<PurchaseItemApiMap> CREATOR = new Creator<PurchaseItemApiMap>() {
        @Override
        public PurchaseItemApiMap createFromParcel(Parcel source) {
            // Reads the index written by writeToParcel, and an index from 0 to 18 maps to the
            // constant at that position in the declaration.
            return PurchaseItemApiMap.values()[source.readInt()];
        }

        @Override
        public PurchaseItemApiMap[] newArray(int size) {
            return new PurchaseItemApiMap[size];
        }
    };

    @Override
    public PurchaseItemApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public PurchaseItemApiMap getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < PurchaseItemApiMap.values().length; i++) {
            // NULL is ordinal 10 of 19 constants, so 18 names come back, in declared order.
            if (PurchaseItemApiMap.values()[i].ordinal() == PurchaseItemApiMap.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PurchaseItemApiMap.values()[i].toString());
        }
        return enumValues;
    }

    public static List<PurchaseItemApiMap> getAllValues() {
        List<PurchaseItemApiMap> enumValues = new ArrayList<PurchaseItemApiMap>();
        for (int i = 0; i < PurchaseItemApiMap.values().length; i++) {
            if (PurchaseItemApiMap.values()[i].ordinal() == PurchaseItemApiMap.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PurchaseItemApiMap.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<PurchaseItemApiMap> enumValues, String separator) {
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (PurchaseItemApiMap enumValue : enumValues) {
            // Appends the separator after every name, including the last one.
            builder.append(enumValue.toString()).append(separator);
        }
        // Drops the trailing separator: [ID, NAME] with "," gives "ID,NAME".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<PurchaseItemApiMap> separateValuesToList(String values, String separator) {
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<PurchaseItemApiMap> enumValues = new ArrayList<PurchaseItemApiMap>();
        // "ID,NAME,PRICE" split on "," parses to [ID, NAME, PRICE], while a token in lower case or
        // with surrounding spaces fails valueOf and is dropped.
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(PurchaseItemApiMap.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        // An input in which every token was rejected gives null instead of an empty list.
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(PurchaseItemApiMap enumValue) {
        return enumValue != null ? enumValue.toString() : null;
    }

    public static PurchaseItemApiMap valueOfOrNull(String enumValue) {
        try {
            // Both failure cases of valueOf, a null name and an unknown name, end as null.
            return PurchaseItemApiMap.valueOf(enumValue);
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
        // The ordinal is the whole encoding, so inserting a constant before an existing one shifts
        // every later value that a reader would decode.
        dest.writeInt(ordinal());
    }
}
