/*
 * Defines the mission invite statuses and the helpers that convert them to other forms: an Android
 * parcel carries each value as its ordinal, and strings carry its constant name. NULL is both the
 * default and the null value, and the listing helpers leave it out. Joining a list with
 * separateValues and splitting it again with separateValuesToList gives the same list back when
 * the same separator is used, because both sides work on constant names.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum MissionInviteStatus implements IAltazoEnum, Parcelable {
	ACCEPTED,
	ACTIVE,
	AVAILABLE,
	COMPLETED,
	NULL,
	PENDING,
	PENDING_REVIEW,
	QUIT,
	REJECTED,
	UPDATED;
	
    /**
     * Android locates the creator through this field. It reads the int written by writeToParcel
     * and indexes values(), so the writer and the reader must share this constant order. An int
     * outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    public static Parcelable.Creator<MissionInviteStatus> CREATOR = new Parcelable.Creator<MissionInviteStatus>() {
        public MissionInviteStatus createFromParcel(Parcel in) {
        	return MissionInviteStatus.values()[in.readInt()];
        }

        public MissionInviteStatus[] newArray(int size) {
            return new MissionInviteStatus[size];
        }
    };
	
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
    
	@Override
	public MissionInviteStatus getDefaultValue() {
		return NULL;
	}

	@Override
	public MissionInviteStatus getNullValue() {
		return NULL;
	}
	
	public static List<String> getAllStringValues()
	{
		ArrayList<String> list = new ArrayList<String>();
		for (int x = 0; x < MissionInviteStatus.values().length; x++) {
			// NULL has ordinal 4 and is the only constant skipped, so the result holds 9 names in
			// declaration order: ACCEPTED, ACTIVE, AVAILABLE, COMPLETED, PENDING and so on.
			if (MissionInviteStatus.values()[x].ordinal() != MissionInviteStatus.NULL.ordinal())
			{
				list.add(MissionInviteStatus.values()[x].toString());
			}
		}
		return list;
	}
	
	public static List<MissionInviteStatus> getAllValues()
	{
		ArrayList<MissionInviteStatus> list = new ArrayList<MissionInviteStatus>();
		for (int x = 0; x < MissionInviteStatus.values().length; x++) {
			if (MissionInviteStatus.values()[x].ordinal() != MissionInviteStatus.NULL.ordinal())
			{
				list.add(MissionInviteStatus.values()[x]);
			}
		}
		return list;
	}
	
	public static String separateValues(List<MissionInviteStatus> list, String separator)
	{
		if (list != null && list.size() != 0)
		{
			StringBuilder builder = new StringBuilder();
			for (MissionInviteStatus item : list) {
				builder.append(item.toString()).append(separator);
			}
			// The whole trailing separator is removed: [ACTIVE, QUIT] with "," gives "ACTIVE,QUIT".
			return builder.substring(0, builder.length() - separator.length());
		}
		else
		{
			return null;
		}
	}
	
	public static ArrayList<MissionInviteStatus> separateValuesToList(String list, String separator)
	{
		if (TextUtils.isEmpty(list))
		{
			return null;
		}
		
		ArrayList<MissionInviteStatus> enums = new ArrayList<MissionInviteStatus>();
		for (String item : list.split(separator)) {
			try
			{
				enums.add(MissionInviteStatus.valueOf(item));
			} 
			catch (Exception ex)
			{
				
			}
		}
		// Returns null rather than an empty list when no part matches a constant name, so "X,Y"
		// with "," gives null.
		return (enums.size() == 0)? null : enums;
	}
	
	public static String toStringOrNull(MissionInviteStatus value) {
		return (value != null)? value.toString() : null;
	}
	
	public static MissionInviteStatus valueOfOrNull(String value) {
		try {
			return MissionInviteStatus.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}
}
