/*
 * Holds a closed set of named constants and converts them to and from names, delimiter-joined
 * strings and Android parcels. A name that does not parse becomes a Java null rather than an
 * exception. NULL is a placeholder kept out of the full listings, and the default and the null
 * value are both NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum AlbumContestApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    DESCRIPTION,
    DISLIKES,
    DISTANCE,
    END_DATE,
    LIKES,
    NULL,
    OWNER_DISPLAY,
    START_DATE,
    TITLE,
    UPDATED;

    public static String toStringOrNull(AlbumContestApiMap source) {
        return source != null ? source.toString() : null;
    }

    /**
     * valueOf throws on an unknown or differently cased name and on null, and each case is caught
     * and returned as null. "NULL" itself parses to the NULL constant.
     */
    public static AlbumContestApiMap valueOfOrNull(String source) {
        try {
            return valueOf(source);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The result holds every constant except NULL, in declaration order: CREATED through LIKES,
     * then OWNER_DISPLAY through UPDATED.
     */
    public static List<AlbumContestApiMap> getAllValues() {
        List<AlbumContestApiMap> list = new ArrayList<>();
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

    /**
     * A null or empty list gives null, not "". For [TITLE, LIKES] with ";" the loop builds
     * "TITLE;LIKES;" and the trim leaves "TITLE;LIKES".
     */
    public static String separateValues(List<AlbumContestApiMap> list, String delimiter) {
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringList = new StringBuilder();
        for (AlbumContestApiMap current : list) {
            stringList.append(current.toString()).append(delimiter);
        }
        // remove the last delimiter
        stringList.setLength(stringList.length() - String.valueOf(delimiter).length());

        return stringList.toString();
    }

    public static ArrayList<AlbumContestApiMap> separateValuesToList(String stringList, String delimiter) {
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        ArrayList<AlbumContestApiMap> list = new ArrayList<>();
        // The delimiter is a regular expression, so "TITLE|LIKES" must be split on "\\|". Unknown
        // tokens are skipped, and an all-unknown input returns null.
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
        // Only the ordinal goes into the parcel, and createFromParcel looks it up in values(), so
        // both sides depend on the constants keeping their order.
        parcel.writeInt(this.ordinal());
    }

    @Override
    public AlbumContestApiMap getDefaultValue() {
        // A caller falling back to the default gets the NULL placeholder, not a real constant.
        return NULL;
    }

    @Override
    public AlbumContestApiMap getNullValue() {
        return NULL;
    }

    public static Creator<AlbumContestApiMap> CREATOR = new Creator<AlbumContestApiMap>() {
        @Override
        public AlbumContestApiMap createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public AlbumContestApiMap[] newArray(int size) {
            return new AlbumContestApiMap[size];
        }
    };
}
