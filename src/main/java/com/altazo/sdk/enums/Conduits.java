/*
 * Lists the delivery channel names with a NULL placeholder, and gives helpers to join, split,
 * parse and parcel them. NULL is left out of the list helpers and is the value both interface
 * getters return. writeToParcel stores the ordinal, and CREATOR maps it back through values(), so
 * both ends need the same declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum Conduits implements IAltazoEnum, Parcelable {

	APNS,
	EMAIL,
	GCM,
	MOBILE_NOTIFICATION,
	NULL,
	SAVE,
	SMS;

	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		// NULL is ordinal 4, so the six other names are returned in declared order.
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != Conduits.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<Conduits> getAllValues() {

		List<Conduits> values = new ArrayList<Conduits>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != Conduits.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<Conduits> values, String delim) {

		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		// Each constant is followed by delim, for example "EMAIL,SMS," before the trim below.
		for (Conduits value : values)
			separatedValues.append(value.toString()).append(delim);
		// Deletes the whole trailing delimiter: [EMAIL, SMS] with "," gives "EMAIL,SMS".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<Conduits> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<Conduits> valueList = new ArrayList<Conduits>();
		// Splitting "SMS,,EMAIL" on "," gives an empty middle token, which valueOf rejects and the
		// catch skips, leaving [SMS, EMAIL].
		for (String value : separatedValues.split(delim)) {
			try {
				valueList.add(valueOf(value));
			} catch (Exception e) {
			}
		}
		// Null here means no token matched, which callers see the same way as empty input.
		if (valueList.size() == 0)
			return null;
		return valueList;
	}

	public static Conduits valueOfOrNull(String value) {

		try {
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(Conduits enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public Conduits getDefaultValue() {
		return Conduits.NULL;
	}

	@Override
	public Conduits getNullValue() {
		return Conduits.NULL;
	}

	public static Creator<Conduits> CREATOR = new Creator<Conduits>() {

		@Override
		public Conduits createFromParcel(Parcel source) {
			// An ordinal outside 0..6 throws ArrayIndexOutOfBoundsException.
			return Conduits.values()[source.readInt()];
		}

		@Override
		public Conduits[] newArray(int size) {
			return new Conduits[size];
		}
	};
}
