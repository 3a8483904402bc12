/*
 * Names the currency kinds as an enum with a trailing NULL sentinel, plus static helpers for
 * listing them, joining and splitting name lists, null-tolerant name conversion, and Parcel
 * transfer. Parcels hold only the ordinal, so the constant order is part of the format that both
 * sides read. NULL is kept out of the listing helpers by comparing ordinals.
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
 * this is the list of currency types.
 *
 */
public enum CurrencyType implements IAltazoEnum, Parcelable
{
	VOID,
	CASH,
	POINTS,
	TICKETS,
	REFUND,
	CREDIT,
	RELOAD,
	NULL;

	/**
	 * Maps the stored ordinal back to a constant, so 1 gives CASH and 6 gives RELOAD; any int
	 * outside 0..7 throws ArrayIndexOutOfBoundsException.
	 */
	public static Parcelable.Creator<CurrencyType> CREATOR = new Parcelable.Creator<CurrencyType>()
	{
        public CurrencyType createFromParcel(Parcel in)
        {
        	return CurrencyType.values()[in.readInt()];
        }

        public CurrencyType[] newArray(int size)
        {
        	return new CurrencyType[size];
        }
	};

	/**
	 * @return a list of all strings which are elements of #CurrencyType
	 */
	public static List<String> getAllStringValues()
	{
		List<String> l = new ArrayList<String>();
		// Yields seven names, from VOID to RELOAD, with NULL skipped.
		for (int i = 0; i < CurrencyType.values().length; i++)
		{
			if(CurrencyType.values()[i].ordinal() != CurrencyType.NULL.ordinal())
			{
				l.add(CurrencyType.values()[i].toString());
			}
		}
		return l;
	}

	/**
	 *
	 * @return a list of all enum values except NULL.
	 * */
	public static List<CurrencyType> getAllValues()
	{
		List<CurrencyType> l = new ArrayList<CurrencyType>();
		for (int i = 0; i < CurrencyType.values().length; i++)
		{
			if(CurrencyType.values()[i].ordinal() != CurrencyType.NULL.ordinal())
			{
				l.add(CurrencyType.values()[i]);
			}
		}
		return l;
	}

	/**
	 * getDefaultValue and getNullValue both return NULL, so callers get the same sentinel from
	 * either one.
	 */
	@Override
	public CurrencyType getDefaultValue()
	{
		return NULL;
	}

	@Override
	public CurrencyType getNullValue()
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
		// The flags argument is ignored; the ordinal alone identifies the constant.
		parcel.writeInt(ordinal());
	}

	public static String separateValues(List<CurrencyType> list, String separator)
	{
		String result = null;
		if(list != null && list.size() != 0)
		{
			StringBuilder b = new StringBuilder();
			for (CurrencyType e : list)
			{
				b.append(e.toString());
				b.append(separator);
			}
			// The whole trailing separator is trimmed: [CASH, POINTS] with ";" gives "CASH;POINTS".
			// A null or empty list returns null.
			result= b.substring(0, b.length() - separator.length());
		}
		return result;
	}

	public static ArrayList<CurrencyType> separateValuesToList
	(String enumListString, String separator)
	{
		ArrayList<CurrencyType> list = null;

		if(TextUtils.isEmpty(enumListString))
		{
			return null;
		}
		else
		{
			list = new ArrayList<CurrencyType>();
			// Tokens are matched case-sensitively by valueOf, and ones that fail are skipped, so
			// "CASH;;POINTS;CASH" with ";" gives [CASH, POINTS, CASH]: the empty token drops out
			// and duplicates stay.
			for(String s : enumListString.split(separator))
			{
				try
				{
					list.add(CurrencyType.valueOf(s));
				}
				catch (Exception e)
				{
				}
			}
			// If every token was rejected, null is returned instead of an empty list.
			if(list.size() == 0)
			{
				return null;
			}
			return list;
		}
	}

	public static String toStringOrNull(CurrencyType value)
	{
		if(value != null)
		{
			return value.toString();
		}
		return null;
	}

	public static CurrencyType valueOfOrNull(String stringData)
	{
		try
		{
			// A null or unmatched string is caught and returned as null, while "NULL" returns the
			// NULL constant.
			return CurrencyType.valueOf(stringData);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}
