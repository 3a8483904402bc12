/*
 * Enumerates difficulty levels plus a NULL placeholder and lets them travel through Android
 * Parcels and plain strings. A parcel carries only the ordinal, which createFromParcel turns back
 * into a constant by indexing values(), so declaration order is the stored form. The static
 * helpers join lists into one separated string, split such strings back, and map names to
 * constants, returning null rather than throwing when a name is null or unknown.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum GameDifficulty implements IAltazoEnum,Parcelable
{
    EASY,
    HARD,
    MEDIUM,
    NULL,
    VERY_EASY,
    VERY_HARD;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Adding, removing or reordering constants changes what an already written ordinal decodes
        // to.
        out.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<GameDifficulty> CREATOR = new Parcelable.Creator<GameDifficulty>(){
        public GameDifficulty createFromParcel(Parcel in) {
            // An int outside 0 to 5 throws ArrayIndexOutOfBoundsException here.
            return values()[in.readInt()];
        }

        public GameDifficulty[] newArray(int size) {
            return new GameDifficulty[size];
        }
    };

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // NULL is skipped wherever it sits, so the result is EASY, HARD, MEDIUM, VERY_EASY,
            // VERY_HARD in declaration order.
            if(GameDifficulty.values()[i].ordinal() != GameDifficulty.NULL.ordinal())result.add(GameDifficulty.values()[i].toString());
        }
        return result;
    }

    public static List<GameDifficulty> getAllValues()
    {
        List<GameDifficulty> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(GameDifficulty.values()[i].ordinal() != GameDifficulty.NULL.ordinal())result.add(GameDifficulty.values()[i]);
        }
        return result;
    }

    public static String separateValues(List<GameDifficulty> list, String separator)
    {
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (GameDifficulty element : list) {
            sb.append(element.toString()).append(separator);
        }
        // The whole trailing separator is deleted. For example, [EASY, HARD] with "," gives
        // "EASY,HARD".
        return sb.substring(0, sb.length() - separator.length());
    }

    public static ArrayList<GameDifficulty> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        String[] parts = separatedValues.split(separator);
        ArrayList<GameDifficulty> result = new ArrayList<GameDifficulty>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                // Only exact, case-sensitive names are kept; with "," as separator, "EASY, HARD"
                // yields [EASY] because " HARD" fails and is dropped.
                result.add(GameDifficulty.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        // If no part matched, the caller gets null instead of an empty list.
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(GameDifficulty type)
    {
        if(type == null) return null;
        return type.toString();
    }

    public static GameDifficulty valueOfOrNull(String valueString)
    {
        try {
            return GameDifficulty.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GameDifficulty getDefaultValue() {
        return NULL;
    }

    @Override
    public GameDifficulty getNullValue() {
        return NULL;
    }
}
