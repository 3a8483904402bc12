/*
 * Enumerates three status values and a NULL marker, converting them between constant names,
 * separator-joined strings and Android parcels. The listing helpers skip NULL by ordinal, the
 * string helpers rely on the constant names, and the parcel form is the ordinal alone. Both
 * IAltazoEnum getters return NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ScoreStatus implements IAltazoEnum, Parcelable {
    // Status
    COMPLETED,
    /**
     * NULL is second, at ordinal 1, so in parcels it falls between COMPLETED and OWNER_CREDIT, and
     * it is filtered out partway through the listings.
     */
    NULL,
    OWNER_CREDIT,
    SUMMATION;

    public static Creator<ScoreStatus>         CREATOR = new Creator<ScoreStatus>() {
        @Override
        public ScoreStatus createFromParcel(Parcel source) {
            // Reads the int written by writeToParcel and indexes values(); 3 gives SUMMATION.
            return ScoreStatus.values()[source.readInt()];
        }

        @Override
        public ScoreStatus[] newArray(int size) {
            return new ScoreStatus[size];
        }
    };

    @Override
    public ScoreStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public ScoreStatus getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i].toString());
            }
        }
        return list;
    }

    public static List<ScoreStatus> getAllValues() {
        List<ScoreStatus> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            // Leaves [COMPLETED, OWNER_CREDIT, SUMMATION]; NULL is skipped even though it is not
            // last.
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<ScoreStatus> list, String separator) {
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ScoreStatus item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Trims the trailing separator: [COMPLETED, SUMMATION] with "," gives
        // "COMPLETED,SUMMATION".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    public static ArrayList<ScoreStatus> separateValuesToList(String sValues, String separator) {
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<ScoreStatus> list = new ArrayList();
        // The separator is a regular expression. Unmatched tokens such as "PENDING" are skipped,
        // so "COMPLETED,PENDING" gives [COMPLETED].
        for (String value : sValues.split(separator)) {
            try {
                list.add(ScoreStatus.valueOf(value));
            } catch (Exception e) {
            }
        }

        // Null means no token parsed, so a non-null result always holds at least one constant.
        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    public static String toStringOrNull(ScoreStatus value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Swallows the exception from valueOf, so null, "" and unknown text all give null.
     */
    public static ScoreStatus valueOfOrNull(String value) {
        try {
            return ScoreStatus.valueOf(value);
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
        dest.writeInt(this.ordinal());
    }
}
