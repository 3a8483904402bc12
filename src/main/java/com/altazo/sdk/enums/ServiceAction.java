package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The constants are alphabetical, with NULL at ordinal 4. Since the parcel stores ordinals, adding
 * a constant before WEEK_PREMIUM shifts what existing parcels decode to.
 */
public enum ServiceAction implements IAltazoEnum, Parcelable {
    ADD_GIFT,
    ADD_TICKET,
    DAY_PREMIUM,
    MONTH_PREMIUM,
    NULL,
    WEEK_PREMIUM;



    public ServiceAction getDefaultValue() {
        return ServiceAction.NULL;
    }

    public ServiceAction getNullValue() {
        return ServiceAction.NULL;
    }
    
    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < ServiceAction.values().length; i++) {
            // This test drops NULL even though it sits mid-list, so five names are returned.
            if (ServiceAction.values()[i].ordinal() != NULL.ordinal()) {
                all.add(ServiceAction.values()[i].toString());
            }
        }
        return all;
    }

    public static List<ServiceAction> getAllValues() {
        List<ServiceAction> all = new ArrayList<ServiceAction>();
        for (int i = 0; i < ServiceAction.values().length; i++) {
            if (ServiceAction.values()[i].ordinal() != NULL.ordinal()) {
                all.add(ServiceAction.values()[i]);
            }
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<ServiceAction> value, String separator) {
        String output = null;
        // A null or empty list gives null rather than "".
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<ServiceAction> itr = value.iterator();
        while (itr.hasNext()) {
            sb.append(itr.next().toString()).append(separator);
        }
        // The whole trailing separator is removed: [ADD_GIFT, DAY_PREMIUM] with "," gives
        // "ADD_GIFT,DAY_PREMIUM".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<ServiceAction> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<ServiceAction> output = new ArrayList<ServiceAction>();
        // The separator is a regex, so characters like "." or "|" need escaping.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                // Matching is exact and case-sensitive, and "NULL" yields the NULL constant.
                output.add(ServiceAction.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // Returns null, not an empty list, when nothing parses.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(ServiceAction value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static ServiceAction valueOfOrNull(String value) {
        try {
            return ServiceAction.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<ServiceAction> CREATOR = new Parcelable.Creator<ServiceAction>() {
        public ServiceAction createFromParcel(Parcel in) {
            // The int must lie in 0..5, or ArrayIndexOutOfBoundsException is thrown.
            return ServiceAction.values()[ in.readInt() ];
        }

        public ServiceAction[] newArray(int size) {
            return new ServiceAction[size];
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
