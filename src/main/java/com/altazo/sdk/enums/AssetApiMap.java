/*
 * Enumerates a fixed set of constants plus a NULL sentinel, and converts between constants, their
 * names, separator-joined strings and Parcel integers. The list helpers leave NULL out, while the
 * parsing helpers turn null, empty or unknown input into null instead of throwing. separateValues
 * joins a list and separateValuesToList splits it back, so a non-empty list joined with "," parses
 * to the same constants in the same order. Parceling stores only the ordinal, so both ends need
 * the same constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AssetApiMap implements IAltazoEnum, Parcelable {
    
    CAPTION,
    CREATED,
    DISLIKES,
    FILENAME,
    LIKES,
    MEDIA_TYPE,
    MIME_TYPE,
    NULL,
    OWNER_DISPLAY,
    UPDATED;

    @Override
    public AssetApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssetApiMap getNullValue() {
        return NULL;
    }

    /**
     * Gives a new list of the nine names other than NULL, in declaration order from CAPTION to
     * UPDATED.
     */
    public static List<String> getAllStringValues() {
        List<String> allEnums = new ArrayList<String>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i].toString());
        }
        return allEnums;
    }

    public static List<AssetApiMap> getAllValues() {
        List<AssetApiMap> allEnums = new ArrayList<AssetApiMap>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * Null or empty input gives null rather than an empty string; order and duplicates are kept.
     */
    public static String separateValues(List<AssetApiMap> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        Iterator<AssetApiMap> iterator = list.iterator();
        while (iterator.hasNext()) {
            AssetApiMap assetMap = iterator.next();
            separateStringValues.append(assetMap.toString()).append(separator);
        }

        // The whole trailing separator is removed. For example, [CAPTION, LIKES] with "," gives
        // "CAPTION,LIKES".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssetApiMap> separateValuesToList(String list, String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssetApiMap> assetArrayList = new ArrayList<AssetApiMap>();
        // String.split reads the separator as a regular expression, so "|" or "." does not split
        // the way separateValues joined.
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                // Names must match exactly, case and spacing included; "NULL" parses to the
                // sentinel, and other unknown pieces are dropped by the empty catch.
                AssetApiMap assetApiMap = AssetApiMap.valueOf(value);
                assetArrayList.add(assetApiMap);
            } catch (Exception e) {
            }
        }

        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssetApiMap value) {
        if (value != null)
            return value.toString();
        return null;
    }

    /**
     * A null or unknown name makes valueOf throw, which is caught to give null.
     */
    public static AssetApiMap valueOfOrNull(String source) {
        try {
            AssetApiMap value = AssetApiMap.valueOf(source);
            return value;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<AssetApiMap> CREATOR = new Parcelable.Creator<AssetApiMap>() {
        @Override
        public AssetApiMap createFromParcel(Parcel source) {
            // An integer outside 0 to 9 throws ArrayIndexOutOfBoundsException.
            return AssetApiMap.values()[source.readInt()];
        }

        @Override
        public AssetApiMap[] newArray(int size) {
            return new AssetApiMap[size];
        }
    };
}
