/*
 * Holds trip preference values and converts them to and from names, joined strings and Parcels.
 * NULL is the default and the null value and is skipped by the listing methods; parsing swallows
 * bad names and returns null instead of throwing. Parcel round trips write and read the ordinal,
 * tying stored data to the declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum TripPreference implements IAltazoEnum, Parcelable {
    DRIVE,
    FLEXIBLE,
    RIDE,
    NULL;


	//Methods
	public TripPreference getDefaultValue(){
		return NULL;
	}
    
    public TripPreference getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(TripPreference preference){
		String value = preference != null ? preference.toString() : null;
		
		return value;
	}
	
	public static TripPreference valueOfOrNull(String s){
		TripPreference value = null;
		
		try{
			// "drive", "Drive" or null all end in the catch and return null; only the upper-case
			// names match.
			value = TripPreference.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<TripPreference> getAllValues(){
		List<TripPreference> list = new ArrayList<TripPreference>();
		
		for(int i = 0; i < TripPreference.values().length;i++){
			// Returns [DRIVE, FLEXIBLE, RIDE].
			if(TripPreference.values()[i].ordinal() != NULL.ordinal()){
				list.add(TripPreference.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < TripPreference.values().length;i++){
			if(TripPreference.values()[i].ordinal() != NULL.ordinal()){
				list.add(TripPreference.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<TripPreference> list, String separator){
		// Null and empty lists are treated alike and give null.
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(TripPreference value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// [DRIVE, RIDE] with "," becomes "DRIVE,RIDE"; the whole trailing separator is cut.
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<TripPreference> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// With "|" as separator the regex matches every position, so "DRIVE|RIDE" splits into
		// single characters, none parse, and the result is null.
		String[] array = s.split(separator);
		final ArrayList<TripPreference> list = new ArrayList<TripPreference>();

		for(String str : array){
			try{
				TripPreference type = TripPreference.valueOf(str);
				list.add(type);
			}
			catch(Exception e){
				// unknown names are skipped
			}
		}
		
		// Only a list with at least one parsed name is returned.
		if(list.size() == 0){
			return null;
		}
		else{
			return list;
		}
		
	}

    public static Creator<TripPreference> CREATOR = new Creator<TripPreference>() {
        public TripPreference createFromParcel(Parcel in) {
            return TripPreference.values()[in.readInt()];
        }

        public TripPreference[] newArray(int size) {
            return new TripPreference[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flag)
    {
        // DRIVE is written as 0, FLEXIBLE as 1, RIDE as 2 and NULL as 3.
        dest.writeInt(this.ordinal());
    }
}
