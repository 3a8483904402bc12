/*
 * Defines a fixed set of account application setting field names as constants that are parcelled
 * by ordinal and turned into and out of delimited strings. Writing and reading a parcel use the
 * same ordinal, so declaration order is part of the parcelled form. NULL is both the null value
 * and the default value here, and the listing helpers leave it out.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AccountAppSettingsApiMap implements IAltazoEnum, Parcelable {
    //keep values in alpha order
    ACCOUNT_DISPLAY,
    ACCOUNT_ID,
    ACCOUNT_TYPE,
    ACCOUNT_USERNAME,
    APPLICATION_ID,
    APPLICATION_NAME,
    HAS_APNS,
    HAS_EMAIL,
    HAS_GCM,
    HAS_SMS,
    ID,
    NULL;


    /** Parcel methods **/
    public static Parcelable.Creator<AccountAppSettingsApiMap> CREATOR = new Parcelable.Creator<AccountAppSettingsApiMap>() {
        public AccountAppSettingsApiMap createFromParcel(Parcel in) {
            // The int read back is used directly as an index into values(), so anything outside 0
            // to 11 throws ArrayIndexOutOfBoundsException. Inserting a constant shifts the meaning
            // of every later ordinal.
            return AccountAppSettingsApiMap.values()[in.readInt()];
        }

        public AccountAppSettingsApiMap[] newArray(int size) {
            return new AccountAppSettingsApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }


    /** Helper methods **/

    public static String toStringOrNull(AccountAppSettingsApiMap item) {
        return item != null ? item.toString() : null;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for(int i = 0; i<AccountAppSettingsApiMap.values().length; i++){
            // NULL is the last constant, so the lists are the first 11 constants in declaration
            // order.
            if(AccountAppSettingsApiMap.values()[i].ordinal() != AccountAppSettingsApiMap.NULL.ordinal())
                list.add(AccountAppSettingsApiMap.values()[i].toString());
        }

        return list;
    }

    public static List<AccountAppSettingsApiMap> getAllValues() {
        List<AccountAppSettingsApiMap> list = new ArrayList<>();
        for(int i = 0; i<AccountAppSettingsApiMap.values().length; i++){
            if(AccountAppSettingsApiMap.values()[i].ordinal() != AccountAppSettingsApiMap.NULL.ordinal())
                list.add(AccountAppSettingsApiMap.values()[i]);
        }

        return list;
    }

    public AccountAppSettingsApiMap getDefaultValue() {
        // Returns NULL, the same constant getNullValue gives, whichever constant it is called on.
        return NULL;
    }

    public AccountAppSettingsApiMap getNullValue() { return NULL; }

    public static AccountAppSettingsApiMap valueOfOrNull(String name) {
        try {
            // valueOf matches the exact, case-sensitive name. Both an unknown name and a null name
            // throw, and either one yields null.
            return AccountAppSettingsApiMap.valueOf(name);
        }catch(Exception e) {
            return null;
        }
    }

    public static String separateValues(List<AccountAppSettingsApiMap> values, String delimeter) {
        // A null or empty list gives null rather than an empty string.
        if(values == null || values.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(AccountAppSettingsApiMap map : values) {
            builder.append(map.toString());
            builder.append(delimeter);
        }
        // Example: [ACCOUNT_ID, HAS_SMS] with "," builds "ACCOUNT_ID,HAS_SMS," and cutting the
        // trailing delimiter gives "ACCOUNT_ID,HAS_SMS".
        return builder.substring(0, builder.length() - delimeter.length());
    }

    public static ArrayList<AccountAppSettingsApiMap> separateValuesToList(String values, String delimeter) {
        if(TextUtils.isEmpty(values))return null;
        ArrayList<AccountAppSettingsApiMap> list = new ArrayList<>();
        // split treats the delimiter as a regular expression and drops trailing empty pieces. For
        // example, "HAS_SMS,,FOO" with "," yields the pieces HAS_SMS, "" and FOO, and only HAS_SMS
        // parses.
        for(String value : values.split(delimeter)) {
            try {
                list.add(AccountAppSettingsApiMap.valueOf(value));
            }catch (Exception e){
                //ignore it doesn't exist
            }
        }
        // When no piece matched a constant, the result is null, never an empty list.
        if(list.size() == 0) return null;
        return list;
    }
}
