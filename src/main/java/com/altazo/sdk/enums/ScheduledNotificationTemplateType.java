/*
 * Enumerates seven template kinds and a NULL marker and converts them between constant names,
 * separator-joined strings and Android parcels. The two IAltazoEnum getters differ:
 * getDefaultValue gives REPORTING, ordinal 0, while getNullValue gives NULL. The listing helpers
 * omit NULL, the string helpers work on names, and parcels hold the ordinal, which is read back
 * through values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ScheduledNotificationTemplateType implements IAltazoEnum, Parcelable {
    REPORTING,
    ACHIEVEMENT_OWNER,
    ACHIEVEMENT_TRIGGER,
    GEOFENCE_OWNER,
    GEOFENCE_TARGET,
    GEOFENCE_TRIGGER,
    GEOFENCE_HTTP_CALL,
    /**
     * Ordinal 7; the only constant the listing helpers skip.
     */
    NULL;

    public static Creator<ScheduledNotificationTemplateType>         CREATOR = new Creator<ScheduledNotificationTemplateType>() {
        @Override
        public ScheduledNotificationTemplateType createFromParcel(Parcel source) {
            return ScheduledNotificationTemplateType.values()[source.readInt()];
        }

        @Override
        public ScheduledNotificationTemplateType[] newArray(int size) {
            return new ScheduledNotificationTemplateType[size];
        }
    };

    @Override
    public ScheduledNotificationTemplateType getDefaultValue() {
        return REPORTING;
    }

    @Override
    public ScheduledNotificationTemplateType getNullValue() {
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

    public static List<ScheduledNotificationTemplateType> getAllValues() {
        List<ScheduledNotificationTemplateType> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            // Yields seven constants, REPORTING through GEOFENCE_HTTP_CALL, in declaration order.
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<ScheduledNotificationTemplateType> list, String separator) {
        // Null or empty input returns null. A single item gets no separator: [REPORTING] gives
        // "REPORTING".
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ScheduledNotificationTemplateType item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Removes the trailing separator; [REPORTING, GEOFENCE_OWNER] with "," gives
        // "REPORTING,GEOFENCE_OWNER".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    public static ArrayList<ScheduledNotificationTemplateType> separateValuesToList(String sValues, String separator) {
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<ScheduledNotificationTemplateType> list = new ArrayList();
        // Each token must equal a constant name exactly. "REPORTING;GEOFENCE_OWNER" split on ";"
        // gives both constants, while "Reporting" is dropped without error.
        for (String value : sValues.split(separator)) {
            try {
                list.add(ScheduledNotificationTemplateType.valueOf(value));
            } catch (Exception e) {
            }
        }

        // An input whose tokens all fail, or that splits into no tokens at all, such as "," with
        // ",", returns null rather than an empty list.
        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    public static String toStringOrNull(ScheduledNotificationTemplateType value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Null text, an unknown name or the wrong case all return null; valueOf's exceptions never
     * reach the caller.
     */
    public static ScheduledNotificationTemplateType valueOfOrNull(String value) {
        try {
            return ScheduledNotificationTemplateType.valueOf(value);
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
        // Only the ordinal is written, so GEOFENCE_HTTP_CALL travels as 6, and CREATOR resolves it
        // with values()[6].
        dest.writeInt(this.ordinal());
    }

}
