/*
 * Enumerates compass headings plus a NULL placeholder and provides list, delimited-string and
 * Parcel conversions for them. NULL is filtered out of both list helpers and is what
 * getDefaultValue and getNullValue return. Parcel round trips depend on ordinals alone, so CREATOR
 * and writeToParcel must see the same constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum CompassHeading implements IAltazoEnum, Parcelable {

/**
 * NULL is declared first here, so it has ordinal 0 and N has 1. The 16 constants run from 0 to 15.
 */
NULL,	N,	NNW,	NW,	WNW,	W,	WSW,	SW,	SSW,	S,	SSE,	SE,	ESE,	E,	NNE,	NE;


	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		// Dropping ordinal 0 leaves the 15 headings in the order they are declared, with NNE and
		// NE last.
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != CompassHeading.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<CompassHeading> getAllValues() {

		List<CompassHeading> values = new ArrayList<CompassHeading>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != CompassHeading.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// A parceled 0 stands for NULL.
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<CompassHeading> values, String delim) {

		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		for (CompassHeading value : values)
			separatedValues.append(value.toString()).append(delim);
		// Deletes the whole trailing delimiter; [N, NE] with "," gives "N,NE".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<CompassHeading> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<CompassHeading> valueList = new ArrayList<CompassHeading>();
		// Tokens that are not exact constant names are ignored, so "N,north,NE" with "," gives [N,
		// NE]. An input with no valid token returns null.
		for (String value : separatedValues.split(delim)) {
			try {
				valueList.add(valueOf(value));
			} catch (Exception e) {
			}
		}
		if (valueList.size() == 0)
			return null;
		return valueList;
	}

	public static CompassHeading valueOfOrNull(String value) {

		try {
			// Returns null instead of throwing for a null or misspelled heading.
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(CompassHeading enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public CompassHeading getDefaultValue() {
		return CompassHeading.NULL;
	}

	@Override
	public CompassHeading getNullValue() {
		return CompassHeading.NULL;
	}

	public static Creator<CompassHeading> CREATOR = new Creator<CompassHeading>() {

		@Override
		public CompassHeading createFromParcel(Parcel source) {
			// Trusts the stored ordinal; values outside 0..15 throw
			// ArrayIndexOutOfBoundsException.
			return CompassHeading.values()[source.readInt()];
		}

		@Override
		public CompassHeading[] newArray(int size) {
			return new CompassHeading[size];
		}
	};
}
