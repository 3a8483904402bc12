/*
 * Enumerates six constants, with NULL at ordinal 2, together with static helpers that list, join,
 * split and look up names. These return null rather than throwing when input is empty or unknown.
 * An instance travels through a Parcel as its ordinal alone and is decoded by CREATOR through
 * values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PackType implements IAltazoEnum,Parcelable {
    BUILTIN,
    DOWNLOAD,
    NULL,
    THEME,
    THRESHOLD,
    TUTORIAL;

    public static Creator<PackType> CREATOR = new Creator<PackType>() {
        @Override
        public PackType createFromParcel(Parcel parcel) {
            // NULL sits between DOWNLOAD and THEME. So ints 0 and 1 decode to BUILTIN and
            // DOWNLOAD, and 3 to 5 decode to THEME, THRESHOLD and TUTORIAL.
            return PackType.values()[parcel.readInt()];
        }

        @Override
        public PackType[] newArray(int size) {
            return new PackType[size];
        }
    };

    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < PackType.values().length; i++) {
            if(PackType.values()[i].ordinal() !=  PackType.NULL.ordinal()) {
                values.add(PackType.values()[i].toString());
            }
        }
        return values;
    }

    /**
     * Returns BUILTIN, DOWNLOAD, THEME, THRESHOLD and TUTORIAL. The NULL check compares ordinals,
     * which is the same as comparing the constants themselves.
     */
    public static List<PackType> getAllValues() {
        List<PackType> values = new ArrayList<PackType>();
        for (int i = 0; i < PackType.values().length; i++) {
            if(PackType.values()[i].ordinal() !=  PackType.NULL.ordinal()) {
                values.add(PackType.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<PackType> s, String separator){
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(PackType e : s){
            builder.append(e.toString());
            builder.append(separator);
        }
        // Trims the trailing separator. For example, [THEME, TUTORIAL] with "," gives
        // "THEME,TUTORIAL".
        builder.setLength(builder.length()-separator.length());
        return builder.toString();
    }

    public static ArrayList<PackType> separateValuesToList(String s, String separator){
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<PackType> enums = new ArrayList<PackType>();
        // Pieces are matched by exact name, so "THEME,tutorial" with "," gives only [THEME].
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                enums.add(PackType.valueOf(e));
            }catch (Exception ex){}
        }
        if(enums.size() == 0) return null;
        return enums;
    }

    /**
     * Uses the enum's default toString, which is the constant name, so values round-trip through
     * valueOfOrNull.
     */
    public static String toStringOrNull(PackType e){
        return e!= null? e.toString() : null;
    }

    public static PackType valueOfOrNull(String s){
        try{
            return PackType.valueOf(s);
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
     * Both this method and getNullValue return NULL, so a missing pack type and the default are
     * the same constant.
     */
    @Override
    public PackType getDefaultValue(){
        return NULL;
    }

    @Override
    public PackType getNullValue(){
        return NULL;
    }
}
