/*
 * Enumerates response-group names used to select parts of a response, with helpers to parse, list,
 * join, split and parcel them. NULL is the placeholder default and is dropped by the enumeration
 * helpers. Several names contain underscores, which matters when choosing a separator for the
 * split and join helpers. Parcels store just the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ResponseGroup implements IAltazoEnum, Parcelable {

	MISSION,
	MISSION_ACTIVE,
	MISSION_ADS,
	MISSION_DEFAULT,
	MISSION_DEFAULT_DATA,
	MISSION_DEFAULT_LEVELS_COMMUNITY,
	MISSION_DEFAULT_LEVELS_SAVED,
	MISSION_DEFAULT_PACKS_INCLUDED,
	MISSION_INVITED,
	MISSION_INVITED_DATA,
	MISSION_INVITED_PACKS_INCLUDED,
	NULL,
	PROFILE,
	PROFILE_DATA,
	PROFILE_FRIENDS;

	/**
	 * Both the default and the null getter return NULL.
	 */
	@Override
	public ResponseGroup getDefaultValue(){
		return NULL;
	}

	@Override
	public ResponseGroup getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(ResponseGroup v){
		if(v!=null){return v.toString();}else{return null;}
	}
	/**
	 * Returns the constant with exactly this name, or null if there is none or the string is null.
	 */
	public static ResponseGroup valueOfOrNull(String s){
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<ResponseGroup.values().length;i++){
			// NULL is at ordinal 11, so the 14 names returned run from MISSION to
			// MISSION_INVITED_PACKS_INCLUDED and then PROFILE to PROFILE_FRIENDS.
			if(ResponseGroup.values()[i].ordinal()!=ResponseGroup.NULL.ordinal()){values.add(ResponseGroup.values()[i].toString());}
		}
		return values;
	}

	public static List<ResponseGroup> getAllValues(){
		List<ResponseGroup> values=new ArrayList<ResponseGroup>();
		for(int i=0;i<ResponseGroup.values().length;i++){
			// Returns the same 14 constants in declaration order.
			if(ResponseGroup.values()[i].ordinal()!=ResponseGroup.NULL.ordinal()){values.add(ResponseGroup.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<ResponseGroup> value,String separator){
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(ResponseGroup v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Removes the separator left after the last name. For example, [PROFILE, PROFILE_DATA] with
		// "," gives "PROFILE,PROFILE_DATA". Null or empty input returns null.
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<ResponseGroup> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		// The separator is a regular expression. A separator of "_" would cut names apart:
		// "PROFILE_DATA" splits into "PROFILE" and "DATA", and only PROFILE parses.
		String[] args=str.split(separator);
		ArrayList<ResponseGroup> values=new ArrayList<ResponseGroup>();
		for(String v:args){
			// Pieces that match no constant are dropped without error.
			try{values.add(ResponseGroup.valueOf(v));
			} catch(Exception ex){}
		}
		// Returns null when nothing parsed, rather than an empty list.
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<ResponseGroup> CREATOR=new Parcelable.Creator<ResponseGroup>(){
		// Maps the written ordinal back through values(), for example 13 to PROFILE_DATA. Indexes
		// outside 0..14 throw ArrayIndexOutOfBoundsException.
		@Override
		public ResponseGroup createFromParcel(Parcel in){return ResponseGroup.values()[in.readInt()];}
		@Override
		public ResponseGroup[] newArray(int size){return new ResponseGroup[size];}
	};
}
