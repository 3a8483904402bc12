/*
 * Enumerates assignment states as an enum that ends with a NULL sentinel, with helpers shared in
 * form by the sibling enums: listing without NULL, joining to and splitting from delimited text,
 * null-safe name conversion, and Parcel support. Parceling writes the ordinal and reads it back by
 * index into values(), so the order of NEW through NULL must not change between writer and reader.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * this is the list of assignment status types.
 */
public enum CurrentAssignmentStatusType implements IAltazoEnum, Parcelable
{
	NEW,
	IN_PROGRESS,
	SUBSCRIBED,
	ARCHIVED,
	NULL;

	/**
	 * Reads the ordinal back by index, so 3 gives ARCHIVED; any int outside 0..4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<CurrentAssignmentStatusType> CREATOR = new Parcelable.Creator<CurrentAssignmentStatusType>()
	{
        public CurrentAssignmentStatusType createFromParcel(Parcel in)
        {
        	return CurrentAssignmentStatusType.values()[in.readInt()];
        }

        public CurrentAssignmentStatusType[] newArray(int size)
        {
        	return new CurrentAssignmentStatusType[size];
        }
	};
	
	/**
	 * @return a list of all strings which are elements of #CurrentAssignmentStatusType
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// Gives four names, NEW, IN_PROGRESS, SUBSCRIBED and ARCHIVED; NULL is excluded by its
		// ordinal.
		for (int i = 0; i < CurrentAssignmentStatusType.values().length; i++)
		{
			if(CurrentAssignmentStatusType.values()[i].ordinal() != CurrentAssignmentStatusType.NULL.ordinal())
			{
				l.add(CurrentAssignmentStatusType.values()[i].toString());
			}
		}
		return l;
	}
	
	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<CurrentAssignmentStatusType> getAllValues()
	{
		List<CurrentAssignmentStatusType> l = new ArrayList<CurrentAssignmentStatusType>();
		// Builds a new list on each call, so callers may change it without affecting other
		// callers.
		for (int i = 0; i < CurrentAssignmentStatusType.values().length; i++)
		{
			if(CurrentAssignmentStatusType.values()[i].ordinal() != CurrentAssignmentStatusType.NULL.ordinal())
			{
				l.add(CurrentAssignmentStatusType.values()[i]);
			}
		}
		return l;
	}
	
	@Override
	public CurrentAssignmentStatusType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public CurrentAssignmentStatusType getNullValue()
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
		// Only the ordinal goes into the parcel, which ties the format to the declaration order.
		parcel.writeInt(ordinal());
	}
	
	public static String separateValues(List<CurrentAssignmentStatusType> list, String separator)
	{
		String result = null;
		// A null or empty list returns null, and a null element throws NullPointerException at
		// e.toString().
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (CurrentAssignmentStatusType e : list) 
			{
				b.append(e.toString());
				b.append(separator);
			}
			// Removes the trailing separator: [NEW, ARCHIVED] with "," gives "NEW,ARCHIVED".
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}
	
	public static ArrayList<CurrentAssignmentStatusType> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<CurrentAssignmentStatusType> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<CurrentAssignmentStatusType>();
			// Tokens are not trimmed, so "NEW, ARCHIVED" with "," gives only [NEW] because "
			// ARCHIVED" fails valueOf and is skipped.
			for(String s : enumListString.split(separator))
			{
				try
				{
					list.add(CurrentAssignmentStatusType.valueOf(s));
				} 
				catch (Exception e) 
				{
				}
			}
			// When no token names a constant, the result is null, not an empty list.
			if(list.size() == 0)
			{
				return null;
			}
			return list;
		}
	}
	
	/**
	 * The enum does not override toString, so this returns the constant name, which valueOfOrNull
	 * accepts back.
	 */
	public static String toStringOrNull(CurrentAssignmentStatusType value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}
	
	public static CurrentAssignmentStatusType valueOfOrNull(String stringData) {
		try
		{
			// Null input and unknown names are both caught and returned as null.
			return CurrentAssignmentStatusType.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
