/*
 * Defines the descriptor fields a caller can name in API queries, and lets them travel between
 * Android components as parcels. getAllValues and getAllStringValues return every field except the
 * NULL placeholder. separateValues and separateValuesToList convert between a list of constants
 * and one delimited string, and the parse side drops unknown names instead of failing. A parcel
 * carries only the ordinal, and CREATOR looks it up in values(), so both ends need the same
 * constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum ThemeDescriptorApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    DESCRIPTION,
    DISLIKES,
    DISTANCE,
    LIKES,
    /**
     * NULL has ordinal 5, between LIKES and OWNER_DISPLAY. The list helpers find it by ordinal, so
     * they skip it wherever it is declared.
     */
    NULL,
    OWNER_DISPLAY,
    TITLE,
    UPDATED;



    public ThemeDescriptorApiMap getDefaultValue() {
        return ThemeDescriptorApiMap.NULL;
    }

    public ThemeDescriptorApiMap getNullValue() {
        return ThemeDescriptorApiMap.NULL;
    }
    
    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < ThemeDescriptorApiMap.values().length; i++) {
            // Of nine constants, eight are kept: CREATED, DESCRIPTION, DISLIKES, DISTANCE, LIKES,
            // OWNER_DISPLAY, TITLE, UPDATED.
            if (ThemeDescriptorApiMap.values()[i].ordinal() != NULL.ordinal()) {
                all.add(ThemeDescriptorApiMap.values()[i].toString());
            }
        }
        return all;
    }

    public static List<ThemeDescriptorApiMap> getAllValues() {
        List<ThemeDescriptorApiMap> all = new ArrayList<ThemeDescriptorApiMap>();
        for (int i = 0; i < ThemeDescriptorApiMap.values().length; i++) {
            if (ThemeDescriptorApiMap.values()[i].ordinal() != NULL.ordinal()) {
                all.add(ThemeDescriptorApiMap.values()[i]);
            }
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<ThemeDescriptorApiMap> value, String separator) {
        String output = null;
        // Null or empty input returns null, not "", and this also guards the setLength call, which
        // would get a negative length on an empty builder.
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<ThemeDescriptorApiMap> itr = value.iterator();
        while (itr.hasNext()) {
            // Each name is followed by the separator, and the trim below then removes the final
            // one.
            sb.append(itr.next().toString()).append(separator);
        }
        // The whole trailing separator is removed: [LIKES, TITLE] with "," gives "LIKES,TITLE".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<ThemeDescriptorApiMap> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<ThemeDescriptorApiMap> output = new ArrayList<ThemeDescriptorApiMap>();
        // The separator is read as a regular expression, so "LIKES;TITLE" split on ";" gives the
        // pieces LIKES and TITLE.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                // Names must match exactly: "likes" or " TITLE" with a space throws inside valueOf
                // and is silently skipped.
                output.add(ThemeDescriptorApiMap.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // If every piece was rejected, for example "FOO,BAR", the method returns null rather than
        // an empty list.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(ThemeDescriptorApiMap value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static ThemeDescriptorApiMap valueOfOrNull(String value) {
        try {
            // Both a null name and an unknown name make valueOf throw, and the catch maps either
            // case to null.
            return ThemeDescriptorApiMap.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<ThemeDescriptorApiMap> CREATOR = new Parcelable.Creator<ThemeDescriptorApiMap>() {
        public ThemeDescriptorApiMap createFromParcel(Parcel in) {
            // The index comes straight from the parcel. With nine constants only 0 to 8 are valid,
            // so 7 gives TITLE and 9 throws ArrayIndexOutOfBoundsException.
            return ThemeDescriptorApiMap.values()[ in.readInt() ];
        }

        public ThemeDescriptorApiMap[] newArray(int size) {
            return new ThemeDescriptorApiMap[size];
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
        // Writing the ordinal ties the parcel format to declaration order, so inserting a constant
        // before UPDATED changes how existing values decode.
        dest.writeInt(ordinal());
    }
    
}
