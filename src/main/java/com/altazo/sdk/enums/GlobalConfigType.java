/*
 * Declares six type constants, FLOAT through STRING, followed by NULL, with conversion to and from
 * Parcels and strings. A parcel holds just the ordinal and CREATOR indexes values() with it, so
 * constant order must match between writer and reader. Static helpers list the constants except
 * NULL, join a list into one separated string, split such a string back into constants, and map
 * null or unknown names to null.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum GlobalConfigType implements IAltazoEnum, Parcelable
{
    FLOAT,
    DOUBLE,
    INTEGER,
    LONG,
    BOOLEAN,
    STRING,
    NULL;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // STRING is written as 5 and NULL as 6.
        out.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<GlobalConfigType> CREATOR = new Parcelable.Creator<GlobalConfigType>(){
        public GlobalConfigType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        public GlobalConfigType[] newArray(int size) {
            return new GlobalConfigType[size];
        }
    };

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // With NULL last, this returns the first six names in order.
            if(GlobalConfigType.values()[i].ordinal() != GlobalConfigType.NULL.ordinal())result.add(GlobalConfigType.values()[i].toString());
        }
        return result;
    }

    public static List<GlobalConfigType> getAllValues()
    {
        List<GlobalConfigType> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(GlobalConfigType.values()[i].ordinal() != GlobalConfigType.NULL.ordinal())result.add(GlobalConfigType.values()[i]);
        }
        return result;
    }

    public static String separateValues(List<GlobalConfigType> list, String separator)
    {
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (GlobalConfigType element : list) {
            sb.append(element.toString()).append(separator);
        }
        // Trims the separator appended after the last name; setLength keeps the remaining
        // characters, so [INTEGER, LONG] with "|" gives "INTEGER|LONG".
        sb.setLength(sb.length() - separator.length());
        return sb.toString();
    }

    public static ArrayList<GlobalConfigType> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        // The separator is passed as a regular expression, so "|" alone splits between every
        // character; "INTEGER|LONG" then yields single letters, none match, and the method returns
        // null.
        String[] parts = separatedValues.split(separator);
        ArrayList<GlobalConfigType> result = new ArrayList<GlobalConfigType>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                result.add(GlobalConfigType.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(GlobalConfigType type)
    {
        // A null type passes through as null instead of throwing from toString.
        if(type == null) return null;
        return type.toString();
    }

    public static GlobalConfigType valueOfOrNull(String valueString)
    {
        try {
            return GlobalConfigType.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GlobalConfigType getDefaultValue() {
        return NULL;
    }

    @Override
    public GlobalConfigType getNullValue() {
        return NULL;
    }
}
