package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ordinal is the parcel form, so reordering or inserting constants changes what an already
 * written parcel decodes to.
 */
public enum ScoringType implements IAltazoEnum, Parcelable {
    GAME_LEVEL,
    GAME_OBJECT,
    NULL;



    public ScoringType getDefaultValue() {
        return ScoringType.NULL;
    }

    public ScoringType getNullValue() {
        return ScoringType.NULL;
    }
    
    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < ScoringType.values().length; i++) {
            // NULL is excluded by its ordinal, wherever it is declared.
            if (ScoringType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(ScoringType.values()[i].toString());
            }
        }
        return all;
    }

    public static List<ScoringType> getAllValues() {
        List<ScoringType> all = new ArrayList<ScoringType>();
        for (int i = 0; i < ScoringType.values().length; i++) {
            if (ScoringType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(ScoringType.values()[i]);
            }
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<ScoringType> value, String separator) {
        String output = null;
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<ScoringType> itr = value.iterator();
        while (itr.hasNext()) {
            sb.append(itr.next().toString()).append(separator);
        }
        // Drops the whole trailing separator: [GAME_LEVEL, GAME_OBJECT] with "," gives
        // "GAME_LEVEL,GAME_OBJECT".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<ScoringType> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<ScoringType> output = new ArrayList<ScoringType>();
        // The separator is a regular expression, so "|" or "." must be escaped.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                // Names are case-sensitive, and "NULL" parses to the NULL constant.
                output.add(ScoringType.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // When no token parses, the result is null, never an empty list.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(ScoringType value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static ScoringType valueOfOrNull(String value) {
        try {
            // A null argument also lands in the catch and returns null.
            return ScoringType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<ScoringType> CREATOR = new Parcelable.Creator<ScoringType>() {
        public ScoringType createFromParcel(Parcel in) {
            // An int outside the constant range throws ArrayIndexOutOfBoundsException.
            return ScoringType.values()[ in.readInt() ];
        }

        public ScoringType[] newArray(int size) {
            return new ScoringType[size];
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
