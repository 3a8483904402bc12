package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parcels carry the ordinal, so the order from MISSION to NULL must stay fixed for written parcels
 * to keep their meaning.
 */
public enum SubscriptionOptionType implements IAltazoEnum, Parcelable {
    MISSION,
    LOCATION,
    OFFER,
    NOTIFICATION,
    REQUEST,
    STORAGE_S3,
    STORAGE_DB,
    NULL;



    public SubscriptionOptionType getDefaultValue() {
        return SubscriptionOptionType.NULL;
    }

    public SubscriptionOptionType getNullValue() {
        return SubscriptionOptionType.NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < SubscriptionOptionType.values().length; i++) {
            // NULL is a placeholder and is left out, so seven names are returned.
            if (i != SubscriptionOptionType.NULL.ordinal())
                all.add(SubscriptionOptionType.values()[i].toString());
        }
        return all;
    }

    public static List<SubscriptionOptionType> getAllValues() {
        List<SubscriptionOptionType> all = new ArrayList<SubscriptionOptionType>();
        for (int i = 0; i < SubscriptionOptionType.values().length; i++) {
            // NULL is likewise left out of this list.
            if (i != SubscriptionOptionType.NULL.ordinal())
                all.add(SubscriptionOptionType.values()[i]);
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<SubscriptionOptionType> value, String separator) {
        String output = null;
        // Null or empty input yields null.
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<SubscriptionOptionType> itr = value.iterator();
        while (itr.hasNext()) {
            // Each element must be non-null, or toString throws.
            sb.append(itr.next().toString()).append(separator);
        }
        // Drops the whole trailing separator: [MISSION, OFFER] with "," gives "MISSION,OFFER".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<SubscriptionOptionType> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<SubscriptionOptionType> output = new ArrayList<SubscriptionOptionType>();
        // The separator is a regular expression, so "." or "|" must be escaped.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                // Unknown or wrongly cased tokens are skipped: "MISSION,bogus" gives [MISSION].
                output.add(SubscriptionOptionType.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // Returns null rather than an empty list if nothing parsed.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(SubscriptionOptionType value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static SubscriptionOptionType valueOfOrNull(String value) {
        try {
            return SubscriptionOptionType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<SubscriptionOptionType> CREATOR = new Parcelable.Creator<SubscriptionOptionType>() {
        public SubscriptionOptionType createFromParcel(Parcel in) {
            // An int outside 0..7 throws ArrayIndexOutOfBoundsException.
            return SubscriptionOptionType.values()[ in.readInt() ];
        }

        public SubscriptionOptionType[] newArray(int size) {
            return new SubscriptionOptionType[size];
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
