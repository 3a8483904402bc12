/*
 * Lists device health states as an enum with a trailing NULL sentinel, and adds helpers for
 * listing them, joining and splitting name lists, null-safe name conversion, and Parcel transfer.
 * Each parcel holds one ordinal, so RUNNING, WARNING, DOWN and NULL must keep the same order on
 * both sides.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The device status constants: RUNNING, WARNING, DOWN.
 *
 */
public enum DeviceStatus implements IAltazoEnum, Parcelable
{
	RUNNING,
	WARNING,
	DOWN,
	NULL;

	/**
	 * Maps the stored int back to a constant, so 2 gives DOWN; any int outside 0..3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<DeviceStatus> CREATOR = new Parcelable.Creator<DeviceStatus>()
	{
        public DeviceStatus createFromParcel(Parcel in)
        {
        	return DeviceStatus.values()[in.readInt()];
        }

        public DeviceStatus[] newArray(int size)
        {
        	return new DeviceStatus[size];
        }
	};
	
	/**
	 * @return a list of all strings which are elements of #DeviceStatus
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// Gives three names, RUNNING, WARNING and DOWN, with NULL dropped by its ordinal.
		for (int i = 0; i < DeviceStatus.values().length; i++)
		{
			if(DeviceStatus.values()[i].ordinal() != DeviceStatus.NULL.ordinal())
			{
				l.add(DeviceStatus.values()[i].toString());
			}
		}
		return l;
	}
	
	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<DeviceStatus> getAllValues()
	{
		List<DeviceStatus> l = new ArrayList<DeviceStatus>();
		for (int i = 0; i < DeviceStatus.values().length; i++)
		{
			if(DeviceStatus.values()[i].ordinal() != DeviceStatus.NULL.ordinal())
			{
				l.add(DeviceStatus.values()[i]);
			}
		}
		return l;
	}
	
	/**
	 * getDefaultValue and getNullValue both return NULL.
	 */
	@Override
	public DeviceStatus getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public DeviceStatus getNullValue()
	{
		return NULL;
	}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		// Writes only the ordinal and ignores the flags.
		parcel.writeInt(ordinal());
	}
	
	public static String separateValues(List<DeviceStatus> list, String separator)
	{
		String result = null;
		// A null or empty list yields null; a single-element list such as [WARNING] gives
		// "WARNING" once its one separator is trimmed.
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (DeviceStatus e : list) 
			{
				b.append(e.toString());
				b.append(separator);
			}
			// Trims the whole trailing separator: [RUNNING, DOWN] with "," gives "RUNNING,DOWN".
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}
	
	public static ArrayList<DeviceStatus> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<DeviceStatus> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<DeviceStatus>();
			// The empty middle token in "RUNNING,,DOWN" fails valueOf and is skipped, giving
			// [RUNNING, DOWN]; if no token matches, the result is null.
			for(String s : enumListString.split(separator))
			{
				try
				{
					list.add(DeviceStatus.valueOf(s));
				} 
				catch (Exception e) 
				{
				}
			}
			if(list.size() == 0)
			{
				return null;
			}
			return list;
		}
	}
	
	/**
	 * Returns the constant name, because toString is not overridden, so the result round-trips
	 * through valueOfOrNull.
	 */
	public static String toStringOrNull(DeviceStatus value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}
	
	public static DeviceStatus valueOfOrNull(String stringData) {
		try
		{
			// Null input and unmatched names are both caught and returned as null.
			return DeviceStatus.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
