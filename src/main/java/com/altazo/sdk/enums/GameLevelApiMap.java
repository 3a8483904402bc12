/*
 * Declares twenty-one named keys followed by NULL as the last constant, and converts them to and
 * from Parcels and strings. Parceling stores the ordinal, so NULL travels as 21 and any insertion
 * before it shifts the numbers of everything after. Helpers build and parse separated name
 * strings, list all keys but NULL, and return null instead of throwing for missing or unknown
 * names.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum GameLevelApiMap implements IAltazoEnum, Parcelable
{
    APP_NAME,
    APP_SCORING_TYPE,
    GAME_DESCRIPTION,
    GAME_DISLIKES,
    GAME_LIKES,
    GAME_OWNER_DISPLAY,
    GAME_TITLE,
    LEVEL_ACTIVE,
    LEVEL_COMPLETES,
    LEVEL_CREATED,
    LEVEL_DESCRIPTION,
    LEVEL_DISLIKES,
    LEVEL_DOWNLOADS,
    LEVEL_LIKES,
    LEVEL_MISSION_TYPE,
    LEVEL_NAME,
    LEVEL_NOTES,
    LEVEL_PLAYS,
    LEVEL_QUITS,
    LEVEL_UPDATED,
    LEVEL_VERSION,
    NULL;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<GameLevelApiMap> CREATOR = new Parcelable.Creator<GameLevelApiMap>(){
        public GameLevelApiMap createFromParcel(Parcel in) {
            // Valid input is 0 to 21; other values throw from the array index.
            return values()[in.readInt()];
        }

        public GameLevelApiMap[] newArray(int size) {
            return new GameLevelApiMap[size];
        }
    };

    public static List<String> getAllStringValues()
    {
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            // Comparing ordinals is the same as comparing the constants themselves, since each
            // constant has its own ordinal; the result holds all twenty-one keys.
            if(GameLevelApiMap.values()[i].ordinal() != GameLevelApiMap.NULL.ordinal())result.add(GameLevelApiMap.values()[i].toString());
        }
        return result;
    }

    public static List<GameLevelApiMap> getAllValues()
    {
        List<GameLevelApiMap> result = new ArrayList<>();
        for(int i = 0 ; i < values().length ; i +=1)
        {
            if(GameLevelApiMap.values()[i].ordinal() != GameLevelApiMap.NULL.ordinal())result.add(GameLevelApiMap.values()[i]);
        }
        return result;
    }

    public static String separateValues(List<GameLevelApiMap> list, String separator)
    {
        if(list == null || list.size() == 0)
        {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (GameLevelApiMap element : list) {
            sb.append(element.toString()).append(separator);
        }
        // For [GAME_TITLE, LEVEL_NAME] and "; " the builder holds "GAME_TITLE; LEVEL_NAME; " and
        // the last two characters are cut, giving "GAME_TITLE; LEVEL_NAME".
        return sb.substring(0, sb.length() - separator.length());
    }

    public static ArrayList<GameLevelApiMap> separateValuesToList(String separatedValues, String separator)
    {
        if(TextUtils.isEmpty(separatedValues))return null;
        String[] parts = separatedValues.split(separator);
        ArrayList<GameLevelApiMap> result = new ArrayList<GameLevelApiMap>();
        for (int i = 0; i < parts.length; i++)
        {
            try{
                // Parts are matched exactly; a part with spaces around a name or in another case
                // throws inside valueOf and is silently skipped.
                result.add(GameLevelApiMap.valueOf(parts[i]));
            }catch (Exception e)
            {
                //do nothing
            }
        }
        if(result.size() == 0)return null;return result;
    }


    public static String toStringOrNull(GameLevelApiMap type)
    {
        if(type == null) return null;
        return type.toString();
    }

    public static GameLevelApiMap valueOfOrNull(String valueString)
    {
        try {
            // Null input throws NullPointerException inside valueOf and an unknown name throws
            // IllegalArgumentException; the catch maps both to null.
            return GameLevelApiMap.valueOf(valueString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GameLevelApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public GameLevelApiMap getNullValue() {
        return NULL;
    }
}
