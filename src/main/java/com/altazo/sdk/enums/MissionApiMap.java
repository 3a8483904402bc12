/*
 * Declares thirteen keys followed by a NULL placeholder and converts them between constants,
 * Parcels and strings. The parcel form is the bare ordinal, so ACTIVE is 0 and NULL is 13, and
 * changing the order alters how stored values decode. Static helpers list the keys other than
 * NULL, join a list into a separated string and split it back, and look up names while returning
 * null for null or unknown input.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum MissionApiMap implements IAltazoEnum, Parcelable
{
    ACTIVE,
    TITLE,
    DESCRIPTION,
    CREATED,
    UPDATED,
    MISSION_TYPE,
    OWNER_DISPLAY,
    START_DATE,
    END_DATE,
    STARTING_LIMIT,
    AVAILABLE_LIMIT,
    INVITE_COUNT,
    ACCEPTED_COUNT,
    NULL;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<MissionApiMap> CREATOR = new Parcelable.Creator<MissionApiMap>(){
        public MissionApiMap createFromParcel(Parcel in) {
            // Reading 14 or a negative int throws ArrayIndexOutOfBoundsException instead of
            // returning NULL.
            return values()[in.readInt()];
        }

        public MissionApiMap[] newArray(int size) {
            return new MissionApiMap[size];
        }
    };

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // Because NULL is declared last, this is every constant except the final one, in
            // declared order.
            if(MissionApiMap.values()[i].ordinal() != MissionApiMap.NULL.ordinal())result.add(MissionApiMap.values()[i].toString());
        }
        return result;
    }

    public static List<MissionApiMap> getAllValues()
    {
        List<MissionApiMap> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(MissionApiMap.values()[i].ordinal() != MissionApiMap.NULL.ordinal())result.add(MissionApiMap.values()[i]);
        }
        return result;
    }

    public static String separateValues(List<MissionApiMap> list, String separator)
    {
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (MissionApiMap element : list) {
            sb.append(element.toString()).append(separator);
        }
        // With "," and [START_DATE, END_DATE], the builder ends with a comma that the substring
        // removes, leaving "START_DATE,END_DATE".
        return sb.substring(0, sb.length() - separator.length());
    }

    public static ArrayList<MissionApiMap> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        // split drops trailing empty strings, so "TITLE," yields one part; a separator with
        // regular expression meaning must be escaped by the caller.
        String[] parts = separatedValues.split(separator);
        ArrayList<MissionApiMap> result = new ArrayList<MissionApiMap>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                result.add(MissionApiMap.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        // Any returned list holds at least one parsed key; the empty case becomes null.
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(MissionApiMap type)
    {
        if(type == null) return null;
        return type.toString();
    }

    public static MissionApiMap valueOfOrNull(String valueString)
    {
        try {
            return MissionApiMap.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MissionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public MissionApiMap getNullValue() {
        return NULL;
    }
}
