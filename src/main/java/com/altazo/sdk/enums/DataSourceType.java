/*
 * Lists data source kinds as an enum with a trailing NULL sentinel, and supplies conversions
 * between constants, their names, delimited strings and Android Parcels. A parcel holds just the
 * ordinal, so writer and reader must agree on the order of WRITE, ANALYTIC, READ1 and NULL. The
 * listing helpers skip NULL, and the joining and splitting helpers return null for empty input.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * this is the list of data source types: WRITE, ANALYTIC and READ1.
 */
public enum DataSourceType implements Parcelable, IAltazoEnum
{
	WRITE,
	ANALYTIC,
	READ1,
	NULL;

	/**
	 * Indexes values() with the parcel's int, so 2 gives READ1; any int outside 0..3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<DataSourceType> CREATOR = new Parcelable.Creator<DataSourceType>()
	{
        public DataSourceType createFromParcel(Parcel in)
        {
        	return DataSourceType.values()[in.readInt()];
        }

        public DataSourceType[] newArray(int size)
        {
        	return new DataSourceType[size];
        }
	};
	
	/**
	 * @return a list of all strings which are elements of #DataSourceType
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// Gives three names, WRITE, ANALYTIC and READ1, leaving out NULL by comparing ordinals.
		for (int i = 0; i < DataSourceType.values().length; i++)
		{
			if(DataSourceType.values()[i].ordinal() != DataSourceType.NULL.ordinal())
			{
				l.add(DataSourceType.values()[i].toString());
			}
		}
		return l;
	}
	
	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<DataSourceType> getAllValues()
	{
		List<DataSourceType> l = new ArrayList<DataSourceType>();
		for (int i = 0; i < DataSourceType.values().length; i++)
		{
			if(DataSourceType.values()[i].ordinal() != DataSourceType.NULL.ordinal())
			{
				l.add(DataSourceType.values()[i]);
			}
		}
		return l;
	}
	
	/**
	 * getDefaultValue and getNullValue both return NULL, so either call yields the same sentinel.
	 */
	@Override
	public DataSourceType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public DataSourceType getNullValue()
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
		// The flags are ignored, and the ordinal is the whole encoding.
		parcel.writeInt(ordinal());
	}
	
	public static String separateValues(List<DataSourceType> list, String separator)
	{
		String result = null;
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (DataSourceType e : list) 
			{
				b.append(e.toString());
				b.append(separator);
			}
			// The whole trailing separator is trimmed: [WRITE, READ1] with "," gives "WRITE,READ1".
			// A null or empty list returns null.
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}
	
	public static ArrayList<DataSourceType> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<DataSourceType> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<DataSourceType>();
			// split reads the separator as a regular expression, so a metacharacter such as "|"
			// has to be passed escaped as "\\|" to split on it literally.
			for(String s : enumListString.split(separator))
			{
				// Each token that does not exactly match a constant name is skipped, so
				// "WRITE,read1" gives [WRITE].
				try
				{
					list.add(DataSourceType.valueOf(s));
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
	
	public static String toStringOrNull(DataSourceType value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}
	
	public static DataSourceType valueOfOrNull(String stringData) {
		try
		{
			// Null and unknown names are both returned as null, while the text "NULL" gives the
			// NULL constant.
			return DataSourceType.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
