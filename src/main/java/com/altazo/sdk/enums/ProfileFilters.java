/*
 * Lists the sections of a profile that a request can filter on, plus a NULL placeholder, with
 * conversions to strings, lists and Android parcels. The ordinal is the only thing a parcel
 * carries, so the declared order, which puts NULL at ordinal 7, must match on both sides. The list
 * helpers omit NULL. The join and split helpers let a set of filters travel as one delimited
 * string, and any token that names no constant is silently discarded.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ProfileFilters implements IAltazoEnum, Parcelable {
    APPS, APPS_STATS, APPS_TICKETS, CONNECTIONS, CONNECTIONS_EVERYONE, CONNECTIONS_FRIENDS_GROUP,
    CONNECTIONS_PRIVATE_GROUP, NULL, PROFILE, PROFILE_CONTACT, PROFILE_PERSONAL;
    public static Creator<ProfileFilters> CREATOR = new Creator<ProfileFilters>() {
        @Override
        public ProfileFilters createFromParcel(Parcel source) {
            // Decodes the ordinal written by writeToParcel, and any value from 0 to 10 maps to the
            // constant declared at that position.
            return ProfileFilters.values()[source.readInt()];
        }

        @Override
        public ProfileFilters[] newArray(int size) {
            return new ProfileFilters[size];
        }
    };

    @Override
    public ProfileFilters getDefaultValue() {
        return NULL;
    }

    @Override
    public ProfileFilters getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> enumValues = new ArrayList<String>();
        for (int i = 0; i < ProfileFilters.values().length; i++) {
            // NULL is at ordinal 7 of eleven constants, so ten filter names come back.
            if (ProfileFilters.values()[i].ordinal() == ProfileFilters.NULL.ordinal()) {
                continue;
            }
            enumValues.add(ProfileFilters.values()[i].toString());
        }
        return enumValues;
    }

    public static List<ProfileFilters> getAllValues() {
        List<ProfileFilters> enumValues = new ArrayList<ProfileFilters>();
        for (int i = 0; i < ProfileFilters.values().length; i++) {
            if (ProfileFilters.values()[i].ordinal() == ProfileFilters.NULL.ordinal()) {
                continue;
            }
            enumValues.add(ProfileFilters.values()[i]);
        }
        return enumValues;
    }

    public static String separateValues(List<ProfileFilters> enumValues, String separator) {
        if(enumValues == null || enumValues.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // Each name is followed by the separator, including the last name, and the next step
        // strips that last separator.
        for (ProfileFilters enumValue : enumValues) {
            builder.append(enumValue.toString()).append(separator);
        }
        // Trims the trailing separator: [APPS, PROFILE] with "," gives "APPS,PROFILE".
        builder.setLength(builder.length() - separator.length());
        return builder.toString();
    }

    public static ArrayList<ProfileFilters> separateValuesToList(String values, String separator) {
        if (TextUtils.isEmpty(values)) {
            return null;
        }
        ArrayList<ProfileFilters> enumValues = new ArrayList<ProfileFilters>();
        // Because split takes a regular expression, a separator such as "|" or "." has to be
        // passed escaped. With "," the text "APPS,PROFILE_CONTACT" gives [APPS, PROFILE_CONTACT].
        String[] parsedValues = values.split(separator);
        for (String parsedValue : parsedValues) {
            try {
                enumValues.add(ProfileFilters.valueOf(parsedValue));
            } catch (Exception e) {
                // Do nothing with the exception
            }
        }
        // An input made up only of unknown names returns null, the same as empty input.
        if (enumValues.size() == 0) {
            return null;
        }
        return enumValues;
    }

    public static String toStringOrNull(ProfileFilters enumValue) {
        return enumValue != null ? enumValue.toString() : null;
    }

    public static ProfileFilters valueOfOrNull(String enumValue) {
        try {
            // Covers both a null argument and a name that matches no constant, returning null for
            // each.
            return ProfileFilters.valueOf(enumValue);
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
        // One int per value, so describeContents has nothing special to report and returns 0.
        dest.writeInt(ordinal());
    }
}
