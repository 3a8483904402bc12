/*
 * Lists the retailer-location fields, CODE included, as enum constants and moves them between
 * names, separator-joined strings and Android parcels. String conversion uses each constant's
 * name, so separateValues followed by separateValuesToList with the same plain separator returns
 * the same list. A parcel stores only the ordinal, which ties any parceled value to the constant
 * order below. NULL is the default, the null marker, and the constant the listing helpers omit.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RetailerLocationApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    BILLABLE_ENTITY_ID,
    BILLABLE_ENTITY_NAME,
    CODE,
    CREATED,
    DELETED,
    ID,
    NAME,
    NULL,
    RESPONSIBLE_DISPLAY,
    SEARCH_TAGS,
    UPDATED;


    /**
     * Reads back exactly one int per value, matching writeToParcel. With this order, CODE travels
     * as 3 and NAME as 7.
     */
    public static Creator<RetailerLocationApiMap>         CREATOR = new Creator<RetailerLocationApiMap>() {
        @Override
        public RetailerLocationApiMap createFromParcel(Parcel source) {
            return RetailerLocationApiMap.values()[source.readInt()];
        }

        @Override
        public RetailerLocationApiMap[] newArray(int size) {
            return new RetailerLocationApiMap[size];
        }
    };

    @Override
    public RetailerLocationApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RetailerLocationApiMap getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i].toString());
            }
        }
        return list;
    }

    public static List<RetailerLocationApiMap> getAllValues() {
        List<RetailerLocationApiMap> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<RetailerLocationApiMap> list, String separator) {
        // A null or empty list yields null rather than an empty string.
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (RetailerLocationApiMap item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Removes the whole trailing separator: [CODE, ID] with "," gives "CODE,ID".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    /**
     * Unknown, misspelled or padded tokens are skipped without error. A string with no valid
     * token, such as "CITY,ZIP", gives null, never an empty list.
     */
    public static ArrayList<RetailerLocationApiMap> separateValuesToList(String sValues, String separator) {
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<RetailerLocationApiMap> list = new ArrayList();
        for (String value : sValues.split(separator)) {
            try {
                list.add(RetailerLocationApiMap.valueOf(value));
            } catch (Exception e) {
            }
        }

        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    public static String toStringOrNull(RetailerLocationApiMap value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Case-sensitive lookup. "code", an unknown name or a null argument all end in the catch and
     * return null.
     */
    public static RetailerLocationApiMap valueOfOrNull(String value) {
        try {
            return RetailerLocationApiMap.valueOf(value);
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
        dest.writeInt(this.ordinal());
    }
}
