/*
 * Names the object kinds used by the API and converts them to and from delimited text and parcel
 * ordinals, with NULL as the placeholder value. The list builders drop NULL, and the interface
 * getters return it as both the default and the null value. Reading a parcel depends on the
 * ordinals written by writeToParcel, so the declared order fixes the wire format.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ClassNameApiMap implements IAltazoEnum, Parcelable {

ACCOUNT,	
	ALBUM,
		APPLICATION,
	ALBUM_CONTEST,
		THEME_DESCRIPTOR,	
	OFFER,
		OFFER_LOCATION,
	RETAILER,
		RETAILER_LOCATION,
		ASSET,
			COLLECTION,
		CONTEST,
		GAME_LEVEL,
		NOTE,

/**
 * NULL is last, at ordinal 14. The uneven indentation above does not change the ordinals, which
 * follow textual order only.
 */
NULL;

	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		// Returns the 14 names before NULL, from ACCOUNT to NOTE, in declared order.
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ClassNameApiMap.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<ClassNameApiMap> getAllValues() {

		List<ClassNameApiMap> values = new ArrayList<ClassNameApiMap>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ClassNameApiMap.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// Only the ordinal goes into the parcel. Inserting a constant anywhere but the end shifts
		// every later number that CREATOR reads.
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<ClassNameApiMap> values, String delim) {

		// An empty delim makes the setLength below remove nothing. A null element in the list
		// throws NullPointerException at toString.
		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		for (ClassNameApiMap value : values)
			separatedValues.append(value.toString()).append(delim);
		// Strips the whole trailing delimiter: [ALBUM, NOTE] with ";" gives "ALBUM;NOTE".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<ClassNameApiMap> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<ClassNameApiMap> valueList = new ArrayList<ClassNameApiMap>();
		for (String value : separatedValues.split(delim)) {
			try {
				// valueOf matches names exactly, so "album" is dropped. A "NULL" token does parse,
				// to the NULL constant.
				valueList.add(valueOf(value));
			} catch (Exception e) {
			}
		}
		if (valueList.size() == 0)
			return null;
		return valueList;
	}

	public static ClassNameApiMap valueOfOrNull(String value) {

		try {
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(ClassNameApiMap enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public ClassNameApiMap getDefaultValue() {
		return ClassNameApiMap.NULL;
	}

	@Override
	public ClassNameApiMap getNullValue() {
		return ClassNameApiMap.NULL;
	}

	public static Creator<ClassNameApiMap> CREATOR = new Creator<ClassNameApiMap>() {

		@Override
		public ClassNameApiMap createFromParcel(Parcel source) {
			// The stored number indexes values() directly; anything outside 0..14 throws
			// ArrayIndexOutOfBoundsException.
			return ClassNameApiMap.values()[source.readInt()];
		}

		@Override
		public ClassNameApiMap[] newArray(int size) {
			return new ClassNameApiMap[size];
		}
	};
}
