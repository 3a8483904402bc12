/*
 * Defines the action constants DATA, DELETE, GET and SAVE plus a NULL placeholder, which are
 * parcelled as their ordinal and converted to and from delimited name strings. Reading a parcel
 * indexes values() with the stored ordinal, so the declaration order must match between writer and
 * reader. getDefaultValue gives GET, and the listing helpers leave out NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum Action implements IAltazoEnum, Parcelable {
    //keep values in alpha order
    DATA,
    DELETE,
    GET,
    NULL,
    SAVE;


    /** Parcel methods **/
    public static Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        public Action createFromParcel(Parcel in) {
            // Any int outside 0 to 4 throws ArrayIndexOutOfBoundsException, and inserting a
            // constant before SAVE would change what a stored ordinal means.
            return Action.values()[in.readInt()];
        }

        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }


    /** Helper methods **/

    public static String toStringOrNull(Action item) {
        return item != null ? item.toString() : null;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for(int i = 0; i< Action.values().length; i++){
            // Returns DATA, DELETE, GET and SAVE, skipping NULL at ordinal 3.
            if(Action.values()[i].ordinal() != Action.NULL.ordinal())
                list.add(Action.values()[i].toString());
        }

        return list;
    }

    public static List<Action> getAllValues() {
        List<Action> list = new ArrayList<>();
        for(int i = 0; i< Action.values().length; i++){
            if(Action.values()[i].ordinal() != Action.NULL.ordinal())
                list.add(Action.values()[i]);
        }

        return list;
    }

    public Action getDefaultValue() {
        return GET;
    }

    public Action getNullValue() {
        return NULL;
    }

    public static Action valueOfOrNull(String name) {
        try {
            // The name must match exactly, including case. An unknown or null name throws, and
            // this method returns null for it.
            return Action.valueOf(name);
        }catch(Exception e) {
            return null;
        }
    }

    public static String separateValues(List<Action> values, String delimeter) {
        if(values == null || values.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(Action map : values) {
            builder.append(map.toString());
            builder.append(delimeter);
        }
        // Example: [GET, SAVE] with "," builds "GET,SAVE," and trimming one character gives
        // "GET,SAVE". A single element gives just its name.
        builder.setLength(builder.length() - delimeter.length());
        return builder.toString();
    }

    public static ArrayList<Action> separateValuesToList(String values, String delimeter) {
        if(TextUtils.isEmpty(values))return null;
        ArrayList<Action> list = new ArrayList<>();
        // The delimiter is a regular expression. For example, "GET,FOO,SAVE" with "," gives [GET,
        // SAVE], because FOO matches no constant and is dropped.
        for(String value : values.split(delimeter)) {
            try {
                list.add(Action.valueOf(value));
            }catch (Exception e){
                //ignore it doesn't exist
            }
        }
        if(list.size() == 0) return null;
        return list;
    }
}
