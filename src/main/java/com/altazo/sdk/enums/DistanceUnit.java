/*
 * Lists distance units as an enum with a trailing NULL sentinel, plus helpers for listing units,
 * joining and splitting delimited names, null-safe name conversion, and Parcel transfer. A parcel
 * stores only the ordinal, so MILES at 0, KILOMETERS at 1 and NULL at 2 must stay in that order
 * for parcels to decode the same way.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances of DistanceUnit represent distance units.
 *
 */
public enum DistanceUnit implements IAltazoEnum, Parcelable
{
	MILES,
	KILOMETERS,
	NULL;

	/**
	 * Reads 0 as MILES, 1 as KILOMETERS and 2 as NULL; any other int throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<DistanceUnit> CREATOR = new Parcelable.Creator<DistanceUnit>()
	{
        public DistanceUnit createFromParcel(Parcel in)
        {
        	return DistanceUnit.values()[in.readInt()];
        }

        public DistanceUnit[] newArray(int size)
        {
        	return new DistanceUnit[size];
        }
	};
	
	/**
	 * @return a list of all strings which are elements of #DistanceUnit
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// Gives two names, MILES and KILOMETERS, because NULL is filtered out by its ordinal.
		for (int i = 0; i < DistanceUnit.values().length; i++)
		{
			if(DistanceUnit.values()[i].ordinal() != DistanceUnit.NULL.ordinal())
			{
				l.add(DistanceUnit.values()[i].toString());
			}
		}
		return l;
	}
	
	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<DistanceUnit> getAllValues()
	{
		List<DistanceUnit> l = new ArrayList<DistanceUnit>();
		for (int i = 0; i < DistanceUnit.values().length; i++)
		{
			if(DistanceUnit.values()[i].ordinal() != DistanceUnit.NULL.ordinal())
			{
				l.add(DistanceUnit.values()[i]);
			}
		}
		return l;
	}
	
	/**
	 * getDefaultValue and getNullValue both return NULL.
	 */
	@Override
	public DistanceUnit getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public DistanceUnit getNullValue()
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
		// The ordinal alone encodes the unit, and the flags are ignored.
		parcel.writeInt(ordinal());
	}
	
	public static String separateValues(List<DistanceUnit> list, String separator)
	{
		String result = null;
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (DistanceUnit e : list) 
			{
				b.append(e.toString());
				b.append(separator);
			}
			// Trims the whole trailing separator: [MILES, KILOMETERS] with "," gives
			// "MILES,KILOMETERS". A null or empty list returns null.
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}
	
	public static ArrayList<DistanceUnit> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<DistanceUnit> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<DistanceUnit>();
			// Duplicates and order are kept, so "MILES,KILOMETERS,MILES" gives three entries;
			// tokens that are not exact names, such as "miles", are skipped, and if none remain
			// the method returns null.
			for(String s : enumListString.split(separator))
			{
				try
				{
					list.add(DistanceUnit.valueOf(s));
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
	 * Returns the constant name, which round-trips through valueOfOrNull, and returns null for
	 * null.
	 */
	public static String toStringOrNull(DistanceUnit value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}
	
	public static DistanceUnit valueOfOrNull(String stringData) {
		try
		{
			// Null and unknown names are both caught and returned as null.
			return DistanceUnit.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
