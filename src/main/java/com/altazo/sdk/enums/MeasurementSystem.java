/*
 * Declares METRIC and IMPERIAL with a NULL placeholder between them, and converts them between
 * constants, Parcels and strings. Parcels carry the ordinal, so METRIC is 0, NULL is 1 and
 * IMPERIAL is 2, and reordering would change what stored ordinals mean. Helpers list, join, split
 * and look up names, giving null for null or unknown input.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum MeasurementSystem implements IAltazoEnum,Parcelable
{
    METRIC,
    NULL,
    IMPERIAL;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<MeasurementSystem> CREATOR = new Parcelable.Creator<MeasurementSystem>(){
        public MeasurementSystem createFromParcel(Parcel in) {
            // Ints other than 0, 1 or 2 throw from the array index.
            return values()[in.readInt()];
        }

        public MeasurementSystem[] newArray(int size) {
            return new MeasurementSystem[size];
        }
    };

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(MeasurementSystem.values()[i].ordinal() != MeasurementSystem.NULL.ordinal())result.add(MeasurementSystem.values()[i].toString());
        }
        return result;
    }

    public static List<MeasurementSystem> getAllValues()
    {
        List<MeasurementSystem> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // NULL is skipped even though it sits in the middle, so the result is [METRIC,
            // IMPERIAL].
            if(MeasurementSystem.values()[i].ordinal() != MeasurementSystem.NULL.ordinal())result.add(MeasurementSystem.values()[i]);
        }
        return result;
    }

    public static String separateValues(List<MeasurementSystem> list, String separator)
    {
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (MeasurementSystem element : list) {
            sb.append(element.toString()).append(separator);
        }
        // A one-element list such as [IMPERIAL] with ", " gives "IMPERIAL", since just the single
        // trailing separator is removed.
        return sb.substring(0, sb.length() - separator.length());
    }

    public static ArrayList<MeasurementSystem> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        String[] parts = separatedValues.split(separator);
        ArrayList<MeasurementSystem> result = new ArrayList<MeasurementSystem>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                // The string "NULL" parses to the NULL constant, because valueOf accepts every
                // declared name, including the placeholder.
                result.add(MeasurementSystem.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(MeasurementSystem type)
    {
        if(type == null) return null;
        return type.toString();
    }

    public static MeasurementSystem valueOfOrNull(String valueString)
    {
        try {
            return MeasurementSystem.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MeasurementSystem getDefaultValue() {
        // The default differs from the null value here: callers asking for a default get METRIC,
        // not NULL.
        return METRIC;
    }

    @Override
    public MeasurementSystem getNullValue() {
        return NULL;
    }
}
