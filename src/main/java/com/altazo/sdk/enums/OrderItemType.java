/*
 * Defines three constants, OFFER, CUSTOM and NULL, with static helpers for listing, joining,
 * splitting and safe name lookup, plus ordinal-based Parcel support. getDefaultValue answers
 * CUSTOM while getNullValue answers NULL, so the two hooks are not interchangeable for this type.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum OrderItemType implements IAltazoEnum, Parcelable {
    OFFER,
    CUSTOM,
    NULL;

    public static Creator<OrderItemType> CREATOR = new Creator<OrderItemType>() {
        @Override
        public OrderItemType createFromParcel(Parcel parcel) {
            // Valid ints are 0 (OFFER), 1 (CUSTOM) and 2 (NULL). Any other value makes the array
            // index throw.
            return OrderItemType.values()[parcel.readInt()];
        }

        @Override
        public OrderItemType[] newArray(int size) {
            return new OrderItemType[size];
        }
    };

    /**
     * Returns ["OFFER", "CUSTOM"], because NULL has the last ordinal and is the only one filtered
     * out.
     */
    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < OrderItemType.values().length; i++) {
            if(OrderItemType.values()[i].ordinal() !=  OrderItemType.NULL.ordinal()) {
                values.add(OrderItemType.values()[i].toString());
            }
        }
        return values;
    }

    public static List<OrderItemType> getAllValues() {
        List<OrderItemType> values = new ArrayList<OrderItemType>();
        for (int i = 0; i < OrderItemType.values().length; i++) {
            if(OrderItemType.values()[i].ordinal() !=  OrderItemType.NULL.ordinal()) {
                values.add(OrderItemType.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<OrderItemType> s, String separator){
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(OrderItemType e : s){
            builder.append(e.toString());
            builder.append(separator);
        }
        // Removes the trailing separator. For example, [OFFER, CUSTOM] with "," gives
        // "OFFER,CUSTOM".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<OrderItemType> separateValuesToList(String s, String separator){
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<OrderItemType> enums = new ArrayList<OrderItemType>();
        // For example, "OFFER,CUSTOM,OFFER" with "," gives [OFFER, CUSTOM, OFFER]. Duplicates are
        // kept, in input order.
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                enums.add(OrderItemType.valueOf(e));
            }catch (Exception ex){}
        }
        if(enums.size() == 0) return null;
        return enums;
    }

    public static String toStringOrNull(OrderItemType e){
        return e!= null? e.toString() : null;
    }

    /**
     * Returns null for null, unknown or lowercase names such as "offer". The string "NULL" returns
     * the NULL constant, not a null reference.
     */
    public static OrderItemType valueOfOrNull(String s){
        try{
            return OrderItemType.valueOf(s);
        }catch (Exception e){}
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes ordinal 0, 1 or 2. Reordering OFFER and CUSTOM would swap their meaning for ints
        // already parcelled.
        parcel.writeInt(this.ordinal());

    }

    /**
     * The default differs from the placeholder: callers of this method get CUSTOM, never NULL.
     */
    @Override
    public OrderItemType getDefaultValue(){
        return CUSTOM;
    }

    @Override
    public OrderItemType getNullValue(){
        return NULL;
    }
}
