/*
 * Lists account types as constants that travel through Android parcels as their ordinal and
 * through text as their names. NULL sits in the middle of the declaration order at ordinal 5, so
 * the listing helpers skip it by comparing ordinals instead of trimming the end. getDefaultValue
 * gives GUEST, while getNullValue gives NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AccountType implements IAltazoEnum, Parcelable {
        //keep values in alpha order
    AGENT,
    DEVELOPER,
    EXECUTIVE,
    GUEST,
    MEMBER,
    NULL,
    PARTNER,
    PREMIUM_MEMBER,
    RETAILER,
    RETAILER_GROUP,
    RETAILER_LIMITED;


    /** Parcel methods **/
    public static Parcelable.Creator<AccountType> CREATOR = new Parcelable.Creator<AccountType>() {
        public AccountType createFromParcel(Parcel in) {
            // The stored ordinal indexes values() directly, so a value outside 0 to 10 throws, and
            // reordering the constants changes which type a parcelled int means.
            return AccountType.values()[in.readInt()];
        }

        public AccountType[] newArray(int size) {
            return new AccountType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }


    /** Helper methods **/

    public static String toStringOrNull(AccountType item) {
        return item != null ? item.toString() : null;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for(int i = 0; i<AccountType.values().length; i++){
            // Of the 11 constants, NULL at ordinal 5 is skipped, leaving 10 in declaration order
            // from AGENT through RETAILER_LIMITED.
            if(AccountType.values()[i].ordinal() != AccountType.NULL.ordinal())
                list.add(AccountType.values()[i].toString());
        }

        return list;
    }

    public static List<AccountType> getAllValues() {
        List<AccountType> list = new ArrayList<>();
        for(int i = 0; i<AccountType.values().length; i++){
            if(AccountType.values()[i].ordinal() != AccountType.NULL.ordinal())
                list.add(AccountType.values()[i]);
        }

        return list;
    }

    public AccountType getDefaultValue() {
        return GUEST;
    }

    public AccountType getNullValue() { return NULL; }

    public static AccountType valueOfOrNull(String name) {
        try {
            return AccountType.valueOf(name);
        }catch(Exception e) {
            return null;
        }
    }

    public static String separateValues(List<AccountType> values, String delimeter) {
        if(values == null || values.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(AccountType map : values) {
            builder.append(map.toString());
            builder.append(delimeter);
        }
        // String.valueOf turns a null delimiter into "null", which matches what append wrote. For
        // example, [AGENT, GUEST] with a null delimiter builds "AGENTnullGUESTnull" and trims it
        // to "AGENTnullGUEST".
        builder.setLength(builder.length() - String.valueOf(delimeter).length());
        return builder.toString();
    }

    public static ArrayList<AccountType> separateValuesToList(String values, String delimeter) {
        if(TextUtils.isEmpty(values))return null;
        ArrayList<AccountType> list = new ArrayList<>();
        // The delimiter is a regular expression, so characters such as "|" or "." need escaping to
        // split literally. Names that match no constant are dropped.
        for(String value : values.split(delimeter)) {
            try {
                list.add(AccountType.valueOf(value));
            }catch (Exception e){
                //ignore it doesn't exist
            }
        }
        if(list.size() == 0) return null;
        return list;
    }
}
