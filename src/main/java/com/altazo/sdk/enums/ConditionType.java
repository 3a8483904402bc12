/*
 * Holds the item condition values (new, used, refurbished, other) and a NULL placeholder, and
 * converts them to strings, lists and parcels. The list helpers filter NULL out, and the
 * IAltazoEnum getters hand it back as the default and null value. A parcel carries just the
 * ordinal, which CREATOR uses as an index into values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ConditionType implements IAltazoEnum, Parcelable {

NEW,	NULL,	OTHER,	REFURBISHED,	USED;

	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		// NULL is ordinal 1, so this returns ["NEW", "OTHER", "REFURBISHED", "USED"].
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ConditionType.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<ConditionType> getAllValues() {

		List<ConditionType> values = new ArrayList<ConditionType>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != ConditionType.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<ConditionType> values, String delim) {

		// Both null and an empty list give null, not an empty string.
		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		for (ConditionType value : values)
			separatedValues.append(value.toString()).append(delim);
		// The trailing delimiter is removed here: [NEW, USED] with "," gives "NEW,USED".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<ConditionType> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<ConditionType> valueList = new ArrayList<ConditionType>();
		// Tokens valueOf rejects are skipped silently, so "USED,bad" with "," gives [USED].
		// Leading or trailing spaces around a token also stop it from matching.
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

	public static ConditionType valueOfOrNull(String value) {

		try {
			// Catches both the IllegalArgumentException for unknown names and the
			// NullPointerException for null.
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(ConditionType enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public ConditionType getDefaultValue() {
		return ConditionType.NULL;
	}

	@Override
	public ConditionType getNullValue() {
		return ConditionType.NULL;
	}

	public static Creator<ConditionType> CREATOR = new Creator<ConditionType>() {

		@Override
		public ConditionType createFromParcel(Parcel source) {
			// Valid ordinals are 0..4; any other number throws ArrayIndexOutOfBoundsException.
			return ConditionType.values()[source.readInt()];
		}

		@Override
		public ConditionType[] newArray(int size) {
			return new ConditionType[size];
		}
	};
}
