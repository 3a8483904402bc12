/*
 * Names the platforms a client can run on, plus a NULL placeholder, and converts them between
 * constants, strings, lists and Android parcels. A parcel holds the ordinal alone, so the
 * alphabetical constant order, with NULL at ordinal 7, is part of the wire format. The list
 * helpers return every platform except NULL. separateValues and separateValuesToList are inverse
 * operations over a delimited string, and both return null for empty input or empty output.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum PlatformType implements IAltazoEnum, Parcelable {
    ANDROID, COCOS2D, FACEBOOK, HTML5, IOS, KINDLE, MAC, NULL, UNITY3D, WINDOWS, WINDOWSPHONE;
    public static Creator<PlatformType> CREATOR = new Creator<PlatformType>() {
        @Override
        public PlatformType createFromParcel(Parcel source) {
            // An index from a parcel written with a different constant list would pick the wrong
            // platform, since ANDROID is 0 and WINDOWSPHONE is 10 only in this order.
            return PlatformType.values()[source.readInt()];
        }

        @Override
        public PlatformType[] newArray(int size) {
            return new PlatformType[size];
        }
    };

    @Override
    public PlatformType getDefaultValue() {
        return NULL;
    }

    @Override
    public PlatformType getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < PlatformType.values().length; i++) {
            // NULL is at ordinal 7, so the returned list has ten names, ANDROID to WINDOWSPHONE,
            // with NULL missing after MAC.
            if (PlatformType.values()[i].ordinal() == PlatformType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PlatformType.values()[i].toString());
        }
        return enumValues;
    }

    public static List<PlatformType> getAllValues() {
        List<PlatformType> enumValues = new ArrayList<PlatformType>();
        for (int i = 0; i < PlatformType.values().length; i++) {
            if (PlatformType.values()[i].ordinal() == PlatformType.NULL.ordinal()) {
                continue;
            }
            enumValues.add(PlatformType.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<PlatformType> enumValues, String separator) {
        // The empty-list check also guards the trim below, which on an empty builder would ask for
        // a negative length.
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (PlatformType enumValue : enumValues) {
            builder.append(enumValue.toString()).append(separator);
        }
        // Strips the trailing separator: [IOS, MAC] with "," gives "IOS,MAC".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<PlatformType> separateValuesToList(String values, String separator) {
        // TextUtils.isEmpty covers both a null string and an empty string.
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<PlatformType> enumValues = new ArrayList<PlatformType>();
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(PlatformType.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        // If every token was unknown, as with "PS4" or "ios" (matching is case-sensitive), the
        // method returns null.
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(PlatformType enumValue) {
        return enumValue != null ? enumValue.toString() : null;
    }

    public static PlatformType valueOfOrNull(String enumValue) {
        try {
            // Unknown names and null both come back as null instead of throwing.
            return PlatformType.valueOf(enumValue);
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
