/*
 * Maps a fixed set of account field names to enum constants that cross Android process boundaries
 * as their ordinal and convert to and from delimited strings. Parcelling writes ordinal() and the
 * creator indexes values() with it, so both ends depend on one declaration order. The static
 * helpers list every constant except NULL, parse names leniently to null, and join or split lists
 * by constant name. Because toString is not overridden it gives the constant name, so a joined
 * string splits back into the same constants.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AccountApiMap implements IAltazoEnum, Parcelable {
    //keep values in alpha order
    ACCOUNT_TYPE,
    ACTIVE,
    CONTACT_EMAIL,
    CREATED,
    DELETED,
    DISPLAY,
    ID,
    LAST_LOGGED_IN,
    NULL,
    RETAILER_LOCATION_NAME,
    RETAILER_NAME,
    UPDATED;


    /** Parcel methods **/
    public static Parcelable.Creator<AccountApiMap> CREATOR = new Parcelable.Creator<AccountApiMap>() {
        public AccountApiMap createFromParcel(Parcel in) {
            // An int outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
            // Adding or moving a constant shifts every later ordinal, so a parcel must be read
            // with the same declaration order that wrote it.
            return AccountApiMap.values()[in.readInt()];
        }

        public AccountApiMap[] newArray(int size) {
            return new AccountApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }


    /** Helper methods **/

    public static String toStringOrNull(AccountApiMap item) {
        return item != null ? item.toString() : null;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for(int i = 0; i<AccountApiMap.values().length; i++){
            // NULL is left out by comparing ordinals, so these lists hold 11 of the 12 constants.
            if(AccountApiMap.values()[i].ordinal() != AccountApiMap.NULL.ordinal())
                list.add(AccountApiMap.values()[i].toString());
        }

        return list;
    }

    public static List<AccountApiMap> getAllValues() {
        List<AccountApiMap> list = new ArrayList<>();
        for(int i = 0; i<AccountApiMap.values().length; i++){
            if(AccountApiMap.values()[i].ordinal() != AccountApiMap.NULL.ordinal())
                list.add(AccountApiMap.values()[i]);
        }

        return list;
    }

    public AccountApiMap getDefaultValue() {
        return DISPLAY;
    }

    public AccountApiMap getNullValue() { return NULL; }

    public static AccountApiMap valueOfOrNull(String name) {
        try {
            // valueOf is case-sensitive. An unknown name throws IllegalArgumentException and a
            // null name throws NullPointerException, and this method turns both into null.
            return AccountApiMap.valueOf(name);
        }catch(Exception e) {
            return null;
        }
    }

    public static String separateValues(List<AccountApiMap> values, String delimeter) {
        if(values == null || values.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(AccountApiMap map : values) {
            builder.append(map.toString());
            builder.append(delimeter);
        }
        // Every element must be non-null because toString is called on it. Only the final
        // delimiter is cut off, and an empty delimiter cuts nothing.
        return builder.substring(0, builder.length() - delimeter.length());
    }

    public static ArrayList<AccountApiMap> separateValuesToList(String values, String delimeter) {
        if(TextUtils.isEmpty(values))return null;
        ArrayList<AccountApiMap> list = new ArrayList<>();
        for(String value : values.split(delimeter)) {
            try {
                list.add(AccountApiMap.valueOf(value));
            }catch (Exception e){
                //ignore it doesn't exist
            }
        }
        if(list.size() == 0) return null;
        return list;
    }
}
