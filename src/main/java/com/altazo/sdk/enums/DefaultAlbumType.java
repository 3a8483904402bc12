/*
 * Names album kinds as an enum whose NULL sentinel is fourth, between DEFAULT_PROFILE_AVATAR and
 * PROFILE, not last. The helpers convert constants to and from names, delimited strings and
 * Android Parcels. Because parcels store ordinals, PROFILE travels as 4 and the position of NULL
 * is part of that encoding.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
* Types of an album. The current values are DEFAULT_APP_ICON, DEFAULT_APP_LOGO, DEFAULT_PROFILE_AVATAR, PROFILE, and NULL
*/
public enum DefaultAlbumType implements IAltazoEnum, Parcelable
{
	DEFAULT_APP_ICON,
	DEFAULT_APP_LOGO,
	DEFAULT_PROFILE_AVATAR,
	NULL,
	PROFILE;

	/**
	 * Reads the ordinal back by index, so 3 gives NULL and 4 gives PROFILE; any int outside 0..4
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<DefaultAlbumType> CREATOR = new Parcelable.Creator<DefaultAlbumType>()
	{
        public DefaultAlbumType createFromParcel(Parcel in)
        {
        	return DefaultAlbumType.values()[in.readInt()];
        }

        public DefaultAlbumType[] newArray(int size)
        {
        	return new DefaultAlbumType[size];
        }
	};
	
	/**
	 * @return a list of all strings which are elements of #DefaultAlbumType
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// The ordinal comparison leaves out NULL even though it is not last, giving
		// DEFAULT_APP_ICON, DEFAULT_APP_LOGO, DEFAULT_PROFILE_AVATAR and PROFILE.
		for (int i = 0; i < DefaultAlbumType.values().length; i++)
		{
			if(DefaultAlbumType.values()[i].ordinal() != DefaultAlbumType.NULL.ordinal())
			{
				l.add(DefaultAlbumType.values()[i].toString());
			}
		}
		return l;
	}
	
	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<DefaultAlbumType> getAllValues()
	{
		List<DefaultAlbumType> l = new ArrayList<DefaultAlbumType>();
		for (int i = 0; i < DefaultAlbumType.values().length; i++)
		{
			if(DefaultAlbumType.values()[i].ordinal() != DefaultAlbumType.NULL.ordinal())
			{
				l.add(DefaultAlbumType.values()[i]);
			}
		}
		return l;
	}
	
	@Override
	public DefaultAlbumType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public DefaultAlbumType getNullValue()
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
		// PROFILE is written as 4, so moving NULL to the end would turn PROFILE into 3 and change
		// how earlier parcels decode.
		parcel.writeInt(ordinal());
	}
	
	public static String separateValues(List<DefaultAlbumType> list, String separator)
	{
		String result = null;
		// A null or empty list yields null, and a null element throws NullPointerException at
		// e.toString().
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (DefaultAlbumType e : list) 
			{
				b.append(e.toString());
				b.append(separator);
			}
			// The whole trailing separator is removed: [PROFILE, DEFAULT_APP_ICON] with "," gives
			// "PROFILE,DEFAULT_APP_ICON".
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}
	
	public static ArrayList<DefaultAlbumType> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<DefaultAlbumType> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<DefaultAlbumType>();
			// split takes the separator as a regular expression; tokens that are not exact
			// constant names are skipped, and if none remain the method returns null.
			for(String s : enumListString.split(separator))
			{
				try
				{
					list.add(DefaultAlbumType.valueOf(s));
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
	
	public static String toStringOrNull(DefaultAlbumType value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}
	
	public static DefaultAlbumType valueOfOrNull(String stringData) {
		try
		{
			// A null or unknown name is caught and returns null, while "NULL" returns the NULL
			// constant.
			return DefaultAlbumType.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
