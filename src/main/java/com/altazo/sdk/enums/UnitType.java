/*
 * Enumerates unit constants and converts them between names, joined strings and Parcels. NULL is
 * returned by getDefaultValue and getNullValue and kept out of getAllValues and
 * getAllStringValues; the other methods treat it as an ordinary name. writeToParcel and CREATOR
 * exchange only the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum UnitType implements IAltazoEnum, Parcelable {
    CENTIMETER,
    FOOT,
    INCH,
    METER,
    MILIMETER,
    NULL,
    YARD;


	//Methods
	public UnitType getDefaultValue(){
		return NULL;
	}
    
    public UnitType getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(UnitType type){
		String value = type != null ? type.toString() : null;
		
		return value;
	}
	
	public static UnitType valueOfOrNull(String s){
		UnitType value = null;
		
		try{
			// The name must match exactly as declared, so only "MILIMETER" parses to that
			// constant; other spellings or null return null.
			value = UnitType.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<UnitType> getAllValues(){
		List<UnitType> list = new ArrayList<UnitType>();
		
		for(int i = 0; i < UnitType.values().length;i++){
			// Six units come back, with NULL between MILIMETER and YARD skipped.
			if(UnitType.values()[i].ordinal() != NULL.ordinal()){
				list.add(UnitType.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < UnitType.values().length;i++){
			if(UnitType.values()[i].ordinal() != NULL.ordinal()){
				list.add(UnitType.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<UnitType> list, String separator){
		// Returns null for a missing or empty list.
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(UnitType value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// Drops the one trailing separator: [METER, FOOT] with "," gives "METER,FOOT".
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<UnitType> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// The separator is compiled as a regex and trailing empty pieces vanish, so "METER,INCH,"
		// with "," gives two pieces.
		String[] array = s.split(separator);
		final ArrayList<UnitType> list = new ArrayList<UnitType>();

		for(String str : array){
			try{
				UnitType type = UnitType.valueOf(str);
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

    public static Creator<UnitType> CREATOR = new Creator<UnitType>() {
        public UnitType createFromParcel(Parcel in) {
            // The int must lie in 0..6; NULL is read back from 5.
            return UnitType.values()[in.readInt()];
        }

        public UnitType[] newArray(int size) {
            return new UnitType[size];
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
