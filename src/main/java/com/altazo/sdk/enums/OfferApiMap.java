/*
 * Enumerates offer-related constants from ACTIVATED to UPDATED, with conversions to Android
 * parcels and to strings. Parceling stores the ordinal, and CREATOR reads it back through
 * values(). The string helpers join, split and look up constant names. NULL is the value of both
 * the default and the null accessors and is left out of getAllValues and getAllStringValues, while
 * the parsing helpers return null instead of throwing on empty or unmatched input.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum OfferApiMap implements IAltazoEnum, Parcelable {
	ACTIVATED,
	ACTIVE,
	BILLABLE_ENTITY_ID,
	BILLABLE_ENTITY_NAME,
	COUPON_TYPE,
	CREATED,
	DISCOUNT_PRICE,
	DELETED,
	DETAILS,
	EXPIRES,
	FULL_PRICE,
	ID,
	NULL,
	OFFER_TYPE,
	OFFER_VISIBILITY,
	RESPONSIBLE_DISPLAY,
	RETAILER_ID,
	RETAILER_NAME,
	RETAILER_LOCATION_ID,
	RETAILER_LOCATION_NAME,
	SEARCH_TAGS,
	SPECIAL_OFFER_TYPE,
	SUBTITLE,
	TICKET_REWARD,
	TITLE,
	UPDATED;
	
    public static Parcelable.Creator<OfferApiMap> CREATOR = new Parcelable.Creator<OfferApiMap>() {
        public OfferApiMap createFromParcel(Parcel in) {
        	// values() follows declaration order, not alphabetical order: DISCOUNT_PRICE, at
        	// ordinal 6, comes before DELETED, at ordinal 7. An ordinal therefore identifies a
        	// constant only under this exact order.
        	return OfferApiMap.values()[in.readInt()];
        }

        public OfferApiMap[] newArray(int size) {
            return new OfferApiMap[size];
        }
    };
	
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
	
	@Override
	public OfferApiMap getDefaultValue() {
		return NULL;
	}

	@Override
	public OfferApiMap getNullValue() {
		return NULL;
	}
	
	public static List<String> getAllStringValues()
	{
		ArrayList<String> list = new ArrayList<String>();
		for (int x = 0; x < OfferApiMap.values().length; x++) {
			// NULL has ordinal 12, and the other 25 names are added.
			if (OfferApiMap.values()[x].ordinal() != OfferApiMap.NULL.ordinal())
			{
				list.add(OfferApiMap.values()[x].toString());
			}
		}
		return list;
	}
	
	public static List<OfferApiMap> getAllValues()
	{
		ArrayList<OfferApiMap> list = new ArrayList<OfferApiMap>();
		for (int x = 0; x < OfferApiMap.values().length; x++) {
			if (OfferApiMap.values()[x].ordinal() != OfferApiMap.NULL.ordinal())
			{
				list.add(OfferApiMap.values()[x]);
			}
		}
		return list;
	}
	
	public static String separateValues(List<OfferApiMap> list, String separator)
	{
		if (list != null && list.size() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (OfferApiMap item : list) {
				builder.append(item.toString()).append(separator);
			}
			// For example, [ID, TITLE] with ";" builds "ID;TITLE;" and cutting the trailing
			// separator leaves "ID;TITLE".
			return builder.substring(0, builder.length() - separator.length());
		}
		else
		{
			return null;
		}
	}
	
	public static ArrayList<OfferApiMap> separateValuesToList(String list, String separator)
	{
		// Returns null for null or empty input, before split is reached.
		if (TextUtils.isEmpty(list))
		{
			return null;
		}
		
		ArrayList<OfferApiMap> enums = new ArrayList<OfferApiMap>();
		// split reads the separator as a regular expression, so a separator such as "|" or "."
		// must be escaped to split on that character literally.
		for (String item : list.split(separator)) {
			try
			{
				enums.add(OfferApiMap.valueOf(item));
			} 
			catch (Exception ex)
			{
				
			}
		}
		return (enums.size() == 0)? null : enums;
	}
	
	public static String toStringOrNull(OfferApiMap value) {
		return (value != null)? value.toString() : null;
	}
	
	public static OfferApiMap valueOfOrNull(String value) {
		try {
			return OfferApiMap.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
}
