/*
 * Enumerates note-related constants such as ID, LIKES and SEARCH_TAGS. Each constant converts to
 * an Android parcel as its ordinal and to a string as its constant name. NULL is the absent value
 * for both the default and the null accessors and is dropped from the lists. The list helpers, the
 * parcel creator and the string helpers all depend on values(), so adding or moving a constant
 * changes the ordinals that parcels carry.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum NoteApiMap implements IAltazoEnum, Parcelable {
	ACTIVE,
	CREATED,
	DELETED,
	DISLIKES,
	ID,
	LIKES,
	NOTABLE_TYPE,
	NOTE_COUNT,
	NOTE_TAG,
	NULL,
	OWNER_DISPLAY,
	SEARCH_TAGS,
	UPDATED;
	
    public static Parcelable.Creator<NoteApiMap> CREATOR = new Parcelable.Creator<NoteApiMap>() {
        public NoteApiMap createFromParcel(Parcel in) {
        	// An ordinal read here is mapped through values(). NOTE_TAG travels as 8, so the
        	// writer and the reader need the same constant order.
        	return NoteApiMap.values()[in.readInt()];
        }

        public NoteApiMap[] newArray(int size) {
            return new NoteApiMap[size];
        }
    };
	
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
	
	@Override
	public NoteApiMap getDefaultValue() {
		return NULL;
	}

	@Override
	public NoteApiMap getNullValue() {
		return NULL;
	}
	
	public static List<String> getAllStringValues()
	{
		ArrayList<String> list = new ArrayList<String>();
		for (int x = 0; x < NoteApiMap.values().length; x++) {
			if (NoteApiMap.values()[x].ordinal() != NoteApiMap.NULL.ordinal())
			{
				list.add(NoteApiMap.values()[x].toString());
			}
		}
		return list;
	}
	
	public static List<NoteApiMap> getAllValues()
	{
		ArrayList<NoteApiMap> list = new ArrayList<NoteApiMap>();
		for (int x = 0; x < NoteApiMap.values().length; x++) {
			// NULL is at ordinal 9, so 12 of the 13 constants are returned, in declaration order.
			if (NoteApiMap.values()[x].ordinal() != NoteApiMap.NULL.ordinal())
			{
				list.add(NoteApiMap.values()[x]);
			}
		}
		return list;
	}
	
	public static String separateValues(List<NoteApiMap> list, String separator)
	{
		if (list != null && list.size() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (NoteApiMap item : list) {
				builder.append(item.toString()).append(separator);
			}
			// The whole trailing separator is deleted, whatever its length.
			return builder.substring(0, builder.length() - separator.length());
		}
		else
		{
			return null;
		}
	}
	
	public static ArrayList<NoteApiMap> separateValuesToList(String list, String separator)
	{
		if (TextUtils.isEmpty(list))
		{
			return null;
		}
		
		ArrayList<NoteApiMap> enums = new ArrayList<NoteApiMap>();
		for (String item : list.split(separator)) {
			try
			{
				// Each part must match a constant name exactly. Splitting "ID, LIKES" on "," gives
				// " LIKES" with a leading space, which valueOf rejects, so only ID is kept.
				enums.add(NoteApiMap.valueOf(item));
			} 
			catch (Exception ex)
			{
				
			}
		}
		return (enums.size() == 0)? null : enums;
	}
	
	public static String toStringOrNull(NoteApiMap value) {
		return (value != null)? value.toString() : null;
	}
	
	public static NoteApiMap valueOfOrNull(String value) {
		try {
			return NoteApiMap.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
}
