/*
 * Converts barcode kinds between enum constants, names, delimited strings and Android parcels.
 * NULL is a sentinel distinct from NONE: the listing helpers drop NULL but keep NONE. Name lookups
 * return a Java null rather than throwing. Parceling relies on the ordinal alone, so constant
 * order must match on both sides.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum BarCodeType implements IAltazoEnum, Parcelable {
    CODE_128,
    CUSTOM_MEDIA,
    NONE,
    NULL,
    UPC;

    public static String toStringOrNull(BarCodeType item) {
        if (item == null) { return null; }
        return item.toString();
    }

    public static BarCodeType valueOfOrNull(String item) {
        // A null or unknown name returns null, so "CODE_128" gives CODE_128 but "CODE128" gives
        // null.
        try { return BarCodeType.valueOf(item); } catch (Exception e) { return null; }
    }

    @Override
    public BarCodeType getDefaultValue() {
        // The default is NULL here, the same as the null value.
        return BarCodeType.NULL;
    }

    @Override
    public BarCodeType getNullValue() {
        return BarCodeType.NULL;
    }

    // Static Methods

    /**
     * Get the string values of the enums, excludes NULL
     * @return List<String> the string values of the enums
     */
    public static List<String> getAllStringValues() {
        ArrayList<String> returnList = new ArrayList<>();
        for(int i = 0; i< BarCodeType.values().length; i++) {
            // Returns CODE_128, CUSTOM_MEDIA, NONE and UPC; NULL at ordinal 3 is skipped.
            if (BarCodeType.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(BarCodeType.values()[i].toString());
            }
        }
        return returnList;
    }

    /**
     * Get the enums into a enum array list, excludes NULL
     * @return List<BarCodeType>
     */
    public static List<BarCodeType> getAllValues() {
        ArrayList<BarCodeType> returnList = new ArrayList<>();
        for(int i = 0; i< BarCodeType.values().length; i++) {
            if (BarCodeType.values()[i].ordinal() != NULL.ordinal()) {
                returnList.add(BarCodeType.values()[i]);
            }
        }
        return returnList;
    }

    public static String separateValues(List<BarCodeType> list, String delimiter) {
        // Joining nothing yields null rather than an empty string.
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (BarCodeType stringMode : list) {
            sb.append(stringMode.toString()).append(delimiter);
        }
        // Trims the trailing delimiter. With "," the list [UPC, NONE] gives "UPC,NONE".
        sb.setLength(sb.length() - delimiter.length());
        return sb.toString();
    }

    public static ArrayList<BarCodeType> separateValuesToList(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<BarCodeType> returnList = new ArrayList<>();
        // Tokens are matched exactly with no trimming, so when the text uses ", " as a separator,
        // " UPC" is dropped by a split on ",".
        for (String s : text.split(delimiter)) {
            try {
                returnList.add(BarCodeType.valueOf(s));
            } catch (Exception ignored) {
                // Ignore parse failures
            }
        }

        // null is returned when every token was rejected, matching the empty-input case.
        return returnList.size() == 0 ? null : returnList;
    }

    // Parcelable implementation>>>>>

    /* Creates a Type object from a parcel */
    public static Creator<BarCodeType> CREATOR = new Creator<BarCodeType>() {
        /* Recreate object from parcel */
        @Override
        public BarCodeType createFromParcel(Parcel in) {
            // The int is an index into values(), so 4 gives UPC; a value outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException.
            return BarCodeType.values()[in.readInt()];
        }

        @Override
        public BarCodeType[] newArray(int size) {
            return new BarCodeType[size];
        }
    }; //  Parcelable Creator

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Writing the ordinal ties the parcel to this declaration order.
        out.writeInt(this.ordinal());
    }

    // Parcelable implementation<<<<<
}
