/*
 * Enumerates three location constants and converts them between names, joined strings and Parcels.
 * NULL, declared in the middle, serves as default and null value and is removed from the listing
 * methods. String parsing turns bad input into null, and Parcelling writes and reads the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum UserLocationType implements IAltazoEnum, Parcelable {
    EXACT,
    NULL,
    POSTALCODE;


	//Methods
	public UserLocationType getDefaultValue(){
		return NULL;
	}
    
    public UserLocationType getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(UserLocationType type){
		String value = type != null ? type.toString() : null;
		
		return value;
	}
	
	public static UserLocationType valueOfOrNull(String s){
		UserLocationType value = null;
		
		try{
			// Unknown names such as "exact" and a null argument both fall into the catch and give
			// null.
			value = UserLocationType.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<UserLocationType> getAllValues(){
		List<UserLocationType> list = new ArrayList<UserLocationType>();
		
		for(int i = 0; i < UserLocationType.values().length;i++){
			// Returns [EXACT, POSTALCODE], skipping NULL at ordinal 1.
			if(UserLocationType.values()[i].ordinal() != NULL.ordinal()){
				list.add(UserLocationType.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < UserLocationType.values().length;i++){
			if(UserLocationType.values()[i].ordinal() != NULL.ordinal()){
				list.add(UserLocationType.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<UserLocationType> list, String separator){
		// An empty list gives null, not "".
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(UserLocationType value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// With separator " | ", [EXACT, POSTALCODE] becomes "EXACT | POSTALCODE" once the trailing
		// three characters are cut.
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<UserLocationType> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// As a regex " | " is an alternation that matches a single space, so "EXACT | POSTALCODE"
		// splits into "EXACT", "|" and "POSTALCODE"; the "|" fails valueOf and [EXACT, POSTALCODE]
		// is returned.
		String[] array = s.split(separator);
		final ArrayList<UserLocationType> list = new ArrayList<UserLocationType>();

		for(String str : array){
			try{
				UserLocationType type = UserLocationType.valueOf(str);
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

    public static Creator<UserLocationType> CREATOR = new Creator<UserLocationType>() {
        public UserLocationType createFromParcel(Parcel in) {
            // Reading 1 restores NULL; values outside 0..2 cannot index values().
            return UserLocationType.values()[in.readInt()];
        }

        public UserLocationType[] newArray(int size) {
            return new UserLocationType[size];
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
