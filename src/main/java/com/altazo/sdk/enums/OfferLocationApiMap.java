/*
 * Enumerates constants for offer locations. Names such as RETAILER_ID and SEARCH_TAGS also appear
 * in OfferApiMap, but they are declared here in a different order, so their ordinals differ
 * between the two enums. Each value is parceled as its ordinal and converted to and from strings
 * by constant name. NULL is returned by both getDefaultValue and getNullValue and is omitted from
 * the value lists.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum OfferLocationApiMap implements IAltazoEnum, Parcelable {
	ACTIVATED,
	ACTIVE,
	BILLABLE_ENTITY_ID,
	BILLABLE_ENTITY_NAME,
	CREATED,
	DELETED,
	DETAILS,
	EXPIRES,
	ID,
	NULL,
	OFFER_TYPE,
	OFFER_VISIBILITY,
	RESPONSIBLE_DISPLAY,
	RETAILER_ID,
	RETAILER_LOCATION_ID,
	SEARCH_TAGS,
	SPECIAL_OFFER_TYPE,
	SUBTITLE,
	TITLE,
	UPDATED;
	
    /**
     * RETAILER_ID is ordinal 13 here but 16 in OfferApiMap, so a parcel must be read with the
     * creator of the enum that wrote it.
     */
    public static Parcelable.Creator<OfferLocationApiMap> CREATOR = new Parcelable.Creator<OfferLocationApiMap>() {
        public OfferLocationApiMap createFromParcel(Parcel in) {
        	return OfferLocationApiMap.values()[in.readInt()];
        }

        public OfferLocationApiMap[] newArray(int size) {
            return new OfferLocationApiMap[size];
        }
    };
	
    public int describeContents() {
        // Returns 0 because the flattened form is a single int with no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
	
	@Override
	public OfferLocationApiMap getDefaultValue() {
		return NULL;
	}

	@Override
	public OfferLocationApiMap getNullValue() {
		return NULL;
	}
	
	public static List<String> getAllStringValues()
	{
		ArrayList<String> list = new ArrayList<String>();
		for (int x = 0; x < OfferLocationApiMap.values().length; x++) {
			if (OfferLocationApiMap.values()[x].ordinal() != OfferLocationApiMap.NULL.ordinal())
			{
				list.add(OfferLocationApiMap.values()[x].toString());
			}
		}
		return list;
	}
	
	public static List<OfferLocationApiMap> getAllValues()
	{
		ArrayList<OfferLocationApiMap> list = new ArrayList<OfferLocationApiMap>();
		for (int x = 0; x < OfferLocationApiMap.values().length; x++) {
			// NULL is ordinal 9 of 20 constants, so 19 constants are returned.
			if (OfferLocationApiMap.values()[x].ordinal() != OfferLocationApiMap.NULL.ordinal())
			{
				list.add(OfferLocationApiMap.values()[x]);
			}
		}
		return list;
	}
	
	public static String separateValues(List<OfferLocationApiMap> list, String separator)
	{
		if (list != null && list.size() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (OfferLocationApiMap item : list) {
				builder.append(item.toString()).append(separator);
			}
			// The whole trailing separator is removed.
			return builder.substring(0, builder.length() - separator.length());
		}
		else
		{
			return null;
		}
	}
	
	public static ArrayList<OfferLocationApiMap> separateValuesToList(String list, String separator)
	{
		if (TextUtils.isEmpty(list))
		{
			return null;
		}
		
		ArrayList<OfferLocationApiMap> enums = new ArrayList<OfferLocationApiMap>();
		// Unknown or empty parts throw inside valueOf and are skipped one at a time, so
		// "ID,BOGUS,TITLE" with "," gives [ID, TITLE].
		for (String item : list.split(separator)) {
			try
			{
				enums.add(OfferLocationApiMap.valueOf(item));
			} 
			catch (Exception ex)
			{
				
			}
		}
		return (enums.size() == 0)? null : enums;
	}
	
	public static String toStringOrNull(OfferLocationApiMap value) {
		return (value != null)? value.toString() : null;
	}
	
	public static OfferLocationApiMap valueOfOrNull(String value) {
		try {
			// Any exception from valueOf, including the NullPointerException for a null name,
			// gives null instead.
			return OfferLocationApiMap.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
}
