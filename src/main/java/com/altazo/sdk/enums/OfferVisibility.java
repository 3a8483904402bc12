/*
 * Holds six constants, NULL among them, with helpers that convert between these constants, their
 * names and separator-joined strings, returning null instead of throwing on bad input. Parcel
 * round trips go through writeToParcel and CREATOR, which agree only on the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * NULL is at ordinal 3, between TRIGGERABLE and PRIVATE. Both the parcel encoding and the order
 * returned by getAllValues follow this declaration order.
 */
public enum OfferVisibility implements IAltazoEnum, Parcelable {
    REWARDABLE,
    LISTABLE,
    TRIGGERABLE,
    NULL,
    PRIVATE,
    PUBLIC;

    public static Creator<OfferVisibility> CREATOR = new Creator<OfferVisibility>() {
        @Override
        public OfferVisibility createFromParcel(Parcel parcel) {
            return OfferVisibility.values()[parcel.readInt()];
        }

        @Override
        public OfferVisibility[] newArray(int size) {
            return new OfferVisibility[size];
        }
    };

    public static List<String> getAllStringValues() {
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < OfferVisibility.values().length; i++) {
            if(OfferVisibility.values()[i].ordinal() !=  OfferVisibility.NULL.ordinal()) {
                values.add(OfferVisibility.values()[i].toString());
            }
        }
        return values;
    }

    /**
     * Skips only NULL, giving REWARDABLE, LISTABLE, TRIGGERABLE, PRIVATE and PUBLIC.
     */
    public static List<OfferVisibility> getAllValues() {
        List<OfferVisibility> values = new ArrayList<OfferVisibility>();
        for (int i = 0; i < OfferVisibility.values().length; i++) {
            if(OfferVisibility.values()[i].ordinal() !=  OfferVisibility.NULL.ordinal()) {
                values.add(OfferVisibility.values()[i]);
            }
        }
        return values;
    }

    public static String separateValues(List<OfferVisibility> s, String separator){
        if(s == null || s.size() == 0) return null;
        StringBuilder builder = new StringBuilder();
        for(OfferVisibility e : s){
            // Each element is joined through toString, so a null element in the list throws
            // NullPointerException instead of being skipped.
            builder.append(e.toString());
            builder.append(separator);
        }
        // Deletes the trailing separator. For example, [PUBLIC, LISTABLE] with "," gives
        // "PUBLIC,LISTABLE".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<OfferVisibility> separateValuesToList(String s, String separator){
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives null before
        // split runs.
        if(TextUtils.isEmpty(s)) return null;
        ArrayList<OfferVisibility> enums = new ArrayList<OfferVisibility>();
        String[] separated = s.split(separator);
        for(String e : separated){
            try {
                enums.add(OfferVisibility.valueOf(e));
            }catch (Exception ex){}
        }
        // Null is also returned when every piece is unknown, for example "HIDDEN" with ",". So
        // null means no match as well as no input.
        if(enums.size() == 0) return null;
        return enums;
    }

    public static String toStringOrNull(OfferVisibility e){
        return e!= null? e.toString() : null;
    }

    public static OfferVisibility valueOfOrNull(String s){
        try{
            return OfferVisibility.valueOf(s);
        }catch (Exception e){}
        return null;
    }

    @Override
    public int describeContents() {
        // Zero tells Parcel that no file descriptors are written, since only an int is stored.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ordinal());

    }

    @Override
    public OfferVisibility getDefaultValue(){
        return NULL;
    }

    @Override
    public OfferVisibility getNullValue(){
        return NULL;
    }
}
