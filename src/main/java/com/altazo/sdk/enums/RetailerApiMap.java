/*
 * Names the retailer fields as enum constants and converts them to and from constant names,
 * separator-joined strings and Android parcels. The string helpers use the constant names, so
 * getAllValues, separateValues and separateValuesToList can round-trip a selection such as [ID,
 * NAME] through "ID,NAME". A parcel carries only the ordinal. NULL is both the default and the
 * null marker, and the listing helpers leave it out.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RetailerApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    BILLABLE_ENTITY_ID,
    BILLABLE_ENTITY_NAME,
    CREATED,
    DELETED,
    ID,
    NAME,
    /**
     * Ordinal 7. Both IAltazoEnum getters return this constant, and it is the only one that
     * getAllValues and getAllStringValues skip.
     */
    NULL,
    RESPONSIBLE_DISPLAY,
    SEARCH_TAGS,
    UPDATED;

    public static Creator<RetailerApiMap>         CREATOR = new Creator<RetailerApiMap>() {
        @Override
        public RetailerApiMap createFromParcel(Parcel source) {
            // Expects an int written by writeToParcel. It indexes values(), so the constant read
            // back depends on declaration order: for example, 6 reads back as NAME.
            return RetailerApiMap.values()[source.readInt()];
        }

        @Override
        public RetailerApiMap[] newArray(int size) {
            return new RetailerApiMap[size];
        }
    };

    @Override
    public RetailerApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RetailerApiMap getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            // Compares ordinals rather than names, so the result is the ten other constants in
            // declaration order, starting with "ACTIVE".
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i].toString());
            }
        }
        return list;
    }

    public static List<RetailerApiMap> getAllValues() {
        List<RetailerApiMap> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<RetailerApiMap> list, String separator) {
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (RetailerApiMap item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Drops the whole trailing separator: [ID, NAME] with "," gives "ID,NAME".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    public static ArrayList<RetailerApiMap> separateValuesToList(String sValues, String separator) {
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<RetailerApiMap> list = new ArrayList();
        // The separator goes to String.split as a regular expression, and each token must match a
        // constant name exactly. So "ID, NAME" split on "," keeps ID and silently drops " NAME".
        for (String value : sValues.split(separator)) {
            try {
                list.add(RetailerApiMap.valueOf(value));
            } catch (Exception e) {
            }
        }

        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    public static String toStringOrNull(RetailerApiMap value) {
        return value != null ? value.toString() : null;
    }

    public static RetailerApiMap valueOfOrNull(String value) {
        try {
            return RetailerApiMap.valueOf(value);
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
