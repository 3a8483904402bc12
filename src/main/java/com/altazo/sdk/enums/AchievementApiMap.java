/*
 * Enumerates achievement field names as constants that can be sent through Android parcels and
 * packed into or read from delimited name strings. A parcel carries only the ordinal, which the
 * creator maps back through values(), so both ends rely on one declaration order. NULL, at ordinal
 * 6, serves as both the default and the null value, and the full listings omit it.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AchievementApiMap implements IAltazoEnum, Parcelable {
        //keep values in alpha order
    ACTIVE,
    APPLICATION_ID,
    APPLICATION_NAME,
    CREATED,
    DELETED,
    DESCRIPTION,
    NULL,
    RANK_TYPE,
    SEARCH_TAGS,
    TITLE,
    UPDATED;

    /** Parcel methods **/
    public static Parcelable.Creator<AchievementApiMap> CREATOR = new Parcelable.Creator<AchievementApiMap>() {
        public AchievementApiMap createFromParcel(Parcel in) {
            // The int is used as an index into values(), so a value outside 0 to 10 throws
            // ArrayIndexOutOfBoundsException.
            return AchievementApiMap.values()[in.readInt()];
        }

        public AchievementApiMap[] newArray(int size) {
            return new AchievementApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }


    /** Helper methods **/

    public static String toStringOrNull(AchievementApiMap item) {
        return item != null ? item.toString() : null;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for(int i = 0; i<AchievementApiMap.values().length; i++){
            // Yields 10 of the 11 constants: ACTIVE through DESCRIPTION, then RANK_TYPE through
            // UPDATED.
            if(AchievementApiMap.values()[i].ordinal() != AchievementApiMap.NULL.ordinal())
                list.add(AchievementApiMap.values()[i].toString());
        }

        return list;
    }

    public static List<AchievementApiMap> getAllValues() {
        List<AchievementApiMap> list = new ArrayList<>();
        for(int i = 0; i<AchievementApiMap.values().length; i++){
            if(AchievementApiMap.values()[i].ordinal() != AchievementApiMap.NULL.ordinal())
                list.add(AchievementApiMap.values()[i]);
        }

        return list;
    }

    public AchievementApiMap getDefaultValue() {
        return NULL;
    }

    public AchievementApiMap getNullValue() { return NULL; }

    public static AchievementApiMap valueOfOrNull(String name) {
        try {
            // An unknown or differently cased name throws IllegalArgumentException and a null name
            // throws NullPointerException, and both return null.
            return AchievementApiMap.valueOf(name);
        }catch(Exception e) {
            return null;
        }
    }

    public static String separateValues(List<AchievementApiMap> values, String delimeter) {
        if(values == null || values.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(AchievementApiMap map : values) {
            builder.append(map.toString());
            builder.append(delimeter);
        }
        // Example: [TITLE, ACTIVE] with ", " builds "TITLE, ACTIVE, ", and dropping the last two
        // characters gives "TITLE, ACTIVE". The output follows list order, not enum order, and
        // elements must be non-null.
        builder.setLength(builder.length() - delimeter.length());
        return builder.toString();
    }

    public static ArrayList<AchievementApiMap> separateValuesToList(String values, String delimeter) {
        if(TextUtils.isEmpty(values))return null;
        ArrayList<AchievementApiMap> list = new ArrayList<>();
        // The delimiter is taken as a regular expression, and pieces that name no constant are
        // silently skipped.
        for(String value : values.split(delimeter)) {
            try {
                list.add(AchievementApiMap.valueOf(value));
            }catch (Exception e){
                //ignore it doesn't exist
            }
        }
        // A string in which nothing parsed gives null, not an empty list.
        if(list.size() == 0) return null;
        return list;
    }
}
