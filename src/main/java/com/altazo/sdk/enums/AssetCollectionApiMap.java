/*
 * Holds a closed set of constants with a NULL sentinel and helpers that map them to names, to
 * separator-joined strings and back, and to an int in a Parcel. getAllValues and
 * getAllStringValues skip NULL; separateValuesToList and valueOfOrNull return null for input they
 * cannot read rather than throwing. A non-empty list joined by separateValues with "," comes back
 * from separateValuesToList with "," unchanged in order and content. The parceled form is just the
 * ordinal, so writer and reader must share the constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AssetCollectionApiMap implements IAltazoEnum, Parcelable {
    
    CREATED,
    DESCRIPTION,
    DISLIKES,
    END_DATE,
    LIKES,
    NULL,
    OWNER_DISPLAY,
    START_DATE,
    TITLE;

    /**
     * Gives NULL, the same constant as getNullValue.
     */
    @Override
    public AssetCollectionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssetCollectionApiMap getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> allEnums = new ArrayList<String>();
        for (int i = 0; i < values().length; i++) {
            // Comparing ordinals equals comparing constants, since each ordinal is the constant's
            // index in values(); NULL sits at index 5.
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i].toString());
        }
        return allEnums;
    }

    public static List<AssetCollectionApiMap> getAllValues() {
        List<AssetCollectionApiMap> allEnums = new ArrayList<AssetCollectionApiMap>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * An empty or null list gives null rather than an empty string.
     */
    public static String separateValues(List<AssetCollectionApiMap> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        Iterator<AssetCollectionApiMap> iterator = list.iterator();
        while (iterator.hasNext()) {
            AssetCollectionApiMap assetsubTypeMap = iterator.next();
            separateStringValues.append(assetsubTypeMap.toString()).append(separator);
        }

        // Drops the whole trailing separator. With "," the list [TITLE, LIKES] becomes
        // "TITLE,LIKES".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssetCollectionApiMap> separateValuesToList(String list,
                                                                        String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssetCollectionApiMap> assetArrayList = new ArrayList<AssetCollectionApiMap>();
        // The separator is a regular expression here, and trailing empty pieces are dropped, so
        // "TITLE,LIKES," splits into just TITLE and LIKES.
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                AssetCollectionApiMap assetsubTypeMap = AssetCollectionApiMap.valueOf(value);
                assetArrayList.add(assetsubTypeMap);
            } catch (Exception e) {
            }
        }

        // Input where no piece names a constant, such as "title", gives null rather than an empty
        // list.
        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssetCollectionApiMap value) {
        if (value != null)
            return value.toString();
        return null;
    }

    public static AssetCollectionApiMap valueOfOrNull(String source) {
        try {
            AssetCollectionApiMap value = AssetCollectionApiMap.valueOf(source);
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
        // Only the ordinal is written; inserting or reordering constants changes what existing
        // parceled values read back as.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<AssetCollectionApiMap> CREATOR
            = new Parcelable.Creator<AssetCollectionApiMap>() {
        @Override
        public AssetCollectionApiMap createFromParcel(Parcel source) {
            // Valid stored values run from 0 to 8; anything else throws
            // ArrayIndexOutOfBoundsException.
            return AssetCollectionApiMap.values()[source.readInt()];
        }

        @Override
        public AssetCollectionApiMap[] newArray(int size) {
            return new AssetCollectionApiMap[size];
        }
    };
}
