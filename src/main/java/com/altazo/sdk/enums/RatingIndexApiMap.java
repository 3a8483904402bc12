/*
 * Names the fields of a rating-index record as enum constants and supplies conversions between
 * constants, names, separated strings and parcels. Parsing helpers return null for unusable input
 * instead of throwing, and the enumeration helpers exclude NULL. Parcel transport writes the
 * ordinal and reads it back by position, so both ends must agree on declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RatingIndexApiMap implements IAltazoEnum, Parcelable {

	ACTIVE,
	AVERAGE,
	CATEGORY_DISPLAY,
	CATEGORY_ID,
	CATEGORY_NAME,
	CATEGORY_SHORT_NAME,
	COUNT,
	CREATED,
	DELETED,
	ID,
	NULL,
	RATABLE_DISPLAY,
	RATABLE_ID,
	RATABLE_TYPE,
	SEARCH_TAGS,
	SUMMATION,
	UPDATED,
	VALUE;

	/**
	 * NULL is the value returned for both the default and the null case.
	 */
	@Override
	public RatingIndexApiMap getDefaultValue(){
		return NULL;
	}

	@Override
	public RatingIndexApiMap getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(RatingIndexApiMap v){
		if(v!=null){return v.toString();}else{return null;}
	}
	public static RatingIndexApiMap valueOfOrNull(String s){
		// Catches both IllegalArgumentException for unknown names and NullPointerException for a
		// null string, returning null for either.
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<RatingIndexApiMap.values().length;i++){
			// Of the 18 constants, NULL (ordinal 10) is skipped, leaving 17 names from ACTIVE to
			// VALUE.
			if(RatingIndexApiMap.values()[i].ordinal()!=RatingIndexApiMap.NULL.ordinal()){values.add(RatingIndexApiMap.values()[i].toString());}
		}
		return values;
	}

	public static List<RatingIndexApiMap> getAllValues(){
		List<RatingIndexApiMap> values=new ArrayList<RatingIndexApiMap>();
		for(int i=0;i<RatingIndexApiMap.values().length;i++){
			// Returns the same 17 constants as the string version, in declaration order.
			if(RatingIndexApiMap.values()[i].ordinal()!=RatingIndexApiMap.NULL.ordinal()){values.add(RatingIndexApiMap.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<RatingIndexApiMap> value,String separator){
		// A null or empty list gives null. Elements must be non-null because each is turned into a
		// string.
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(RatingIndexApiMap v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Deletes the separator after the last name. For example, [AVERAGE, COUNT] with "," gives
		// "AVERAGE,COUNT".
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<RatingIndexApiMap> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		// The separator is used as a regular expression, so "|" has to be passed as "\\|" to split
		// literally.
		String[] args=str.split(separator);
		ArrayList<RatingIndexApiMap> values=new ArrayList<RatingIndexApiMap>();
		for(String v:args){
			// Pieces that are not exact constant names are dropped. For example,
			// "COUNT,SUM,AVERAGE" with "," yields [COUNT, AVERAGE].
			try{values.add(RatingIndexApiMap.valueOf(v));
			} catch(Exception ex){}
		}
		// Returns null rather than an empty list when no piece parsed.
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<RatingIndexApiMap> CREATOR=new Parcelable.Creator<RatingIndexApiMap>(){
		@Override
		public RatingIndexApiMap createFromParcel(Parcel in){return RatingIndexApiMap.values()[in.readInt()];}
		@Override
		public RatingIndexApiMap[] newArray(int size){return new RatingIndexApiMap[size];}
	};
}
