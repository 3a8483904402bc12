/*
 * Holds a closed set of 31 named constants and converts them to and from names, delimiter-joined
 * strings and Android parcels. Failed lookups give a Java null. The NULL placeholder is excluded
 * from the full listings and is also the default, and a parcel holds only the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AnalyticsApiMap implements IAltazoEnum, Parcelable {
    ACCOUNT,
    ACCOUNT_AGE_GROUP,
    ACCOUNT_BIRTHDAY,
    ACCOUNT_CREATED,
    ACCOUNT_DISPLAY,
    ACCOUNT_GENDER,
    ACCOUNT_ID,
    ACCOUNT_USERNAME,
    ACTIVE,
    APPLICATION_ID,
    APPLICATION_NAME,
    APPLICATION_NAME_BY_ID,
    CITY,
    COUNTRY,
    CREATED,
    CUSTOM_ID,
    DEVICE,
    DEVICE_ID,
    DEVICE_OS,
    DEVICE_TYPE,
    IP_ADDRESS,
    LAST_UPDATED,
    MODEL,
    NEW_ACCOUNT,
    NULL,
    STATE,
    TAG,
    TAG_COUNT,
    TOKEN,
    UPDATED,
    ZIP;

    public static String toStringOrNull(AnalyticsApiMap source) {
        return source != null ? source.toString() : null;
    }

    /**
     * Any exception from valueOf, whether from an unknown name, a different case or null, is
     * turned into a null return; "NULL" still maps to the NULL constant.
     */
    public static AnalyticsApiMap valueOfOrNull(String source) {
        try {
            return valueOf(source);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * With NULL skipped by ordinal, the list holds 30 constants, ACCOUNT first and ZIP last.
     */
    public static List<AnalyticsApiMap> getAllValues() {
        List<AnalyticsApiMap> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i]);
        }
        return list;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i].toString());
        }
        return list;
    }

    public static String separateValues(List<AnalyticsApiMap> list, String delimiter) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // An empty or null list returns null. For [CITY, ZIP] and "," the result is "CITY,ZIP"
        // after the trailing delimiter is trimmed by its length.
        StringBuilder stringList = new StringBuilder();
        for (AnalyticsApiMap current : list) {
            stringList.append(current.toString()).append(delimiter);
        }
        // remove the last delimiter
        stringList.setLength(stringList.length() - String.valueOf(delimiter).length());

        return stringList.toString();
    }

    public static ArrayList<AnalyticsApiMap> separateValuesToList(String stringList, String delimiter) {
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        ArrayList<AnalyticsApiMap> list = new ArrayList<>();
        // The delimiter is treated as a regular expression. "CITY,bad,ZIP" split on "," yields
        // [CITY, ZIP], because unparsed tokens are dropped; if nothing parses, null is returned.
        String[] stringArray = stringList.split(delimiter);
        for (String current : stringArray) {
            try {
                list.add(valueOf(current));
            } catch (Exception ex) {
                // swallow
            }
        }
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ordinal is the only value written, and CREATOR uses it as an index into values(), so
        // adding a constant before an existing one shifts that one's parcel value.
        parcel.writeInt(this.ordinal());
    }

    @Override
    public AnalyticsApiMap getDefaultValue() {
        // The default is the NULL placeholder, the same as getNullValue.
        return NULL;
    }

    @Override
    public AnalyticsApiMap getNullValue() {
        return NULL;
    }

    public static Creator<AnalyticsApiMap> CREATOR = new Creator<AnalyticsApiMap>() {
        @Override
        public AnalyticsApiMap createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public AnalyticsApiMap[] newArray(int size) {
            return new AnalyticsApiMap[size];
        }
    };
}
