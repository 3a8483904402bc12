/*
 * Lists mobile carrier codes and turns them into delimited strings and Android parcels and back,
 * with NULL standing for "no value". The list helpers leave NULL out, while getDefaultValue and
 * getNullValue both return it. Parceling writes only the ordinal, and CREATOR uses it as an index
 * into values(), so the constant order must match on both sides.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum CellPhoneCarrierMap implements IAltazoEnum, Parcelable {

ALLTEL,	ATT,	BOOST_MOBILE,	METRO_PCS,	NEXTEL,	NULL,	POWERTEL,	QWEST,	SPRINT,	SUNCOM,	T_MOBILE,	TRACFONE,	US_CELLULAR,	VERIZON,	VIRIGIN_MOBILE;

	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		// The ordinal comparison skips NULL, which is at index 5 here, so the other 14 names come
		// back in declared order.
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != CellPhoneCarrierMap.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<CellPhoneCarrierMap> getAllValues() {

		List<CellPhoneCarrierMap> values = new ArrayList<CellPhoneCarrierMap>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != CellPhoneCarrierMap.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<CellPhoneCarrierMap> values, String delim) {

		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		for (CellPhoneCarrierMap value : values)
			separatedValues.append(value.toString()).append(delim);
		// Removes the whole trailing delimiter: [ATT, SPRINT] with "," gives "ATT,SPRINT".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<CellPhoneCarrierMap> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<CellPhoneCarrierMap> valueList = new ArrayList<CellPhoneCarrierMap>();
		// A token must match a constant name exactly, case included. valueOf throws for any other
		// token and the empty catch drops it, so "ATT,FOO,SPRINT" with "," yields [ATT, SPRINT].
		// String.split reads delim as a regular expression.
		for (String value : separatedValues.split(delim)) {
			try {
				valueList.add(valueOf(value));
			} catch (Exception e) {
			}
		}
		// If no token matched, the result is null rather than an empty list, the same as for empty
		// input.
		if (valueList.size() == 0)
			return null;
		return valueList;
	}

	public static CellPhoneCarrierMap valueOfOrNull(String value) {

		try {
			// A null or unknown name ends in the catch, so the caller gets Java null, not the NULL
			// constant.
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(CellPhoneCarrierMap enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public CellPhoneCarrierMap getDefaultValue() {
		return CellPhoneCarrierMap.NULL;
	}

	@Override
	public CellPhoneCarrierMap getNullValue() {
		return CellPhoneCarrierMap.NULL;
	}

	public static Creator<CellPhoneCarrierMap> CREATOR = new Creator<CellPhoneCarrierMap>() {

		@Override
		public CellPhoneCarrierMap createFromParcel(Parcel source) {
			// Reads back the ordinal that writeToParcel stored. A number outside 0..14 throws
			// ArrayIndexOutOfBoundsException.
			return CellPhoneCarrierMap.values()[source.readInt()];
		}

		@Override
		public CellPhoneCarrierMap[] newArray(int size) {
			return new CellPhoneCarrierMap[size];
		}
	};
}
