/*
 * Enumerates three score types and a NULL marker and converts them between constant names,
 * separator-joined strings and Android parcels. getDefaultValue returns WALLET, the first
 * constant, whereas getNullValue returns NULL, which the listing helpers leave out. Parcels hold
 * only the ordinal, so the order on the single declaration line is the parcel format.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ScoreType implements IAltazoEnum, Parcelable {
    /**
     * Ordinals are WALLET 0, CLICKS 1, BLENDED 2 and NULL 3.
     */
    WALLET, CLICKS, BLENDED, NULL;

    public static Creator<ScoreType>         CREATOR = new Creator<ScoreType>() {
        @Override
        public ScoreType createFromParcel(Parcel source) {
            return ScoreType.values()[source.readInt()];
        }

        @Override
        public ScoreType[] newArray(int size) {
            return new ScoreType[size];
        }
    };

    @Override
    public ScoreType getDefaultValue() {
        return WALLET;
    }

    @Override
    public ScoreType getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            // Keeps every constant but NULL, producing ["WALLET", "CLICKS", "BLENDED"].
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i].toString());
            }
        }
        return list;
    }

    public static List<ScoreType> getAllValues() {
        List<ScoreType> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<ScoreType> list, String separator) {
        // Nothing to join gives null, not an empty string.
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ScoreType item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Drops the trailing separator: [WALLET, CLICKS] with "," gives "WALLET,CLICKS".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    public static ArrayList<ScoreType> separateValuesToList(String sValues, String separator) {
        // Null or empty text is rejected before the split. An input with no valid token, such as
        // "POINTS", also ends as null.
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<ScoreType> list = new ArrayList();
        for (String value : sValues.split(separator)) {
            try {
                list.add(ScoreType.valueOf(value));
            } catch (Exception e) {
            }
        }

        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    /**
     * Null in gives null out; otherwise the result is the constant name, such as "CLICKS".
     */
    public static String toStringOrNull(ScoreType value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Exact-name lookup: "wallet" or null returns null instead of throwing.
     */
    public static ScoreType valueOfOrNull(String value) {
        try {
            return ScoreType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one int, such as 2 for BLENDED, which CREATOR turns back into the constant.
        dest.writeInt(this.ordinal());
    }
}
