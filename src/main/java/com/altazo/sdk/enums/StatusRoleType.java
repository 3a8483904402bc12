package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ordinal is what gets parceled, so CUSTOMER, RETAILER, ANY and NULL must keep this order for
 * stored parcels to decode correctly.
 */
public enum StatusRoleType implements IAltazoEnum, Parcelable {
    CUSTOMER,
    RETAILER,
    ANY,
    NULL;



    public StatusRoleType getDefaultValue() {
        return StatusRoleType.NULL;
    }

    public StatusRoleType getNullValue() {
        return StatusRoleType.NULL;
    }
    
    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < StatusRoleType.values().length; i++) {
            // NULL is left out by ordinal comparison, returning three names.
            if (StatusRoleType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(StatusRoleType.values()[i].toString());
            }
        }
        return all;
    }

    public static List<StatusRoleType> getAllValues() {
        List<StatusRoleType> all = new ArrayList<StatusRoleType>();
        for (int i = 0; i < StatusRoleType.values().length; i++) {
            if (StatusRoleType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(StatusRoleType.values()[i]);
            }
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<StatusRoleType> value, String separator) {
        String output = null;
        // A null or empty list returns null.
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<StatusRoleType> itr = value.iterator();
        while (itr.hasNext()) {
            // Null elements throw NullPointerException here.
            sb.append(itr.next().toString()).append(separator);
        }
        // Removes the whole trailing separator: [CUSTOMER, ANY] with "," gives "CUSTOMER,ANY".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<StatusRoleType> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<StatusRoleType> output = new ArrayList<StatusRoleType>();
        // The separator is a regex pattern, not a literal.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                // Names must match exactly, case included. "NULL" maps to the NULL constant.
                output.add(StatusRoleType.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // Null, not an empty list, signals that no token parsed.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(StatusRoleType value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static StatusRoleType valueOfOrNull(String value) {
        try {
            return StatusRoleType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<StatusRoleType> CREATOR = new Parcelable.Creator<StatusRoleType>() {
        public StatusRoleType createFromParcel(Parcel in) {
            // Reading an int beyond 0..3 throws ArrayIndexOutOfBoundsException.
            return StatusRoleType.values()[ in.readInt() ];
        }

        public StatusRoleType[] newArray(int size) {
            return new StatusRoleType[size];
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
