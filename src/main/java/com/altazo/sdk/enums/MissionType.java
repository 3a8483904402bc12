/*
 * Models the kinds of mission as an enum that can travel in an Android parcel, as its ordinal, or
 * in a string, as its constant name. Both the default and the null accessors return NULL, and NULL
 * is left out of the value lists.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum MissionType implements IAltazoEnum, Parcelable {
	ADVERT,
	NULL,
	PUBLIC,
	SHARED;
	
    public static Parcelable.Creator<MissionType> CREATOR = new Parcelable.Creator<MissionType>() {
        public MissionType createFromParcel(Parcel in) {
        	return MissionType.values()[in.readInt()];
        }

        public MissionType[] newArray(int size) {
            return new MissionType[size];
        }
    };
	
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the ordinal, so PUBLIC goes out as 2 and CREATOR turns it back into a
        // constant with values()[2].
        dest.writeInt(this.ordinal());
    }
	
	@Override
	public MissionType getDefaultValue() {
		return NULL;
	}

	@Override
	public MissionType getNullValue() {
		return NULL;
	}
	
	public static List<String> getAllStringValues()
	{
		ArrayList<String> list = new ArrayList<String>();
		for (int x = 0; x < MissionType.values().length; x++) {
			// NULL is at ordinal 1, so the list is ADVERT, PUBLIC, SHARED.
			if (MissionType.values()[x].ordinal() != MissionType.NULL.ordinal())
			{
				list.add(MissionType.values()[x].toString());
			}
		}
		return list;
	}
	
	public static List<MissionType> getAllValues()
	{
		ArrayList<MissionType> list = new ArrayList<MissionType>();
		for (int x = 0; x < MissionType.values().length; x++) {
			if (MissionType.values()[x].ordinal() != MissionType.NULL.ordinal())
			{
				list.add(MissionType.values()[x]);
			}
		}
		return list;
	}
	
	public static String separateValues(List<MissionType> list, String separator)
	{
		if (list != null && list.size() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (MissionType item : list) {
				builder.append(item.toString()).append(separator);
			}
			// Each name is followed by the separator, so the last one is cut off. For example,
			// [ADVERT, SHARED] with ", " builds "ADVERT, SHARED, " and trims 2 characters to give
			// "ADVERT, SHARED". An empty separator removes nothing.
			return builder.substring(0, builder.length() - separator.length());
		}
		else
		{
			return null;
		}
	}
	
	public static ArrayList<MissionType> separateValuesToList(String list, String separator)
	{
		// TextUtils.isEmpty is true for both null and "", so either input returns null before
		// split is reached.
		if (TextUtils.isEmpty(list))
		{
			return null;
		}
		
		ArrayList<MissionType> enums = new ArrayList<MissionType>();
		for (String item : list.split(separator)) {
			try
			{
				enums.add(MissionType.valueOf(item));
			} 
			catch (Exception ex)
			{
				
			}
		}
		return (enums.size() == 0)? null : enums;
	}
	
	public static String toStringOrNull(MissionType value) {
		return (value != null)? value.toString() : null;
	}
	
	public static MissionType valueOfOrNull(String value) {
		try {
			// valueOf throws for a null argument and for a name that does not match a constant
			// exactly, including case. Both cases land in the catch, so "public" gives null.
			return MissionType.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
}
