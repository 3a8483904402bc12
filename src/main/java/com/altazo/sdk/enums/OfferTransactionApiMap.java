/*
 * Declares twenty-five name constants, one of them NULL, and gives them shared static helpers. The
 * list helpers walk values() in declaration order and drop only NULL; separateValues and
 * separateValuesToList turn a list into separator-joined names and back, returning null for empty
 * input; valueOfOrNull and toStringOrNull convert single names without throwing. Parcel support
 * writes a constant's ordinal, and CREATOR reads it back as an index into values(), so both sides
 * rely on the same constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum OfferTransactionApiMap implements IAltazoEnum, Parcelable {
    ACTIVATED,
    ACTIVE,
    BILLABLE_ENTITY_ID,
    BILLABLE_ENTITY_NAME,
    COUPON_TYPE,
    CREATED,
    CUSTOMER_DISPLAY,
    CUSTOMER_ID,
    DELETED,
    DETAILS,
    EXPIRES,
    ID,
    NULL,
    OFFER_TYPE,
    OFFER_VISIBILITY,
    RESPONSIBLE_DISPLAY,
    RETAILER_ID,
    RETAILER_LOCATION_ID,
    RETAILER_LOCATION_NAME,
    RETAILER_NAME,
    SEARCH_TAGS,
    SPECIAL_OFFER_TYPE,
    SUBTITLE,
    TITLE,
    UPDATED;

    /**
     * Android's Parcel machinery finds this static field by name when it rebuilds a parcelled
     * OfferTransactionApiMap.
     */
    public static Creator<OfferTransactionApiMap> CREATOR = new Creator<OfferTransactionApiMap>() {
        @Override
        public OfferTransactionApiMap createFromParcel(Parcel parcel) {
            // An int outside 0 to 24 throws ArrayIndexOutOfBoundsException. Inserting or
            // reordering constants shifts ordinals, so an int written under one order decodes to a
            // different key under another.
            return OfferTransactionApiMap.values()[parcel.readInt()];
        }

        @Override
        public OfferTransactionApiMap[] newArray(int size) {
            return new OfferTransactionApiMap[size];
        }
    };

    /**
     * Returns 24 names, because NULL at ordinal 12 is the only constant skipped.
     */
    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < OfferTransactionApiMap.values().length; i++) {
            if(OfferTransactionApiMap.values()[i].ordinal() !=  OfferTransactionApiMap.NULL.ordinal()) {
                values.add(OfferTransactionApiMap.values()[i].toString());
            }
        }
        return values;
    }

    public static List<OfferTransactionApiMap> getAllValues() {
        List<OfferTransactionApiMap> values = new ArrayList<OfferTransactionApiMap>();
        for (int i = 0; i < OfferTransactionApiMap.values().length; i++) {
            if(OfferTransactionApiMap.values()[i].ordinal() !=  OfferTransactionApiMap.NULL.ordinal()) {
                values.add(OfferTransactionApiMap.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<OfferTransactionApiMap> s, String separator){
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(OfferTransactionApiMap e : s){
            builder.append(e.toString());
            builder.append(separator);
        }
        // Removes the whole trailing separator. For example, [ID, TITLE] with "," gives "ID,TITLE".
        builder.setLength(builder.length()-separator.length());
        return builder.toString();
    }

    public static ArrayList<OfferTransactionApiMap> separateValuesToList(String s, String separator){
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<OfferTransactionApiMap> enums = new ArrayList<OfferTransactionApiMap>();
        // String.split treats the separator as a regular expression, and names must match exactly.
        // For example, "ID, TITLE" split on "," yields only ID, because " TITLE" fails valueOf and
        // is skipped.
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                enums.add(OfferTransactionApiMap.valueOf(e));
            }catch (Exception ex){}
        }
        // An input with no valid name gives null, not an empty list.
        if(enums.size() == 0) return null;
        return enums;
    }

    public static String toStringOrNull(OfferTransactionApiMap e){
        return e!= null? e.toString() : null;
    }

    public static OfferTransactionApiMap valueOfOrNull(String s){
        try{
            return OfferTransactionApiMap.valueOf(s);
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
    public OfferTransactionApiMap getDefaultValue(){
        return NULL;
    }

    @Override
    public OfferTransactionApiMap getNullValue(){
        return NULL;
    }
}
