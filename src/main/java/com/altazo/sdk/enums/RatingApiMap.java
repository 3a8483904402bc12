/*
 * Names the fields of a rating record as enum constants and converts between them and their names,
 * separated strings and parcels. Bad names become null or are skipped rather than thrown. The NULL
 * placeholder is left out of the enumeration helpers. Parcels carry the ordinal, which ties stored
 * parcels to the current declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RatingApiMap implements IAltazoEnum, Parcelable {

	ACTIVE,
	CATEGORY_DISPLAY,
	CATEGORY_ID,
	CATEGORY_NAME,
	CATEGORY_SHORT_NAME,
	CREATED,
	DELETED,
	ID,
	NULL,
	OWNER_DISPLAY,
	RATABLE_DISPLAY,
	RATABLE_ID,
	RATABLE_TYPE,
	SEARCH_TAGS,
	UPDATED,
	VALUE;

	/**
	 * The default and null getters both give NULL.
	 */
	@Override
	public RatingApiMap getDefaultValue(){
		return NULL;
	}

	@Override
	public RatingApiMap getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(RatingApiMap v){
		if(v!=null){return v.toString();}else{return null;}
	}
	/**
	 * Matching is exact and case-sensitive, so "value" yields null while "VALUE" yields VALUE.
	 */
	public static RatingApiMap valueOfOrNull(String s){
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<RatingApiMap.values().length;i++){
			// Walks all 16 constants and skips NULL by ordinal, so 15 names come back in
			// declaration order.
			if(RatingApiMap.values()[i].ordinal()!=RatingApiMap.NULL.ordinal()){values.add(RatingApiMap.values()[i].toString());}
		}
		return values;
	}

	public static List<RatingApiMap> getAllValues(){
		List<RatingApiMap> values=new ArrayList<RatingApiMap>();
		for(int i=0;i<RatingApiMap.values().length;i++){
			// Same filter as the string list, but it keeps the constants themselves.
			if(RatingApiMap.values()[i].ordinal()!=RatingApiMap.NULL.ordinal()){values.add(RatingApiMap.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<RatingApiMap> value,String separator){
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(RatingApiMap v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Trims the trailing separator. For example, [ID, VALUE] with "," gives "ID,VALUE". A null
		// or empty list returns null earlier.
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<RatingApiMap> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		// Splitting uses a regular expression, so a separator such as "." must be escaped as
		// "\\."; trailing empty pieces are discarded.
		String[] args=str.split(separator);
		ArrayList<RatingApiMap> values=new ArrayList<RatingApiMap>();
		for(String v:args){
			// Unknown pieces are ignored. For example, "ID,RATING,VALUE" with "," yields [ID,
			// VALUE].
			try{values.add(RatingApiMap.valueOf(v));
			} catch(Exception ex){}
		}
		// An input in which nothing matched gives null, never an empty list.
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<RatingApiMap> CREATOR=new Parcelable.Creator<RatingApiMap>(){
		@Override
		public RatingApiMap createFromParcel(Parcel in){return RatingApiMap.values()[in.readInt()];}
		@Override
		public RatingApiMap[] newArray(int size){return new RatingApiMap[size];}
	};
}
