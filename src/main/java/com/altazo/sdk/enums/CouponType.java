/*
 * Names the two coupon kinds with a NULL placeholder and supports list, delimited-string and
 * Parcel conversion. NULL is excluded from the list helpers and returned by both IAltazoEnum
 * getters. writeToParcel sends the ordinal, and CREATOR maps it back through values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum CouponType implements IAltazoEnum, Parcelable {

COUPON,	NULL,	VOUCHER;

	public static List<String> getAllStringValues() {

		List<String> allValues = new ArrayList<String>();
		// NULL is ordinal 1, so this returns ["COUPON", "VOUCHER"].
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != CouponType.NULL.ordinal())
				allValues.add(values()[i].toString());

		return allValues;
	}

	public static List<CouponType> getAllValues() {

		List<CouponType> values = new ArrayList<CouponType>();
		for (int i=0; i<values().length; i++)
			if (values()[i].ordinal() != CouponType.NULL.ordinal())
				values.add(values()[i]);

		return values;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	public static String separateValues(List<CouponType> values, String delim) {

		// Null or empty input returns null rather than "".
		if (values == null || values.size() == 0)
			return null;

		StringBuilder separatedValues = new StringBuilder();
		for (CouponType value : values)
			separatedValues.append(value.toString()).append(delim);
		// Drops the trailing delimiter: [COUPON, VOUCHER] with "," gives "COUPON,VOUCHER".
		separatedValues.setLength(separatedValues.length()-delim.length());

		return separatedValues.toString();
	}

	public static ArrayList<CouponType> separateValuesToList(String separatedValues, String delim) {

		if (TextUtils.isEmpty(separatedValues))
			return null;

		ArrayList<CouponType> valueList = new ArrayList<CouponType>();
		// Unmatched tokens are dropped, so "COUPON,coupon" with "," gives [COUPON]. If none match,
		// the method returns null.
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

	public static CouponType valueOfOrNull(String value) {

		try {
			// valueOf is case-sensitive, and its exceptions are turned into a null return.
			return valueOf(value);
		} catch(Exception e) {
			return null;
		}
	}

	public static String toStringOrNull(CouponType enumeration) {
		if (enumeration != null)
			return enumeration.toString();

		return null;
	}

	@Override
	public CouponType getDefaultValue() {
		return CouponType.NULL;
	}

	@Override
	public CouponType getNullValue() {
		return CouponType.NULL;
	}

	public static Creator<CouponType> CREATOR = new Creator<CouponType>() {

		@Override
		public CouponType createFromParcel(Parcel source) {
			// Only 0..2 are valid; any other number throws ArrayIndexOutOfBoundsException.
			return CouponType.values()[source.readInt()];
		}

		@Override
		public CouponType[] newArray(int size) {
			return new CouponType[size];
		}
	};
}
