/*
 * Maps time filter constants to and from strings and Parcels. NULL, declared last, is both the
 * default and the null value and is left out of getAllValues and getAllStringValues.
 * separateValues and separateValuesToList form a join and split pair, and writeToParcel and
 * CREATOR form an ordinal round trip.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum TimeFilter implements IAltazoEnum, Parcelable {
    ALL,
    UPCOMING,
    PAST,
    PRESENT,
    ACTIVE,
    NULL;


	//Methods
	public TimeFilter getDefaultValue(){
		return NULL;
	}
    
    public TimeFilter getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(TimeFilter filter){
		String value = filter != null ? filter.toString() : null;
		
		return value;
	}
	
	public static TimeFilter valueOfOrNull(String s){
		TimeFilter value = null;
		
		try{
			// Any exception from valueOf, whether for null or an unknown name such as "Past",
			// yields null.
			value = TimeFilter.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<TimeFilter> getAllValues(){
		List<TimeFilter> list = new ArrayList<TimeFilter>();
		
		for(int i = 0; i < TimeFilter.values().length;i++){
			// NULL is last, so this returns the first five constants, ALL to ACTIVE.
			if(TimeFilter.values()[i].ordinal() != NULL.ordinal()){
				list.add(TimeFilter.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < TimeFilter.values().length;i++){
			if(TimeFilter.values()[i].ordinal() != NULL.ordinal()){
				list.add(TimeFilter.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<TimeFilter> list, String separator){
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(TimeFilter value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// The final separator.length() characters are removed: [PAST, ACTIVE] with ", " becomes
		// "PAST, ACTIVE".
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<TimeFilter> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// Pieces are not trimmed, so "PAST, ACTIVE" split on "," yields " ACTIVE", which valueOf
		// rejects; only [PAST] comes back.
		String[] array = s.split(separator);
		final ArrayList<TimeFilter> list = new ArrayList<TimeFilter>();

		for(String str : array){
			try{
				TimeFilter type = TimeFilter.valueOf(str);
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

    public static Creator<TimeFilter> CREATOR = new Creator<TimeFilter>() {
        public TimeFilter createFromParcel(Parcel in) {
            // An ordinal outside 0..5 makes the array index throw.
            return TimeFilter.values()[in.readInt()];
        }

        public TimeFilter[] newArray(int size) {
            return new TimeFilter[size];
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
