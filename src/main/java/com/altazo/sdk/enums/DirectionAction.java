/*
 * Enumerates turn and movement instructions as an enum whose NULL sentinel is first, at ordinal 0,
 * unlike the enums where it is last. Helpers move constants to and from names, delimited strings
 * and Android Parcels. Since parcels carry the ordinal, every constant's position in this list is
 * part of the encoding.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The direction action constants. 
 *
 */
public enum DirectionAction implements IAltazoEnum, Parcelable
{
	
	NULL,
	CONTINUE,
	STOP,
	LIGHT_LEFT,
	LIGHT_RIGHT,
	MEDIUM_LEFT,
	MEDIUM_RIGHT,
	HARD_LEFT,
	HARD_RIGHT,
	HAIRPIN_LEFT,
	HAIRPIN_RIGHT,
	TIGHT_HAIRPIN_LEFT,
	TIGHT_HAIRPIN_RIGHT,
	UTURN_LEFT,
	UTURN_RIGHT;

	/**
	 * Indexes values() with the parcel's int, so 0 gives NULL and 14 gives UTURN_RIGHT; any int
	 * outside 0..14 throws ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<DirectionAction> CREATOR = new Parcelable.Creator<DirectionAction>()
	{
        public DirectionAction createFromParcel(Parcel in)
        {
        	return DirectionAction.values()[in.readInt()];
        }

        public DirectionAction[] newArray(int size)
        {
        	return new DirectionAction[size];
        }
	};
	
	/**
	 * @return a list of all strings which are elements of #DirectionAction
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// NULL is first and is skipped, leaving 14 names from CONTINUE to UTURN_RIGHT.
		for (int i = 0; i < DirectionAction.values().length; i++)
		{
			if(DirectionAction.values()[i].ordinal() != DirectionAction.NULL.ordinal())
			{
				l.add(DirectionAction.values()[i].toString());
			}
		}
		return l;
	}
	
	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<DirectionAction> getAllValues()
	{
		List<DirectionAction> l = new ArrayList<DirectionAction>();
		for (int i = 0; i < DirectionAction.values().length; i++)
		{
			if(DirectionAction.values()[i].ordinal() != DirectionAction.NULL.ordinal())
			{
				l.add(DirectionAction.values()[i]);
			}
		}
		return l;
	}
	
	/**
	 * getDefaultValue and getNullValue both return NULL.
	 */
	@Override
	public DirectionAction getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public DirectionAction getNullValue()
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
		// Because NULL is ordinal 0, adding a constant anywhere but the end shifts the codes of
		// the constants after it.
		parcel.writeInt(ordinal());
	}
	
	public static String separateValues(List<DirectionAction> list, String separator)
	{
		String result = null;
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (DirectionAction e : list) 
			{
				b.append(e.toString());
				b.append(separator);
			}
			// The whole trailing separator is dropped: [LIGHT_LEFT, STOP] with "," gives
			// "LIGHT_LEFT,STOP". A null or empty list gives null.
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}
	
	public static ArrayList<DirectionAction> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<DirectionAction> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<DirectionAction>();
			// split reads the separator as a regular expression, and each token must exactly match
			// a name, so "STOP,left" with "," gives [STOP]; with no match at all, the result is
			// null.
			for(String s : enumListString.split(separator))
			{
				try
				{
					list.add(DirectionAction.valueOf(s));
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
	 * Returns the constant name, which valueOfOrNull accepts back, and returns null for null.
	 */
	public static String toStringOrNull(DirectionAction value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}
	
	public static DirectionAction valueOfOrNull(String stringData) {
		try
		{
			// Null and unknown names are caught and returned as null, but "NULL" gives the NULL
			// constant.
			return DirectionAction.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
