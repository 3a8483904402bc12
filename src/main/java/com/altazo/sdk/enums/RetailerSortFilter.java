/*
 * Enumerates three sort keys plus a NULL marker and converts them between constant names,
 * separator-joined strings and Android parcels. getDefaultValue returns RETAILER_LOCATION_NAME
 * while getNullValue returns NULL, so the two getters are not interchangeable. The listing helpers
 * skip NULL. Parceling writes the ordinal, so the constant order below is part of the parcel
 * format.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RetailerSortFilter implements IAltazoEnum, Parcelable {
    DISTANCE,
    RETAILER_NAME,
    RETAILER_LOCATION_NAME,
    NULL;

    public static Creator<RetailerSortFilter>         CREATOR = new Creator<RetailerSortFilter>() {
        @Override
        public RetailerSortFilter createFromParcel(Parcel source) {
            return RetailerSortFilter.values()[source.readInt()];
        }

        @Override
        public RetailerSortFilter[] newArray(int size) {
            return new RetailerSortFilter[size];
        }
    };

    @Override
    public RetailerSortFilter getDefaultValue() {
        // A request for the default gets a real sort key; NULL is kept for getNullValue.
        return RETAILER_LOCATION_NAME;
    }

    @Override
    public RetailerSortFilter getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            // With NULL last at ordinal 3, this yields ["DISTANCE", "RETAILER_NAME",
            // "RETAILER_LOCATION_NAME"].
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i].toString());
            }
        }
        return list;
    }

    public static List<RetailerSortFilter> getAllValues() {
        List<RetailerSortFilter> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<RetailerSortFilter> list, String separator) {
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (RetailerSortFilter item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Strips the trailing separator, so with "," the list [DISTANCE, RETAILER_NAME] becomes
        // "DISTANCE,RETAILER_NAME".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    public static ArrayList<RetailerSortFilter> separateValuesToList(String sValues, String separator) {
        // TextUtils.isEmpty treats null and "" alike, so both return null before any split.
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<RetailerSortFilter> list = new ArrayList();
        // split takes a regular expression, so a separator such as "|" or "." must be escaped by
        // the caller to split as intended.
        for (String value : sValues.split(separator)) {
            try {
                list.add(RetailerSortFilter.valueOf(value));
            } catch (Exception e) {
            }
        }

        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    public static String toStringOrNull(RetailerSortFilter value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Returns null instead of throwing for null or unmatched text. "NULL" itself parses to the
     * NULL constant.
     */
    public static RetailerSortFilter valueOfOrNull(String value) {
        try {
            return RetailerSortFilter.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal only, and createFromParcel maps it back: for example, RETAILER_NAME
        // travels as 1.
        dest.writeInt(this.ordinal());
    }
}
