/*
 * Lists creative kinds as an enum that ends with a NULL sentinel, with helpers that convert
 * between constants, their names, separator-joined text and Android Parcels. A parcel carries only
 * the ordinal, so the writer and the reader need the same constant order. The string helpers
 * return null, not an empty result, when there is nothing to return.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * this is the list of creative types. 
 *
 */
public enum CreativeType implements IAltazoEnum, Parcelable
{
	CONFIG,
	PURCHASE,
	BANNER,
	LEADERBOARD,
	SKYSCRAPER,
	VIDEO,
	ZIP,
	FULL,
	CUSTOM1,
	CUSTOM2,
	CUSTOM3,
	CUSTOM4,
	CUSTOM5,
	CUSTOM6,
	CUSTOM7,
	CUSTOM8,
	CUSTOM9,
	CUSTOM10,
	NULL;
	
	/**
	 * Rebuilds a constant from the int that writeToParcel wrote, so 2 reads back as BANNER; an int
	 * outside 0..18 throws ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<CreativeType> CREATOR = new Parcelable.Creator<CreativeType>()
	{
        public CreativeType createFromParcel(Parcel in) 
        {
        	return CreativeType.values()[in.readInt()];	                
        }
        public CreativeType[] newArray(int size)
        {
        	return new CreativeType[size];
        }
	};
	
	/**
	 * @return a list of all strings which are elements of #CreativeType
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// Only NULL is left out because the check compares ordinals, giving 18 names in
		// declaration order.
		for (int i = 0; i < CreativeType.values().length; i++)
		{
			if(CreativeType.values()[i].ordinal() != CreativeType.NULL.ordinal())
			{
				l.add(CreativeType.values()[i].toString());
			}
		}
		return l;
	}
	
	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<CreativeType> getAllValues()
	{
		List<CreativeType> l = new ArrayList<CreativeType>();
		for (int i = 0; i < CreativeType.values().length; i++)
		{
			if(CreativeType.values()[i].ordinal() != CreativeType.NULL.ordinal())
			{
				l.add(CreativeType.values()[i]);
			}
		}
		return l;
	}
	
	@Override
	public CreativeType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public CreativeType getNullValue()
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
		// Only the ordinal is written, so adding or reordering constants changes what earlier
		// parcels decode to.
		parcel.writeInt(ordinal());
	}
	
	public static String separateValues(List<CreativeType> list, String separator)
	{
		// A null or empty list yields null, and a null element makes e.toString() throw
		// NullPointerException.
		String result = null;
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (CreativeType e : list) 
			{
				b.append(e.toString());
				b.append(separator);
			}
			// The whole trailing separator is removed: [BANNER, VIDEO] with "," gives
			// "BANNER,VIDEO".
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}
	
	public static ArrayList<CreativeType> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<CreativeType> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<CreativeType>();
			// split treats the separator as a regular expression, and each token must match a
			// constant name exactly, so "BANNER,banner,VIDEO" with "," gives [BANNER, VIDEO]; if
			// no token matches, the result is null.
			for(String s : enumListString.split(separator))
			{
				try
				{
					list.add(CreativeType.valueOf(s));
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
	
	public static String toStringOrNull(CreativeType value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}
	
	public static CreativeType valueOfOrNull(String stringData) {
		try
		{
			// Unknown names and null both throw inside valueOf and are caught here, so they return
			// null, while the text "NULL" returns the NULL constant.
			return CreativeType.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
