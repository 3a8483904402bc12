/*
 * Enumerates four status values and a NULL marker. Helpers join lists into strings, parse such
 * strings back, and write each constant to an Android parcel as its ordinal. getAllValues and
 * getAllStringValues list the four statuses in declaration order, skipping NULL, which both
 * IAltazoEnum getters return. Because parcels hold ordinals and strings hold names, changing the
 * order below affects parcels, and renaming a constant affects strings.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ScheduledNotificationStatus implements IAltazoEnum, Parcelable {
    // Status
    NEW,
    ERROR,
    COMPLETE,
    PROCESSING,
    NULL;

    /**
     * Pairs with writeToParcel: one int per value, looked up in values(), so PROCESSING is read
     * back from 3.
     */
    public static Creator<ScheduledNotificationStatus>         CREATOR = new Creator<ScheduledNotificationStatus>() {
        @Override
        public ScheduledNotificationStatus createFromParcel(Parcel source) {
            return ScheduledNotificationStatus.values()[source.readInt()];
        }

        @Override
        public ScheduledNotificationStatus[] newArray(int size) {
            return new ScheduledNotificationStatus[size];
        }
    };

    @Override
    public ScheduledNotificationStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public ScheduledNotificationStatus getNullValue() {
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

    public static List<ScheduledNotificationStatus> getAllValues() {
        List<ScheduledNotificationStatus> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<ScheduledNotificationStatus> list, String separator) {
        // A null or empty list short-circuits to null, so callers get null rather than "" when
        // nothing is selected.
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ScheduledNotificationStatus item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Deletes the trailing separator: [NEW, ERROR] with "," gives "NEW,ERROR".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    public static ArrayList<ScheduledNotificationStatus> separateValuesToList(String sValues, String separator) {
        // Returns null for null or "", and again at the end if every token fails to parse, as with
        // "DONE,FAILED".
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<ScheduledNotificationStatus> list = new ArrayList();
        // Tokens are matched by exact constant name after a regex split. With ",", the input
        // "NEW,,ERROR" gives an empty token that is dropped, leaving [NEW, ERROR].
        for (String value : sValues.split(separator)) {
            try {
                list.add(ScheduledNotificationStatus.valueOf(value));
            } catch (Exception e) {
            }
        }

        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    public static String toStringOrNull(ScheduledNotificationStatus value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Any failure, including a null argument, maps to null instead of an exception.
     */
    public static ScheduledNotificationStatus valueOfOrNull(String value) {
        try {
            return ScheduledNotificationStatus.valueOf(value);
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
