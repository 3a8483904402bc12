/*
 * Provides five constants, four named keys and a trailing NULL, with helpers that convert among
 * constants, names and separator-joined text. Parcel support writes the ordinal and CREATOR reads
 * it back, so the two sides must see the same declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PackApiMap implements IAltazoEnum,Parcelable {
    TITLE,
    DESCRIPTION,
    CREATED,
    UPDATED,
    NULL;

    public static Creator<PackApiMap> CREATOR = new Creator<PackApiMap>() {
        @Override
        public PackApiMap createFromParcel(Parcel parcel) {
            // readInt must return 0 to 4. The value indexes a fresh copy of values(), so any other
            // number throws rather than returning NULL.
            return PackApiMap.values()[parcel.readInt()];
        }

        @Override
        public PackApiMap[] newArray(int size) {
            return new PackApiMap[size];
        }
    };

    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < PackApiMap.values().length; i++) {
            if(PackApiMap.values()[i].ordinal() !=  PackApiMap.NULL.ordinal()) {
                values.add(PackApiMap.values()[i].toString());
            }
        }
        return values;
    }

    /**
     * Produces TITLE, DESCRIPTION, CREATED and UPDATED. NULL, as the last ordinal, is left out.
     */
    public static List<PackApiMap> getAllValues() {
        List<PackApiMap> values = new ArrayList<PackApiMap>();
        for (int i = 0; i < PackApiMap.values().length; i++) {
            if(PackApiMap.values()[i].ordinal() !=  PackApiMap.NULL.ordinal()) {
                values.add(PackApiMap.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<PackApiMap> s, String separator){
        // Null or empty input returns null. With one element, for example [TITLE] and ",", the
        // result is "TITLE" once the trailing separator is trimmed.
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(PackApiMap e : s){
            builder.append(e.toString());
            builder.append(separator);
        }
        // Drops the trailing separator. For example, [TITLE, CREATED] with "," gives
        // "TITLE,CREATED".
        builder.setLength(builder.length()-separator.length());
        return builder.toString();
    }

    public static ArrayList<PackApiMap> separateValuesToList(String s, String separator){
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<PackApiMap> enums = new ArrayList<PackApiMap>();
        // split drops trailing empty pieces, and inner empty pieces fail valueOf, so
        // "TITLE,,CREATED" gives [TITLE, CREATED].
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                enums.add(PackApiMap.valueOf(e));
            }catch (Exception ex){}
        }
        if(enums.size() == 0) return null;
        return enums;
    }

    public static String toStringOrNull(PackApiMap e){
        return e!= null? e.toString() : null;
    }

    /**
     * Any exception from valueOf is swallowed, so both an unknown name and a null argument give
     * null.
     */
    public static PackApiMap valueOfOrNull(String s){
        try{
            return PackApiMap.valueOf(s);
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

    @Override
    public PackApiMap getDefaultValue(){
        return NULL;
    }

    @Override
    public PackApiMap getNullValue(){
        return NULL;
    }
}
