/*
 * Lists offer media formats, from DVD and CD to file and stream kinds, for use in Android parcels
 * and string lists. Unlike the other enums here, NULL is declared last, so the real formats keep
 * ordinals 0 to 8 and NULL is 9. The parcel methods pass the ordinal and the string methods pass
 * constant names. NULL is the default and the null value and is dropped from the value lists.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum OfferMediaType implements IAltazoEnum, Parcelable {
	DVD,
	CD,
	BLURAY,
	MP3,
	APK,
	AUDIO_FILE,
	AUDIO_STREAM,
	VIDEO_FILE,
	VIDEO_STREAM,
	NULL;
	
    public static Parcelable.Creator<OfferMediaType> CREATOR = new Parcelable.Creator<OfferMediaType>() {
        public OfferMediaType createFromParcel(Parcel in) {
        	// MP3 travels as 3 and comes back as values()[3]. Adding a constant before NULL would
        	// shift NULL's ordinal.
        	return OfferMediaType.values()[in.readInt()];
        }

        public OfferMediaType[] newArray(int size) {
            return new OfferMediaType[size];
        }
    };
	
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
	
	@Override
	public OfferMediaType getDefaultValue() {
		return NULL;
	}

	@Override
	public OfferMediaType getNullValue() {
		return NULL;
	}
	
	public static List<String> getAllStringValues()
	{
		ArrayList<String> list = new ArrayList<String>();
		for (int x = 0; x < OfferMediaType.values().length; x++) {
			// NULL is the last constant, so the loop returns the first 9 names in declaration
			// order, DVD through VIDEO_STREAM.
			if (OfferMediaType.values()[x].ordinal() != OfferMediaType.NULL.ordinal())
			{
				list.add(OfferMediaType.values()[x].toString());
			}
		}
		return list;
	}
	
	public static List<OfferMediaType> getAllValues()
	{
		ArrayList<OfferMediaType> list = new ArrayList<OfferMediaType>();
		for (int x = 0; x < OfferMediaType.values().length; x++) {
			if (OfferMediaType.values()[x].ordinal() != OfferMediaType.NULL.ordinal())
			{
				list.add(OfferMediaType.values()[x]);
			}
		}
		return list;
	}
	
	public static String separateValues(List<OfferMediaType> list, String separator)
	{
		if (list != null && list.size() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (OfferMediaType item : list) {
				builder.append(item.toString()).append(separator);
			}
			// The trailing separator is removed: with "," the list [CD, MP3] becomes "CD,MP3".
			return builder.substring(0, builder.length() - separator.length());
		}
		else
		{
			return null;
		}
	}
	
	public static ArrayList<OfferMediaType> separateValuesToList(String list, String separator)
	{
		if (TextUtils.isEmpty(list))
		{
			return null;
		}
		
		ArrayList<OfferMediaType> enums = new ArrayList<OfferMediaType>();
		for (String item : list.split(separator)) {
			try
			{
				enums.add(OfferMediaType.valueOf(item));
			} 
			catch (Exception ex)
			{
				
			}
		}
		// Input whose parts all fail to match, such as "dvd" in lower case, gives null rather than
		// an empty list.
		return (enums.size() == 0)? null : enums;
	}
	
	public static String toStringOrNull(OfferMediaType value) {
		return (value != null)? value.toString() : null;
	}
	
	public static OfferMediaType valueOfOrNull(String value) {
		try {
			// The string "NULL" parses to the NULL constant, not to Java null. Only a failed
			// lookup returns null.
			return OfferMediaType.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
}
