/*
 * Holds a closed set of named constants and converts them to and from names, delimiter-joined
 * strings and Android parcels. A name that fails to parse becomes a Java null. NULL is the last
 * constant; it is excluded from the full listings and is returned as both the default and the null
 * value. A parcel carries only the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ApplicationConfigApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    UPDATED,
    DELETED,
    SEARCH_TAGS,
    ACTIVE,
    APPLICATION_ID,
    APPLICATION_KEY,
    APPLICATION_NAME,
    RETAILER_NAME,
    RETAILER_ID,
    RETAILER_LOCATION_NAME,
    RETAILER_LOCATION_ID,
    OFFER_TITLE,
    OFFER_ID,
    OFFER_LOCATION_ID,
    CONFIG_VERSION_MINOR,
    CONFIG_VERSION_MAJOR,
    CONFIG_VERSION_INDEX,

    /**
     * NULL is declared last, at ordinal 18, so a constant inserted above it shifts NULL's parcel
     * value.
     */
    NULL;

    public static String toStringOrNull(ApplicationConfigApiMap source) {
        return source != null ? source.toString() : null;
    }

    /**
     * Unknown names, wrong case and null all throw inside valueOf, and each is caught and returned
     * as null.
     */
    public static ApplicationConfigApiMap valueOfOrNull(String source) {
        try {
            return valueOf(source);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Skipping NULL leaves the 18 other constants, CREATED through CONFIG_VERSION_INDEX, in
     * declaration order.
     */
    public static List<ApplicationConfigApiMap> getAllValues() {
        List<ApplicationConfigApiMap> list = new ArrayList<>();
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

    public static String separateValues(List<ApplicationConfigApiMap> list, String delimiter) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // A null or empty list returns null. For [OFFER_ID, RETAILER_ID] with "," the text is
        // "OFFER_ID,RETAILER_ID," before the final delimiter is trimmed by its length.
        StringBuilder stringList = new StringBuilder();
        for (ApplicationConfigApiMap current : list) {
            stringList.append(current.toString()).append(delimiter);
        }
        // remove the last delimiter
        stringList.setLength(stringList.length() - String.valueOf(delimiter).length());

        return stringList.toString();
    }

    public static ArrayList<ApplicationConfigApiMap> separateValuesToList(String stringList, String delimiter) {
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        ArrayList<ApplicationConfigApiMap> list = new ArrayList<>();
        // The delimiter is a regular expression. Any token valueOf rejects is dropped, so the
        // result can be shorter than the split array, and it is null if nothing survives.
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
        // CREATOR turns this int back into a constant by indexing values(), so both depend on
        // declaration order.
        parcel.writeInt(this.ordinal());
    }

    @Override
    public ApplicationConfigApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ApplicationConfigApiMap getNullValue() {
        return NULL;
    }

    public static Creator<ApplicationConfigApiMap> CREATOR = new Creator<ApplicationConfigApiMap>() {
        @Override
        public ApplicationConfigApiMap createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public ApplicationConfigApiMap[] newArray(int size) {
            return new ApplicationConfigApiMap[size];
        }
    };
}
