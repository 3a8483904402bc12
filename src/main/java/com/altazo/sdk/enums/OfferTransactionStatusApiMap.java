/*
 * Declares eleven constants, with NULL last, and wraps Java's enum lookup in helpers. Text
 * conversion goes through valueOf and toString, wrapped so that unknown or null names give null,
 * and the list helpers skip the NULL constant. Parceling stores only ordinal(), which CREATOR maps
 * back through values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * NULL is last (ordinal 10), so the other ten constants hold ordinals 0 to 9 in the parcel
 * encoding. Adding a constant after NULL leaves those ordinals unchanged.
 */
public enum OfferTransactionStatusApiMap implements IAltazoEnum, Parcelable {
    ID,
    CREATED,
    UPDATED,
    DELETED,
    SEARCH_TAGS,
    ACTIVE,
    NAME,
    DESCRIPTION,
    CODE,
    ROLE,
    NULL;

    public static Creator<OfferTransactionStatusApiMap> CREATOR = new Creator<OfferTransactionStatusApiMap>() {
        @Override
        public OfferTransactionStatusApiMap createFromParcel(Parcel parcel) {
            return OfferTransactionStatusApiMap.values()[parcel.readInt()];
        }

        @Override
        public OfferTransactionStatusApiMap[] newArray(int size) {
            return new OfferTransactionStatusApiMap[size];
        }
    };

    /**
     * For this enum the result is the ten names from ID to ROLE, in declaration order.
     */
    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < OfferTransactionStatusApiMap.values().length; i++) {
            if(OfferTransactionStatusApiMap.values()[i].ordinal() !=  OfferTransactionStatusApiMap.NULL.ordinal()) {
                values.add(OfferTransactionStatusApiMap.values()[i].toString());
            }
        }
        return values;
    }

    public static List<OfferTransactionStatusApiMap> getAllValues() {
        List<OfferTransactionStatusApiMap> values = new ArrayList<OfferTransactionStatusApiMap>();
        for (int i = 0; i < OfferTransactionStatusApiMap.values().length; i++) {
            if(OfferTransactionStatusApiMap.values()[i].ordinal() !=  OfferTransactionStatusApiMap.NULL.ordinal()) {
                values.add(OfferTransactionStatusApiMap.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<OfferTransactionStatusApiMap> s, String separator){
        // A null or empty list yields null rather than an empty string, so callers must check the
        // result before using it.
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(OfferTransactionStatusApiMap e : s){
            builder.append(e.toString());
            builder.append(separator);
        }
        // Strips the trailing separator. For example, [ID, NAME] joined with ";" becomes
        // "ID;NAME".
        builder.setLength(builder.length()-separator.length());
        return builder.toString();
    }

    public static ArrayList<OfferTransactionStatusApiMap> separateValuesToList(String s, String separator){
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<OfferTransactionStatusApiMap> enums = new ArrayList<OfferTransactionStatusApiMap>();
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                // valueOf is case-sensitive, so "name" is skipped while "NAME" is added. The
                // string "NULL" is accepted and adds the NULL constant.
                enums.add(OfferTransactionStatusApiMap.valueOf(e));
            }catch (Exception ex){}
        }
        if(enums.size() == 0) return null;
        return enums;
    }

    public static String toStringOrNull(OfferTransactionStatusApiMap e){
        return e!= null? e.toString() : null;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null. Both are caught here and turned into a null return.
     */
    public static OfferTransactionStatusApiMap valueOfOrNull(String s){
        try{
            return OfferTransactionStatusApiMap.valueOf(s);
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
    public OfferTransactionStatusApiMap getDefaultValue(){
        return NULL;
    }

    @Override
    public OfferTransactionStatusApiMap getNullValue(){
        return NULL;
    }
}
