/*
 * Holds a set of experience levels together with a NULL placeholder and converts them to and from
 * Parcels and strings. writeToParcel and CREATOR form a pair that must read ints back with the
 * same ordinal order they were written with. The list helpers leave NULL out, separateValues and
 * separateValuesToList build and parse delimited strings, and the OrNull helpers let null or
 * unknown input pass through as null.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum GameExperienceLevel implements IAltazoEnum, Parcelable
{
    ANY,
    BEGINNER,
    EXPERT,
    INTERMEDIATE,
    NEW,
    NULL;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<GameExperienceLevel> CREATOR = new Parcelable.Creator<GameExperienceLevel>(){
        public GameExperienceLevel createFromParcel(Parcel in) {
            // The stored int is used directly as an index, so an ordinal written under a different
            // constant order maps to a different level, and one above 5 throws
            // ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        public GameExperienceLevel[] newArray(int size) {
            return new GameExperienceLevel[size];
        }
    };

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(GameExperienceLevel.values()[i].ordinal() != GameExperienceLevel.NULL.ordinal())result.add(GameExperienceLevel.values()[i].toString());
        }
        return result;
    }

    public static List<GameExperienceLevel> getAllValues()
    {
        List<GameExperienceLevel> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // Returns ANY, BEGINNER, EXPERT, INTERMEDIATE, NEW in declaration order; just NULL is
            // left out.
            if(GameExperienceLevel.values()[i].ordinal() != GameExperienceLevel.NULL.ordinal())result.add(GameExperienceLevel.values()[i]);
        }
        return result;
    }

    /**
     * A null or empty list yields null. Each name is followed by the separator, and the last
     * separator is then deleted.
     */
    public static String separateValues(List<GameExperienceLevel> list, String separator)
    {
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (GameExperienceLevel element : list) {
            sb.append(element.toString()).append(separator);
        }
        return sb.substring(0, sb.length() - separator.length());
    }

    public static ArrayList<GameExperienceLevel> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        // The separator is a regular expression and trailing empty parts are dropped, so
        // "EXPERT,," split on "," gives a single part.
        String[] parts = separatedValues.split(separator);
        ArrayList<GameExperienceLevel> result = new ArrayList<GameExperienceLevel>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                result.add(GameExperienceLevel.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        // Unknown parts were skipped above, so null here means not one part named a constant.
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(GameExperienceLevel type)
    {
        if(type == null) return null;
        return type.toString();
    }

    public static GameExperienceLevel valueOfOrNull(String valueString)
    {
        try {
            // A lowercase name such as "expert" is not a constant name and returns null.
            return GameExperienceLevel.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GameExperienceLevel getDefaultValue() {
        return NULL;
    }

    @Override
    public GameExperienceLevel getNullValue() {
        return NULL;
    }
}
