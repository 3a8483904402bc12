/*
 * Enumerates processing modes and converts them to and from names, separator-joined strings and
 * Parcels. The default value is the real mode DEFAULT while the null value is the NULL
 * placeholder, so the two getters differ. NULL is dropped from the listing methods but parsed and
 * joined like any name, and a Parcel stores only the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum TrilatProcessingType implements IAltazoEnum, Parcelable {
    DEFAULT,
    FINGERPRINT,
    FINGERPRINT_V2,
    NULL;


	//Methods
	public TrilatProcessingType getDefaultValue(){
		// Callers asking for a default get DEFAULT, which getAllValues includes; NULL is reserved
		// for getNullValue.
		return DEFAULT;
	}
    
    public TrilatProcessingType getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(TrilatProcessingType type){
		String value = type != null ? type.toString() : null;
		
		return value;
	}
	
	public static TrilatProcessingType valueOfOrNull(String s){
		TrilatProcessingType value = null;
		
		try{
			// Exact match only: "FINGERPRINT_V2" parses, while "fingerprint_v2" or null returns
			// null.
			value = TrilatProcessingType.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<TrilatProcessingType> getAllValues(){
		List<TrilatProcessingType> list = new ArrayList<TrilatProcessingType>();
		
		for(int i = 0; i < TrilatProcessingType.values().length;i++){
			// Yields DEFAULT, FINGERPRINT and FINGERPRINT_V2, in that order.
			if(TrilatProcessingType.values()[i].ordinal() != NULL.ordinal()){
				list.add(TrilatProcessingType.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < TrilatProcessingType.values().length;i++){
			if(TrilatProcessingType.values()[i].ordinal() != NULL.ordinal()){
				list.add(TrilatProcessingType.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<TrilatProcessingType> list, String separator){
		// Empty or null input returns null instead of "".
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(TrilatProcessingType value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// The trailing separator is deleted: [DEFAULT, FINGERPRINT] with "," gives
		// "DEFAULT,FINGERPRINT".
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<TrilatProcessingType> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// Because split compiles the separator as a regex, a lone "+" throws
		// PatternSyntaxException here, before any name is parsed.
		String[] array = s.split(separator);
		final ArrayList<TrilatProcessingType> list = new ArrayList<TrilatProcessingType>();

		for(String str : array){
			try{
				TrilatProcessingType type = TrilatProcessingType.valueOf(str);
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

    public static Creator<TrilatProcessingType> CREATOR = new Creator<TrilatProcessingType>() {
        public TrilatProcessingType createFromParcel(Parcel in) {
            // NULL is ordinal 3; any int read must be in 0..3 to index values().
            return TrilatProcessingType.values()[in.readInt()];
        }

        public TrilatProcessingType[] newArray(int size) {
            return new TrilatProcessingType[size];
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
