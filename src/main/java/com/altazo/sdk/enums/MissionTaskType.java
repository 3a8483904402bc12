/*
 * Lists the kinds of mission task and converts them to and from Android parcels and strings. A
 * parcel holds the constant's ordinal, written by writeToParcel and read back by CREATOR. The
 * string helpers use the constant name, which is what toString returns here. NULL stands for both
 * the default and the null value, and the listing helpers omit it.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum MissionTaskType implements IAltazoEnum, Parcelable {
	AD,
	ANSWER,
	ASK,
	CUSTOM,
	GAME,
	GROUP,
	INVITE,
	NULL,
	OFFER,
	PHOTO,
	VOTE;
	
    public static Parcelable.Creator<MissionTaskType> CREATOR = new Parcelable.Creator<MissionTaskType>() {
        public MissionTaskType createFromParcel(Parcel in) {
        	// Returns the constant at the ordinal that was read. GAME is written as 4 and read
        	// back as values()[4], so an ordinal only means the same constant while both sides
        	// share this declaration order.
        	return MissionTaskType.values()[in.readInt()];
        }

        public MissionTaskType[] newArray(int size) {
            return new MissionTaskType[size];
        }
    };
	
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
	
	@Override
	public MissionTaskType getDefaultValue() {
		return NULL;
	}

	@Override
	public MissionTaskType getNullValue() {
		return NULL;
	}
	
	public static List<String> getAllStringValues()
	{
		ArrayList<String> list = new ArrayList<String>();
		for (int x = 0; x < MissionTaskType.values().length; x++) {
			if (MissionTaskType.values()[x].ordinal() != MissionTaskType.NULL.ordinal())
			{
				list.add(MissionTaskType.values()[x].toString());
			}
		}
		return list;
	}
	
	public static List<MissionTaskType> getAllValues()
	{
		ArrayList<MissionTaskType> list = new ArrayList<MissionTaskType>();
		for (int x = 0; x < MissionTaskType.values().length; x++) {
			// NULL has ordinal 7, so the loop keeps the other 10 constants in declaration order.
			if (MissionTaskType.values()[x].ordinal() != MissionTaskType.NULL.ordinal())
			{
				list.add(MissionTaskType.values()[x]);
			}
		}
		return list;
	}
	
	public static String separateValues(List<MissionTaskType> list, String separator)
	{
		if (list != null && list.size() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (MissionTaskType item : list) {
				builder.append(item.toString()).append(separator);
			}
			// The whole trailing separator is removed, whatever its length.
			return builder.substring(0, builder.length() - separator.length());
		}
		else
		{
			return null;
		}
	}
	
	public static ArrayList<MissionTaskType> separateValuesToList(String list, String separator)
	{
		if (TextUtils.isEmpty(list))
		{
			return null;
		}
		
		ArrayList<MissionTaskType> enums = new ArrayList<MissionTaskType>();
		// split treats the separator as a regular expression and drops trailing empty parts. For
		// example, "AD,,VOTE," with "," yields AD and VOTE, because the empty middle part fails
		// valueOf and is skipped.
		for (String item : list.split(separator)) {
			try
			{
				enums.add(MissionTaskType.valueOf(item));
			} 
			catch (Exception ex)
			{
				
			}
		}
		return (enums.size() == 0)? null : enums;
	}
	
	public static String toStringOrNull(MissionTaskType value) {
		return (value != null)? value.toString() : null;
	}
	
	public static MissionTaskType valueOfOrNull(String value) {
		try {
			return MissionTaskType.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
}
