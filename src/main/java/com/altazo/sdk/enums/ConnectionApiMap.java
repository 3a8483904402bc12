/*
 * Enumerates connection and display selectors used by the API, with NULL as the empty value, and
 * converts them to lists, delimited text and parcels. getAllValues and getAllStringValues drop
 * NULL by comparing ordinals, and getDefaultValue and getNullValue return it. Parcels store only
 * the ordinal, so changing the constant order changes what an already written number decodes to.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ConnectionApiMap implements IAltazoEnum, Parcelable {

	/**
	 * NULL sits at ordinal 8, between FRIENDS and PENDING, among 13 constants.
	 */
	ACCOUNT_DISPLAY,	
	ACCOUNT_USERNAME,	
	BLOCKED,	
	DISPLAY,	
	EXCLUDE_THIRD_PARTY,
	FOLLOWER,	
	FOLLOWING,	
	FRIENDS,
	NULL,
	PENDING,
	REQUESTED,
	TRUSTED,
	VIEWER;

	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		// The result has 12 names; NULL is skipped.
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ConnectionApiMap.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<ConnectionApiMap> getAllValues() {

		List<ConnectionApiMap> values = new ArrayList<ConnectionApiMap>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ConnectionApiMap.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<ConnectionApiMap> values, String delim) {

		// Null or empty input gives null. One element gives just its name, since the trim below
		// removes the single delimiter.
		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		for (ConnectionApiMap value : values)
			separatedValues.append(value.toString()).append(delim);
		// Removes the trailing delimiter: [FOLLOWER, FRIENDS] with "," gives "FOLLOWER,FRIENDS".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<ConnectionApiMap> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<ConnectionApiMap> valueList = new ArrayList<ConnectionApiMap>();
		// Names are matched exactly, so "FOLLOWER,friends" with "," gives [FOLLOWER]. Because
		// delim is a regex for String.split, a delimiter such as "|" splits between every
		// character.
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

	public static ConnectionApiMap valueOfOrNull(String value) {

		try {
			// Returns the constant, or null for an unknown or null name.
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(ConnectionApiMap enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public ConnectionApiMap getDefaultValue() {
		return ConnectionApiMap.NULL;
	}

	@Override
	public ConnectionApiMap getNullValue() {
		return ConnectionApiMap.NULL;
	}

	public static Creator<ConnectionApiMap> CREATOR = new Creator<ConnectionApiMap>() {

		@Override
		public ConnectionApiMap createFromParcel(Parcel source) {
			// Decodes the ordinal written by writeToParcel; values outside 0..12 throw
			// ArrayIndexOutOfBoundsException.
			return ConnectionApiMap.values()[source.readInt()];
		}

		@Override
		public ConnectionApiMap[] newArray(int size) {
			return new ConnectionApiMap[size];
		}
	};
}
