/*
 * Declares ten keys followed by a NULL placeholder and converts them between constants, Parcels
 * and strings. The Parcel form is the bare ordinal, read back through CREATOR, so the declared
 * order must stay fixed for parcels to decode to the same keys. The remaining helpers join and
 * split separated name strings, list every key except NULL, and turn null or unknown names into
 * null.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum GlobalConfigApiMap implements IAltazoEnum, Parcelable
{
    ID,
    CREATED,
    UPDATED,
    DELETED,
    SEARCH_TAGS,
    ACTIVE,
    NAME,
    SETTING,
    SETTING_TYPE,
    DESCRIPTION,
    NULL;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when it rebuilds a constant from a Parcel;
     * it reads back the ordinal that writeToParcel stores.
     */
    public static final Parcelable.Creator<GlobalConfigApiMap> CREATOR = new Parcelable.Creator<GlobalConfigApiMap>() {
        @Override
        public GlobalConfigApiMap createFromParcel(Parcel in) {
            // ID is ordinal 0 and NULL is 10; any other int throws ArrayIndexOutOfBoundsException.
            return GlobalConfigApiMap.values()[in.readInt()];
        }

        @Override
        public GlobalConfigApiMap[] newArray(int size) {
            return new GlobalConfigApiMap[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.ordinal());
    }

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(GlobalConfigApiMap.values()[i].ordinal() != GlobalConfigApiMap.NULL.ordinal())result.add(GlobalConfigApiMap.values()[i].toString());
        }
        return result;
    }

    public static List<GlobalConfigApiMap> getAllValues()
    {
        List<GlobalConfigApiMap> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // Yields the ten keys from ID to DESCRIPTION in declared order.
            if(GlobalConfigApiMap.values()[i].ordinal() != GlobalConfigApiMap.NULL.ordinal())result.add(GlobalConfigApiMap.values()[i]);
        }
        return result;
    }

    public static String separateValues(List<GlobalConfigApiMap> list, String separator)
    {
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (GlobalConfigApiMap element : list) {
            sb.append(element.toString()).append(separator);
        }
        // The trailing separator is removed. For example, [ID, NAME] with "," gives "ID,NAME".
        return sb.substring(0, sb.length() - separator.length());
    }

    public static ArrayList<GlobalConfigApiMap> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        // Because split takes a regular expression, a separator such as "." matches every
        // character and leaves no parts, so the method would return null.
        String[] parts = separatedValues.split(separator);
        ArrayList<GlobalConfigApiMap> result = new ArrayList<GlobalConfigApiMap>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                result.add(GlobalConfigApiMap.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(GlobalConfigApiMap type)
    {
        if(type == null) return null;
        return type.toString();
    }

    public static GlobalConfigApiMap valueOfOrNull(String valueString)
    {
        try {
            // Matching is case-sensitive, so "name" gives null while "NAME" gives NAME.
            return GlobalConfigApiMap.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GlobalConfigApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public GlobalConfigApiMap getNullValue() {
        return NULL;
    }
}
