/*
 * Lists the payment providers as constants plus a NULL placeholder, and converts them to and from
 * strings and Android parcels. A parcel carries only the constant's ordinal, and CREATOR looks
 * that ordinal up in values(), so the writing side and the reading side must declare the constants
 * in the same order. getAllValues and getAllStringValues walk values() in declaration order and
 * leave out NULL. separateValues joins a list into one delimited string, and separateValuesToList
 * splits such a string back; both return null instead of an empty result. valueOfOrNull and
 * toStringOrNull handle a single value and turn bad or null input into null.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PaymentMethodProvider implements IAltazoEnum, Parcelable {
    AMAZON_FPS, AUTHORIZE_NET, NULL;
    public static Creator<PaymentMethodProvider> CREATOR = new Creator<PaymentMethodProvider>() {
        @Override
        public PaymentMethodProvider createFromParcel(Parcel source) {
            // Reads the int that writeToParcel wrote and uses it as an index into values(), so an
            // int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return PaymentMethodProvider.values()[source.readInt()];
        }

        @Override
        public PaymentMethodProvider[] newArray(int size) {
            return new PaymentMethodProvider[size];
        }
    };

    @Override
    public PaymentMethodProvider getDefaultValue() {
        return NULL;
    }

    @Override
    public PaymentMethodProvider getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < PaymentMethodProvider.values().length; i++) {
            // Comparing ordinals drops only NULL, so with the three constants here the result is
            // the two provider names, AMAZON_FPS then AUTHORIZE_NET.
            if (PaymentMethodProvider.values()[i].ordinal() == PaymentMethodProvider.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PaymentMethodProvider.values()[i].toString());
        }
        return enumValues;
    }

    public static List<PaymentMethodProvider> getAllValues() {
        List<PaymentMethodProvider> enumValues = new ArrayList<PaymentMethodProvider>();
        for (int i = 0; i < PaymentMethodProvider.values().length; i++) {
            if (PaymentMethodProvider.values()[i].ordinal() == PaymentMethodProvider.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PaymentMethodProvider.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<PaymentMethodProvider> enumValues, String separator) {
        // A null or empty list gives null, not an empty string.
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (PaymentMethodProvider enumValue : enumValues) {
            builder.append(enumValue.toString()).append(separator);
        }
        // Removes the trailing separator, so with "," the list [AMAZON_FPS, AUTHORIZE_NET]
        // becomes "AMAZON_FPS,AUTHORIZE_NET".
        return builder.substring(0, builder.length() - separator.length());
    }

    public static ArrayList<PaymentMethodProvider> separateValuesToList(String values, String separator) {
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<PaymentMethodProvider> enumValues = new ArrayList<PaymentMethodProvider>();
        // split reads the separator as a regular expression, and each token must match a constant
        // name exactly, so "AMAZON_FPS, AUTHORIZE_NET" split on "," keeps only AMAZON_FPS, because
        // the second token starts with a space.
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(PaymentMethodProvider.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        // When no token matched, the result is null rather than an empty list, so callers must
        // check for null.
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(PaymentMethodProvider enumValue) {
        return enumValue != null ? enumValue.toString() : null;
    }

    public static PaymentMethodProvider valueOfOrNull(String enumValue) {
        try {
            // valueOf throws NullPointerException for a null name and IllegalArgumentException for
            // an unknown one, and both cases end up as null here.
            return PaymentMethodProvider.valueOf(enumValue);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
