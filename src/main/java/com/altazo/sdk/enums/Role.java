/*
 * Enumerates three roles plus a NULL marker and translates them between constant names,
 * separator-joined strings and Android parcels. Parcels carry just the ordinal, which CREATOR
 * reads back through values(). The string helpers use constant names and leave NULL out of the
 * full listings. Both IAltazoEnum getters answer NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum Role implements IAltazoEnum, Parcelable {
    DEVELOPER,
    MEMBER,
    /**
     * NULL sits between MEMBER and RETAILER at ordinal 2.
     */
    NULL,
    RETAILER;

    public static Creator<Role>         CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            return Role.values()[source.readInt()];
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    @Override
    public Role getDefaultValue() {
        return NULL;
    }

    @Override
    public Role getNullValue() {
        return NULL;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            // Skipping NULL here, rather than stopping at it, keeps RETAILER, so the result is
            // ["DEVELOPER", "MEMBER", "RETAILER"].
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i].toString());
            }
        }
        return list;
    }

    public static List<Role> getAllValues() {
        List<Role> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() != NULL.ordinal()) {
                list.add(values()[i]);
            }
        }
        return list;
    }

    public static String separateValues(List<Role> list, String separator) {
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Role item : list) {
            stringBuilder.append(item.toString()).append(separator);
        }
        // Trims the whole trailing separator: [MEMBER, RETAILER] with "," gives "MEMBER,RETAILER".
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        return stringBuilder.toString();
    }

    public static ArrayList<Role> separateValuesToList(String sValues, String separator) {
        // Null or empty input returns null. So does input in which no token names a constant, such
        // as "ADMIN".
        if (TextUtils.isEmpty(sValues)) {
            return null;
        }

        ArrayList<Role> list = new ArrayList();
        for (String value : sValues.split(separator)) {
            try {
                // Enum.valueOf is exact, so "member" or " RETAILER" throws and is dropped, while
                // later tokens still parse.
                list.add(Role.valueOf(value));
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
     * Passes null through; otherwise gives the constant name, so MEMBER gives "MEMBER".
     */
    public static String toStringOrNull(Role value) {
        return value != null ? value.toString() : null;
    }

    public static Role valueOfOrNull(String value) {
        try {
            return Role.valueOf(value);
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
        // The ordinal is the whole parcel payload: RETAILER is written as 3 and read back by
        // CREATOR from values()[3].
        dest.writeInt(this.ordinal());
    }
}
