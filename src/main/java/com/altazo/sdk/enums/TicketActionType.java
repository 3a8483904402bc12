/*
 * Enumerates ticket action kinds and converts them between constants, names, separator-joined
 * strings and Parcels. NULL acts as a placeholder: both getDefaultValue and getNullValue return it
 * and the two listing methods omit it, yet the string converters treat "NULL" like any other name.
 * Parcelling carries only the ordinal, so the constant order must match on the writing and reading
 * side.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum TicketActionType implements IAltazoEnum, Parcelable {
    COMPLETED,
    GIFTED,
    NULL,
    PURCHASED,
    REDEEMED,
    SUMATION,
    USERS_PLAYED;


	//Methods
	public TicketActionType getDefaultValue(){
		return NULL;
	}
    
    public TicketActionType getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(TicketActionType type){
		String value = type != null ? type.toString() : null;
		
		return value;
	}
	
	public static TicketActionType valueOfOrNull(String s){
		TicketActionType value = null;
		
		try{
			// valueOf matches exact, case-sensitive names and throws on an unknown name or null;
			// both failures leave value null, so "gifted" returns null.
			value = TicketActionType.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<TicketActionType> getAllValues(){
		List<TicketActionType> list = new ArrayList<TicketActionType>();
		
		for(int i = 0; i < TicketActionType.values().length;i++){
			// Only NULL is filtered out and declaration order is kept, giving six constants,
			// COMPLETED through USERS_PLAYED.
			if(TicketActionType.values()[i].ordinal() != NULL.ordinal()){
				list.add(TicketActionType.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < TicketActionType.values().length;i++){
			if(TicketActionType.values()[i].ordinal() != NULL.ordinal()){
				list.add(TicketActionType.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<TicketActionType> list, String separator){
		// A null or empty list gives null, not an empty string.
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(TicketActionType value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// Drops the whole trailing separator, e.g. [GIFTED, REDEEMED] with "," gives
		// "GIFTED,REDEEMED".
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<TicketActionType> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// The separator is a regular expression and trailing empty pieces are dropped:
		// "GIFTED,,REDEEMED," with "," gives three pieces, and the empty middle one fails valueOf
		// below.
		String[] array = s.split(separator);
		final ArrayList<TicketActionType> list = new ArrayList<TicketActionType>();

		for(String str : array){
			try{
				TicketActionType type = TicketActionType.valueOf(str);
				list.add(type);
			}
			catch(Exception e){
				// unknown names are skipped
			}
		}
		
		if(list.size() == 0){
			return null;
		}
		else{
			return list;
		}
		
	}

    public static Creator<TicketActionType> CREATOR = new Creator<TicketActionType>() {
        public TicketActionType createFromParcel(Parcel in) {
            // The int is an index into values(), so it must be an ordinal from writeToParcel: 1
            // restores GIFTED.
            return TicketActionType.values()[in.readInt()];
        }

        public TicketActionType[] newArray(int size) {
            return new TicketActionType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flag)
    {
        dest.writeInt(this.ordinal());
    }
}
