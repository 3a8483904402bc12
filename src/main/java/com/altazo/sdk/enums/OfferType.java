/*
 * Declares seven constants, one of them NULL, and supplies list, join, split and lookup helpers
 * that return null instead of throwing on empty or unknown input. Instances cross a Parcel as
 * their ordinal alone.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum OfferType implements IAltazoEnum, Parcelable {
    COUPON,
    DEVICE,
    EVENT,
    MEDIA,
    NULL,
    PRODUCT,
    VOUCHER;

    public static Creator<OfferType> CREATOR = new Creator<OfferType>() {
        @Override
        public OfferType createFromParcel(Parcel parcel) {
            // The int is used directly as an index into values(). NULL sits at ordinal 4, so
            // PRODUCT and VOUCHER decode correctly only while the constant order stays as
            // declared.
            return OfferType.values()[parcel.readInt()];
        }

        @Override
        public OfferType[] newArray(int size) {
            return new OfferType[size];
        }
    };

    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < OfferType.values().length; i++) {
            if(OfferType.values()[i].ordinal() !=  OfferType.NULL.ordinal()) {
                values.add(OfferType.values()[i].toString());
            }
        }
        return values;
    }

    /**
     * Builds a fresh list from values() on each call, so callers may modify it. For this enum it
     * holds COUPON, DEVICE, EVENT, MEDIA, PRODUCT and VOUCHER.
     */
    public static List<OfferType> getAllValues() {
        List<OfferType> values = new ArrayList<OfferType>();
        for (int i = 0; i < OfferType.values().length; i++) {
            if(OfferType.values()[i].ordinal() !=  OfferType.NULL.ordinal()) {
                values.add(OfferType.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<OfferType> s, String separator){
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(OfferType e : s){
            builder.append(e.toString());
            builder.append(separator);
        }
        // The trailing separator goes. For example, [COUPON, EVENT] with "," gives
        // "COUPON,EVENT".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<OfferType> separateValuesToList(String s, String separator){
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<OfferType> enums = new ArrayList<OfferType>();
        // For example, "COUPON,VOUCHER,GIFT" split on "," gives [COUPON, VOUCHER]: GIFT is not a
        // constant, so valueOf throws and the catch drops it.
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                enums.add(OfferType.valueOf(e));
            }catch (Exception ex){}
        }
        if(enums.size() == 0) return null;
        return enums;
    }

    /**
     * Relies on the enum's default toString, which returns the constant name, so the output feeds
     * back into valueOfOrNull unchanged.
     */
    public static String toStringOrNull(OfferType e){
        return e!= null? e.toString() : null;
    }

    public static OfferType valueOfOrNull(String s){
        try{
            return OfferType.valueOf(s);
        }catch (Exception e){}
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Only the ordinal is written, matching the single readInt in
     * CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ordinal());

    }

    @Override
    public OfferType getDefaultValue(){
        return NULL;
    }

    @Override
    public OfferType getNullValue(){
        return NULL;
    }
}
