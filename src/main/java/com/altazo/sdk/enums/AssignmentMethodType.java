/*
 * Models a four-constant set that includes a NULL sentinel, and offers conversion to and from
 * constant names, separator-joined strings and Parcel integers. The full-list helpers drop NULL;
 * the parsing helpers return null rather than throwing when the input is null, empty or names no
 * constant. The Parcel form is the ordinal alone, decoded by indexing values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum AssignmentMethodType implements IAltazoEnum, Parcelable {
    
    PHONE,
    SITE_VISIT,
    EMAIL,
    NULL;

    @Override
    public AssignmentMethodType getDefaultValue() {
        return NULL;
    }

    /**
     * Same constant as getDefaultValue; both give the NULL sentinel.
     */
    @Override
    public AssignmentMethodType getNullValue() {
        return NULL;
    }

    /**
     * Gives "PHONE", "SITE_VISIT" and "EMAIL" as a new list; only NULL is left out.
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

    public static List<AssignmentMethodType> getAllValues() {
        List<AssignmentMethodType> allEnums = new ArrayList<AssignmentMethodType>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal()) {
                continue;
            }
            allEnums.add(values()[i]);
        }
        return allEnums;
    }

    /**
     * Returns null for a null or empty list; otherwise each constant's name followed by the
     * separator, with the last separator cut off below.
     */
    public static String separateValues(List<AssignmentMethodType> list, String separator) {
        if (list == null || list.size() == 0)
            return null;
        StringBuilder separateStringValues = new StringBuilder();
        Iterator<AssignmentMethodType> iterator = list.iterator();
        while (iterator.hasNext()) {
            AssignmentMethodType assetsubTypeMap = iterator.next();
            separateStringValues.append(assetsubTypeMap.toString()).append(separator);
        }

        // Drops the whole trailing separator. For example, [PHONE, EMAIL] with "/" gives
        // "PHONE/EMAIL".
        return separateStringValues.substring(0, separateStringValues.length() - separator.length());
    }

    public static ArrayList<AssignmentMethodType> separateValuesToList(String list,
                                                                       String separator) {
        if (TextUtils.isEmpty(list))
            return null;

        ArrayList<AssignmentMethodType> assetArrayList = new ArrayList<AssignmentMethodType>();
        // With "/" as in the example above, split gives back "PHONE" and "EMAIL"; a regex
        // metacharacter such as "." would instead match every character.
        String[] stringArray = list.split(separator);
        for (String value : stringArray) {
            try {
                AssignmentMethodType assetsubTypeMap = AssignmentMethodType.valueOf(value);
                assetArrayList.add(assetsubTypeMap);
            } catch (Exception e) {
            }
        }

        // Gives null when no piece names a constant, including the case where split leaves no
        // pieces at all.
        if (assetArrayList.size() == 0) {
            return null;
        } else {
            return assetArrayList;
        }
    }

    public static String toStringOrNull(AssignmentMethodType value) {
        if (value != null)
            return value.toString();
        return null;
    }

    /**
     * Returns null for null or unknown input, since the exception valueOf throws is caught.
     */
    public static AssignmentMethodType valueOfOrNull(String source) {
        try {
            AssignmentMethodType value = AssignmentMethodType.valueOf(source);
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

    public static Parcelable.Creator<AssignmentMethodType> CREATOR
            = new Parcelable.Creator<AssignmentMethodType>() {
        @Override
        public AssignmentMethodType createFromParcel(Parcel source) {
            // Valid stored ordinals run from 0 to 3; others throw ArrayIndexOutOfBoundsException.
            return AssignmentMethodType.values()[source.readInt()];
        }

        @Override
        public AssignmentMethodType[] newArray(int size) {
            return new AssignmentMethodType[size];
        }
    };
}
