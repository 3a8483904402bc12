/*
 * Lists ad size names, including the numbered CUSTOM slots, as constants that cross Android
 * parcels as their ordinal and convert to and from delimited strings of their names. Parcelling
 * relies on values() keeping the same order on both ends. BANNER is the default value, NULL is the
 * null value, and the full listings skip NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AdSize implements IAltazoEnum, Parcelable {
        //keep values in alpha order
    BANNER,
    CONFIG,
    CUSTOM1,
    CUSTOM2,
    CUSTOM3,
    CUSTOM4,
    CUSTOM5,
    CUSTOM6,
    CUSTOM7,
    CUSTOM8,
    CUSTOM9,
    CUSTOM10,
    INTERSTITIAL,
    LEADERBOARD,
    NULL,
    SKYSCRAPER,
    VIDEO,
    ZIP;

    /** Parcel methods **/
    public static Parcelable.Creator<AdSize> CREATOR = new Parcelable.Creator<AdSize>() {
        public AdSize createFromParcel(Parcel in) {
            // The stored ordinal indexes values() as is, so anything outside 0 to 17 throws, and
            // reordering constants changes what a parcelled int means.
            return AdSize.values()[in.readInt()];
        }

        public AdSize[] newArray(int size) {
            return new AdSize[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }


    /** Helper methods **/

    public static String toStringOrNull(AdSize item) {
        return item != null ? item.toString() : null;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for(int i = 0; i<AdSize.values().length; i++){
            // Of the 18 constants, NULL at ordinal 14 is skipped, leaving 17 in declaration order.
            if(AdSize.values()[i].ordinal() != AdSize.NULL.ordinal())
                list.add(AdSize.values()[i].toString());
        }

        return list;
    }

    public static List<AdSize> getAllValues() {
        List<AdSize> list = new ArrayList<>();
        for(int i = 0; i<AdSize.values().length; i++){
            if(AdSize.values()[i].ordinal() != AdSize.NULL.ordinal())
                list.add(AdSize.values()[i]);
        }

        return list;
    }

    public AdSize getDefaultValue() {
        return BANNER;
    }

    public AdSize getNullValue() {
        return NULL;
    }

    public static AdSize valueOfOrNull(String name) {
        try {
            // valueOf needs the exact, case-sensitive name. An unknown or null name throws, and
            // this method returns null for it.
            return AdSize.valueOf(name);
        }catch(Exception e) {
            return null;
        }
    }

    public static String separateValues(List<AdSize> values, String delimeter) {
        if(values == null || values.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(AdSize map : values) {
            builder.append(map.toString());
            builder.append(delimeter);
        }
        // Elements must be non-null. For example, [BANNER, ZIP] with "," builds "BANNER,ZIP," and
        // substring drops the last character to give "BANNER,ZIP".
        return builder.substring(0, builder.length() - delimeter.length());
    }

    public static ArrayList<AdSize> separateValuesToList(String values, String delimeter) {
        if(TextUtils.isEmpty(values))return null;
        ArrayList<AdSize> list = new ArrayList<>();
        // split treats the delimiter as a regular expression, and unknown names such as "custom1"
        // in lower case are skipped.
        for(String value : values.split(delimeter)) {
            try {
                list.add(AdSize.valueOf(value));
            }catch (Exception e){
                //ignore it doesn't exist
            }
        }
        // When nothing matched, null is returned instead of an empty list.
        if(list.size() == 0) return null;
        return list;
    }
}
