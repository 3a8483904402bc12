/*
 * Defines the kinds of special offer that are used as query parameters and passed between Android
 * components as parcels. The static helpers convert between constants and their names.
 * getAllValues and getAllStringValues list every constant except the NULL placeholder.
 * separateValues joins a list into one delimited string, and separateValuesToList parses such a
 * string back, dropping names it does not know. A parcel stores only the ordinal, so writeToParcel
 * and CREATOR rely on both sides declaring the constants in the same order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum SpecialOfferType implements IAltazoEnum, Parcelable {
    ACT_NOW,
    ALL,
    GET_THERE_NOW,
    /**
     * NULL sits at ordinal 3. The list helpers compare ordinals rather than positions, so they
     * still skip it wherever it is declared.
     */
    NULL,
    REGULAR_OFFER,
    SQOOT,
    TICKETS;



    public SpecialOfferType getDefaultValue() {
        return SpecialOfferType.NULL;
    }

    public SpecialOfferType getNullValue() {
        return SpecialOfferType.NULL;
    }
    
    public static List<String> getAllStringValues() {
        List<String> all = new ArrayList<String>();
        // There are seven constants and NULL is excluded, so six names come back in declaration
        // order: ACT_NOW, ALL, GET_THERE_NOW, REGULAR_OFFER, SQOOT, TICKETS.
        for (int i = 0; i < SpecialOfferType.values().length; i++) {
            if (SpecialOfferType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(SpecialOfferType.values()[i].toString());
            }
        }
        return all;
    }

    public static List<SpecialOfferType> getAllValues() {
        List<SpecialOfferType> all = new ArrayList<SpecialOfferType>();
        for (int i = 0; i < SpecialOfferType.values().length; i++) {
            if (SpecialOfferType.values()[i].ordinal() != NULL.ordinal()) {
                all.add(SpecialOfferType.values()[i]);
            }
        }
        return all;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters
    public static String separateValues(List<SpecialOfferType> value, String separator) {
        String output = null;
        // A null or empty list returns null rather than an empty string, which also keeps the
        // length trim below from going negative.
        if (value == null || value.size() == 0)
            return output;
        StringBuilder sb = new StringBuilder();
        Iterator<SpecialOfferType> itr = value.iterator();
        while (itr.hasNext()) {
            sb.append(itr.next().toString()).append(separator);
        }
        // Deletes the whole trailing separator: [ACT_NOW, TICKETS] with "," gives
        // "ACT_NOW,TICKETS".
        sb.setLength(sb.length() - separator.length());
        output = sb.toString();
        return output;
    }

    
    // define enum static function for putting string that contains all enums separated by "something" for using it as query parameters 
    // and return it as a list, silently ignoring the values that can't be parsed
    public static ArrayList<SpecialOfferType> separateValuesToList(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        ArrayList<SpecialOfferType> output = new ArrayList<SpecialOfferType>();
        // split treats the separator as a regular expression and drops trailing empty pieces, so
        // "ACT_NOW,TICKETS," with "," gives two pieces.
        String[] myString = value.split(separator);
        for (String str : myString) {
            try {
                // valueOf is case-sensitive and throws on unknown or empty names, and those pieces
                // are skipped, so "ACT_NOW,bogus,TICKETS" yields [ACT_NOW, TICKETS].
                output.add(SpecialOfferType.valueOf(str));
            } catch (Exception ex) {
                // ignore
            }
        }
        // When no piece parses, the method returns null rather than an empty list, the same result
        // as empty input.
        if (output.size() ==0) {
            return null;
        } else {
            return output;
        }
    }
    
    public static String toStringOrNull(SpecialOfferType value) {
        return (value != null) ? value.toString() : null;
    }
    
    public static SpecialOfferType valueOfOrNull(String value) {
        try {
            // A null argument throws NullPointerException and an unknown name throws
            // IllegalArgumentException; the catch below turns both into null.
            return SpecialOfferType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    
    
    public static Parcelable.Creator<SpecialOfferType> CREATOR = new Parcelable.Creator<SpecialOfferType>() {
        public SpecialOfferType createFromParcel(Parcel in) {
            // The int read here is used directly as an index into values(), so it must be an
            // ordinal written by writeToParcel. For example, 6 reads back as TICKETS, while any
            // value outside 0 to 6 throws ArrayIndexOutOfBoundsException.
            return SpecialOfferType.values()[ in.readInt() ];
        }

        public SpecialOfferType[] newArray(int size) {
            return new SpecialOfferType[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
    * Write the object to the stream
    */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so adding or reordering constants changes what existing
        // parcelled values decode to.
        dest.writeInt(ordinal());
    }
    
}
