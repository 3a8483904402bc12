/*
 * Declares nine constants plus a NULL placeholder at ordinal 6, and converts them between
 * constants, Parcels and strings. Parceling writes the ordinal and CREATOR indexes values() with
 * it, so both sides depend on the same declaration order. The helpers list every constant except
 * NULL, join and split separated name strings, and return null rather than throwing for null or
 * unknown names; getDefaultValue and getNullValue both return NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum MediaType implements IAltazoEnum,Parcelable
{
    APPLICATION,
    APK,
    AUDIO,
    BAR_CODE,
    IMAGE,
    MULTIPART,
    NULL,
    OTHER,
    TEXT,
    VIDEO;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // OTHER, TEXT and VIDEO sit after NULL, so inserting a constant before them shifts their
        // stored numbers.
        out.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<MediaType> CREATOR = new Parcelable.Creator<MediaType>(){
        public MediaType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        public MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    };

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(MediaType.values()[i].ordinal() != MediaType.NULL.ordinal())result.add(MediaType.values()[i].toString());
        }
        return result;
    }

    public static List<MediaType> getAllValues()
    {
        List<MediaType> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // Yields nine constants; NULL at index 6 is filtered out and the rest keep declared
            // order.
            if(MediaType.values()[i].ordinal() != MediaType.NULL.ordinal())result.add(MediaType.values()[i]);
        }
        return result;
    }

    public static String separateValues(List<MediaType> list, String separator)
    {
        // An empty list gives null, not an empty string, so a caller cannot tell an empty list
        // from a null one by the result.
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (MediaType element : list) {
            sb.append(element.toString()).append(separator);
        }
        // For example, [IMAGE, VIDEO] and "," give "IMAGE,VIDEO".
        return sb.substring(0, sb.length() - separator.length());
    }

    public static ArrayList<MediaType> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        String[] parts = separatedValues.split(separator);
        ArrayList<MediaType> result = new ArrayList<MediaType>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                // A part like "image" or " VIDEO" fails valueOf and is skipped without notice;
                // exact names such as "IMAGE" are added.
                result.add(MediaType.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(MediaType type)
    {
        if(type == null) return null;
        return type.toString();
    }

    public static MediaType valueOfOrNull(String valueString)
    {
        try {
            return MediaType.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MediaType getDefaultValue() {
        return NULL;
    }

    @Override
    public MediaType getNullValue() {
        return NULL;
    }
}
