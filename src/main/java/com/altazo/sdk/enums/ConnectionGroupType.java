/*
 * Defines connection group kinds with a NULL placeholder and the helpers to list, join, split,
 * parse and parcel them. Enumeration helpers skip NULL, and the interface getters report it as the
 * default and the null value. Parceling goes through ordinals only, so CREATOR relies on the same
 * declaration order that writeToParcel used.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ConnectionGroupType implements IAltazoEnum, Parcelable {

	BLOCKED,
	FOLLOWING,
	FRIENDS,
	NULL,
		/**
		 * The indentation has no effect; ordinals follow textual order, so NULL is 3 and TRUSTED
		 * is 7.
		 */
		PENDING,
		PRIVATE,
		REQUEST,
	TRUSTED;

	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ConnectionGroupType.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<ConnectionGroupType> getAllValues() {

		List<ConnectionGroupType> values = new ArrayList<ConnectionGroupType>();
		// Returns the seven non-NULL groups from BLOCKED to TRUSTED.
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ConnectionGroupType.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<ConnectionGroupType> values, String delim) {

		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		// A null entry in values throws NullPointerException here.
		for (ConnectionGroupType value : values)
			separatedValues.append(value.toString()).append(delim);
		// Strips the trailing delimiter: [FRIENDS, TRUSTED] with "," gives "FRIENDS,TRUSTED".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<ConnectionGroupType> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<ConnectionGroupType> valueList = new ArrayList<ConnectionGroupType>();
		// Each token must equal a constant name exactly. "FRIENDS;X" with ";" yields [FRIENDS],
		// and a string with no match gives null.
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

	public static ConnectionGroupType valueOfOrNull(String value) {

		try {
			// Returns null, not the NULL constant, when the name is null or unknown.
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(ConnectionGroupType enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public ConnectionGroupType getDefaultValue() {
		return ConnectionGroupType.NULL;
	}

	@Override
	public ConnectionGroupType getNullValue() {
		return ConnectionGroupType.NULL;
	}

	public static Creator<ConnectionGroupType> CREATOR = new Creator<ConnectionGroupType>() {

		@Override
		public ConnectionGroupType createFromParcel(Parcel source) {
			// Ordinals outside 0..7 throw ArrayIndexOutOfBoundsException.
			return ConnectionGroupType.values()[source.readInt()];
		}

		@Override
		public ConnectionGroupType[] newArray(int size) {
			return new ConnectionGroupType[size];
		}
	};
}
