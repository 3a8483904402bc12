package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parcels carry the ordinal, so the declaration order must match on both writing and reading
 * sides.
 */
public enum SequenceType implements IAltazoEnum, Parcelable {
    FIRST_AVAILABLE,
    ALL_AVAILABLE,
    NULL;



    public SequenceType getDefaultValue() {
        return SequenceType.NULL;
    }

    public SequenceType getNullValue() {
        return SequenceType.NULL;
    }
    
    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < SequenceType.values().length; i++) {
            // Comparing ordinals keeps NULL out of the list even if it is moved.
            if (SequenceType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(SequenceType.values()[i].toString());
            }
        }
        return all;
    }

    public static List<SequenceType> getAllValues() {
        List<SequenceType> all = new ArrayList<SequenceType>();
        for (int i = 0; i < SequenceType.values().length; i++) {
            if (SequenceType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(SequenceType.values()[i]);
            }
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<SequenceType> value, String separator) {
        String output = null;
        // Null or empty input returns null, not an empty string.
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<SequenceType> itr = value.iterator();
        while (itr.hasNext()) {
            // Each element must be non-null, since a null one throws on toString.
            sb.append(itr.next().toString()).append(separator);
        }
        // Removes the trailing separator: [FIRST_AVAILABLE, ALL_AVAILABLE] with ";" gives
        // "FIRST_AVAILABLE;ALL_AVAILABLE".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<SequenceType> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<SequenceType> output = new ArrayList<SequenceType>();
        // split treats the separator as a regular expression.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                output.add(SequenceType.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // Unparsable tokens are skipped, so "ALL_AVAILABLE,x" gives [ALL_AVAILABLE], and "x" alone
        // gives null.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(SequenceType value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static SequenceType valueOfOrNull(String value) {
        try {
            return SequenceType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<SequenceType> CREATOR = new Parcelable.Creator<SequenceType>() {
        public SequenceType createFromParcel(Parcel in) {
            // An out-of-range int read here throws ArrayIndexOutOfBoundsException.
            return SequenceType.values()[ in.readInt() ];
        }

        public SequenceType[] newArray(int size) {
            return new SequenceType[size];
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
