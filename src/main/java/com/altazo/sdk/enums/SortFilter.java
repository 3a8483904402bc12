package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SUFFLE is used as it stands. The parcel form is the ordinal, so renaming keeps parcels valid but
 * reordering does not.
 */
public enum SortFilter implements IAltazoEnum, Parcelable {
    BUSINESS_NAME,
    DISCOUNT_PRICE,
    DISTANCE,
    SUFFLE,
    CLICKSTREAM,
    VIEWPORT,
    USERPREFS,
    TRENDING,
    NULL;



    public SortFilter getDefaultValue() {
        return SortFilter.NULL;
    }

    public SortFilter getNullValue() {
        return SortFilter.NULL;
    }
    
    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < SortFilter.values().length; i++) {
            // NULL is filtered by ordinal, giving eight names.
            if (SortFilter.values()[i].ordinal() != NULL.ordinal()) {
                all.add(SortFilter.values()[i].toString());
            }
        }
        return all;
    }

    public static List<SortFilter> getAllValues() {
        List<SortFilter> all = new ArrayList<SortFilter>();
        for (int i = 0; i < SortFilter.values().length; i++) {
            if (SortFilter.values()[i].ordinal() != NULL.ordinal()) {
                all.add(SortFilter.values()[i]);
            }
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<SortFilter> value, String separator) {
        String output = null;
        // Null or empty input returns null.
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<SortFilter> itr = value.iterator();
        while (itr.hasNext()) {
            // A null element throws here.
            sb.append(itr.next().toString()).append(separator);
        }
        // Trims the whole trailing separator: [DISTANCE, TRENDING] with "," gives
        // "DISTANCE,TRENDING".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<SortFilter> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<SortFilter> output = new ArrayList<SortFilter>();
        // The separator is interpreted as a regular expression.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                // Parsing is case-sensitive, so "distance" is silently dropped. "NULL" parses to
                // NULL.
                output.add(SortFilter.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // If no token parses, null is returned instead of an empty list.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(SortFilter value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static SortFilter valueOfOrNull(String value) {
        try {
            return SortFilter.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<SortFilter> CREATOR = new Parcelable.Creator<SortFilter>() {
        public SortFilter createFromParcel(Parcel in) {
            // Values outside 0..8 throw ArrayIndexOutOfBoundsException.
            return SortFilter.values()[ in.readInt() ];
        }

        public SortFilter[] newArray(int size) {
            return new SortFilter[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
    * Write the object to the stream
    */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
    
}
