/*
 * Holds a closed set of 24 named constants and converts them to and from names, delimiter-joined
 * strings and Android parcels. Lookups that fail yield a Java null instead of throwing. NULL acts
 * as a placeholder that the full listings skip and that serves as both the default and the null
 * value, and a parcel stores only the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ApplicationApiMap implements IAltazoEnum, Parcelable {
    ABOUT,
    ACTIVE,
    API_VERSION,
    APP_TYPE,
    APPLICATION_ID,
    BILLABLE_ENTITY_ID,
    BILLABLE_ENTITY_NAME,
    BUILD_VERSION,
    BUNDLE_ID,
    CREATED,
    DELETED,
    DESCRIPTION,
    EULA_VERSION,
    GAME_TYPE,
    HAS_ADVERTISEMENTS,
    LANDING_PAGE_URL,
    NAME,
    NULL,
    PLACEMENTS,
    RESPONSIBLE_DISPLAY,
    SCORING_TYPE,
    SEARCH_TAGS,
    TITLE,
    UPDATED;

    public static String toStringOrNull(ApplicationApiMap source) {
        return source != null ? source.toString() : null;
    }

    /**
     * valueOf is case-sensitive and throws on unknown names and null, and those cases return null
     * here, while the text "NULL" returns the NULL constant.
     */
    public static ApplicationApiMap valueOfOrNull(String source) {
        try {
            return valueOf(source);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * NULL has ordinal 17, between NAME and PLACEMENTS. Skipping it leaves 23 constants from ABOUT
     * to UPDATED.
     */
    public static List<ApplicationApiMap> getAllValues() {
        List<ApplicationApiMap> list = new ArrayList<>();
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

    public static String separateValues(List<ApplicationApiMap> list, String delimiter) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // For [NAME, TITLE] and " " the builder holds "NAME TITLE " and trimming one character
        // gives "NAME TITLE"; a null or empty list returns null instead.
        StringBuilder stringList = new StringBuilder();
        for (ApplicationApiMap current : list) {
            stringList.append(current.toString()).append(delimiter);
        }
        // remove the last delimiter
        stringList.setLength(stringList.length() - String.valueOf(delimiter).length());

        return stringList.toString();
    }

    public static ArrayList<ApplicationApiMap> separateValuesToList(String stringList, String delimiter) {
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        ArrayList<ApplicationApiMap> list = new ArrayList<>();
        // String.split uses the delimiter as a regular expression. Tokens that are not constant
        // names are skipped, and an input with none valid returns null.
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
        // The ordinal is written alone and read back by index into values(), so the order of the
        // constants above is the parcel encoding.
        parcel.writeInt(this.ordinal());
    }

    @Override
    public ApplicationApiMap getDefaultValue() {
        // Returns the NULL placeholder, the same value getNullValue gives.
        return NULL;
    }

    @Override
    public ApplicationApiMap getNullValue() {
        return NULL;
    }

    public static Creator<ApplicationApiMap> CREATOR = new Creator<ApplicationApiMap>() {
        @Override
        public ApplicationApiMap createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public ApplicationApiMap[] newArray(int size) {
            return new ApplicationApiMap[size];
        }
    };
}
