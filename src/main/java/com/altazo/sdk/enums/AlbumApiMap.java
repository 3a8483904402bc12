/*
 * Holds a closed set of named constants and converts them to and from their names,
 * delimiter-joined strings and Android parcels. Failed lookups return a Java null. The NULL
 * constant is a placeholder that is left out of the full listings, and a parcel carries only the
 * ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AlbumApiMap implements IAltazoEnum, Parcelable {
    ALBUM_CREATED,
    ALBUM_DESCRIPTION,
    ALBUM_DISLIKES,
    ALBUM_DISTANCE,
    ALBUM_END_DATE,
    ALBUM_LIKES,
    ALBUM_NOTES,
    TRENDING,
    ALBUM_START_DATE,
    ALBUM_TITLE,
    ALBUM_UPDATED,
    NULL,
    OWNER_DISPLAY;

    public static String toStringOrNull(AlbumApiMap source) {
        return source != null ? source.toString() : null;
    }

    /**
     * The lookup is case-sensitive, so "album_title" or null gives a null return, while "NULL"
     * returns the NULL constant.
     */
    public static AlbumApiMap valueOfOrNull(String source) {
        try {
            return valueOf(source);
        } catch (Exception ex) {
            return null;
        }
    }

    public static List<AlbumApiMap> getAllValues() {
        List<AlbumApiMap> list = new ArrayList<>();
        // NULL sits between ALBUM_UPDATED and OWNER_DISPLAY. It is skipped by comparing ordinals,
        // so OWNER_DISPLAY still ends the returned list.
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i]);
        }
        return list;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i].toString());
        }
        return list;
    }

    public static String separateValues(List<AlbumApiMap> list, String delimiter) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // For [ALBUM_TITLE, TRENDING] and "," the builder holds "ALBUM_TITLE,TRENDING,", and the
        // trim by the delimiter's length leaves "ALBUM_TITLE,TRENDING".
        StringBuilder stringList = new StringBuilder();
        for (AlbumApiMap current : list) {
            stringList.append(current.toString()).append(delimiter);
        }
        // remove the last delimiter
        stringList.setLength(stringList.length() - String.valueOf(delimiter).length());

        return stringList.toString();
    }

    public static ArrayList<AlbumApiMap> separateValuesToList(String stringList, String delimiter) {
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        ArrayList<AlbumApiMap> list = new ArrayList<>();
        // The delimiter is a regular expression. Names that fail valueOf are skipped, so
        // "TRENDING,foo" gives [TRENDING], and a result with nothing parsed becomes null.
        String[] stringArray = stringList.split(delimiter);
        for (String current : stringArray) {
            try {
                list.add(valueOf(current));
            } catch (Exception ex) {
                // swallow
            }
        }
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // CREATOR reads this int back as an index into values(), so the constants' declaration
        // order defines the parcel format.
        parcel.writeInt(this.ordinal());
    }

    @Override
    public AlbumApiMap getDefaultValue() {
        // The default is a real constant, unlike getNullValue, which returns the NULL placeholder.
        return ALBUM_CREATED;
    }

    @Override
    public AlbumApiMap getNullValue() {
        return NULL;
    }

    public static Creator<AlbumApiMap> CREATOR = new Creator<AlbumApiMap>() {
        @Override
        public AlbumApiMap createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public AlbumApiMap[] newArray(int size) {
            return new AlbumApiMap[size];
        }
    };
}
