/*
 * Declares thirteen constants, among them NULL and the deprecated FRIENDS, and attaches conversion
 * helpers. These are lists that omit NULL, separator joining and splitting that return null on
 * empty input, null-tolerant name lookup, and Parcel transfer by ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum Ownership implements IAltazoEnum, Parcelable {
    ALL,
    ALL_PUBLIC,
    FAVORITED,
    FEATURED,
    FOLLOWER,
    FOLLOWING,
    /**
     * Deprecation only flags use at compile time. FRIENDS keeps ordinal 6, is parcelled like any
     * other constant, and is returned by getAllValues and valueOfOrNull.
     */
    @Deprecated FRIENDS,
    LIKED,
    MINE,
    NULL,
    PENDING,
    PUBLIC,
    SHARED;

    public static Creator<Ownership> CREATOR = new Creator<Ownership>() {
        @Override
        public Ownership createFromParcel(Parcel parcel) {
            // An int of 9 decodes to NULL. Removing FRIENDS would shift every ordinal after it and
            // change how parcelled ints decode.
            return Ownership.values()[parcel.readInt()];
        }

        @Override
        public Ownership[] newArray(int size) {
            return new Ownership[size];
        }
    };

    /**
     * Returns twelve names. FRIENDS stays in the result because the loop filters by NULL's ordinal
     * alone.
     */
    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < Ownership.values().length; i++) {
            if(Ownership.values()[i].ordinal() !=  Ownership.NULL.ordinal()) {
                values.add(Ownership.values()[i].toString());
            }
        }
        return values;
    }

    public static List<Ownership> getAllValues() {
        List<Ownership> values = new ArrayList<Ownership>();
        for (int i = 0; i < Ownership.values().length; i++) {
            if(Ownership.values()[i].ordinal() !=  Ownership.NULL.ordinal()) {
                values.add(Ownership.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<Ownership> s, String separator){
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(Ownership e : s){
            builder.append(e.toString());
            builder.append(separator);
        }
        // The trailing separator is removed. For example, [MINE, LIKED] with "," gives
        // "MINE,LIKED".
        builder.setLength(builder.length()-separator.length());
        return builder.toString();
    }

    public static ArrayList<Ownership> separateValuesToList(String s, String separator){
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<Ownership> enums = new ArrayList<Ownership>();
        // For example, "MINE,LIKED,NULL" split on "," gives [MINE, LIKED, NULL], since "NULL" is a
        // valid constant name and is not filtered here.
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                enums.add(Ownership.valueOf(e));
            }catch (Exception ex){}
        }
        if(enums.size() == 0) return null;
        return enums;
    }

    public static String toStringOrNull(Ownership e){
        return e!= null? e.toString() : null;
    }

    public static Ownership valueOfOrNull(String s){
        try{
            return Ownership.valueOf(s);
        }catch (Exception e){}
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ordinal());

    }

    /**
     * Both hooks return NULL for this enum, so the default and the placeholder are the same
     * constant.
     */
    @Override
    public Ownership getDefaultValue(){
        return NULL;
    }

    @Override
    public Ownership getNullValue(){
        return NULL;
    }
}
