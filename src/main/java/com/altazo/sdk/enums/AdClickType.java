/*
 * Enumerates ad click kinds as constants that pass through Android parcels as their ordinal and
 * through text as their names. The creator turns the stored ordinal back into a constant through
 * values(), so parcels depend on the declaration order. CLICK_BANNER is the default value, NULL is
 * the null value, and the listing helpers omit NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AdClickType implements IAltazoEnum, Parcelable {
        //keep values in alpha order
    CLICK_BANNER,
    CLICK_FULL,
    CLICK_LEADERBOARD,
    CLICK_SKYSCRAPER,
    CLICK_VIDEO,
    CLICK_ZIP,
    NULL;

    /** Parcel methods **/
    public static Parcelable.Creator<AdClickType> CREATOR = new Parcelable.Creator<AdClickType>() {
        public AdClickType createFromParcel(Parcel in) {
            // The int read back indexes values() directly, so anything outside 0 to 6 throws
            // ArrayIndexOutOfBoundsException.
            return AdClickType.values()[in.readInt()];
        }

        public AdClickType[] newArray(int size) {
            return new AdClickType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }


    /** Helper methods **/

    public static String toStringOrNull(AdClickType item) {
        return item != null ? item.toString() : null;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for(int i = 0; i<AdClickType.values().length; i++){
            // NULL is last, so the lists hold the six CLICK_ constants in declaration order.
            if(AdClickType.values()[i].ordinal() != AdClickType.NULL.ordinal())
                list.add(AdClickType.values()[i].toString());
        }

        return list;
    }

    public static List<AdClickType> getAllValues() {
        List<AdClickType> list = new ArrayList<>();
        for(int i = 0; i<AdClickType.values().length; i++){
            if(AdClickType.values()[i].ordinal() != AdClickType.NULL.ordinal())
                list.add(AdClickType.values()[i]);
        }

        return list;
    }

    public AdClickType getDefaultValue() {
        // Returns CLICK_BANNER whichever constant it is called on, while getNullValue returns
        // NULL.
        return CLICK_BANNER;
    }

    public AdClickType getNullValue() {
        return NULL;
    }

    public static AdClickType valueOfOrNull(String name) {
        try {
            // valueOf is exact and case-sensitive. An unknown or null name throws, and either case
            // becomes null.
            return AdClickType.valueOf(name);
        }catch(Exception e) {
            return null;
        }
    }

    public static String separateValues(List<AdClickType> values, String delimeter) {
        if(values == null || values.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(AdClickType map : values) {
            builder.append(map.toString());
            builder.append(delimeter);
        }
        // Elements must be non-null. For example, [CLICK_ZIP, CLICK_VIDEO] with ";" builds
        // "CLICK_ZIP;CLICK_VIDEO;" and ends as "CLICK_ZIP;CLICK_VIDEO".
        builder.setLength(builder.length() - delimeter.length());
        return builder.toString();
    }

    public static ArrayList<AdClickType> separateValuesToList(String values, String delimeter) {
        if(TextUtils.isEmpty(values))return null;
        ArrayList<AdClickType> list = new ArrayList<>();
        // The delimiter is a regular expression, and pieces that match no constant are ignored.
        for(String value : values.split(delimeter)) {
            try {
                list.add(AdClickType.valueOf(value));
            }catch (Exception e){
                //ignore it doesn't exist
            }
        }
        // The result is null when the input held no known names.
        if(list.size() == 0) return null;
        return list;
    }
}
