/*
 * Lists the field names of a rank record as enum constants and converts them to and from strings,
 * lists and parcels. Lookups turn bad input into null instead of throwing, and the list helpers
 * leave out the NULL placeholder. Parcels carry only the ordinal, so the writing and reading sides
 * must share the same constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RankApiMap implements IAltazoEnum, Parcelable {

	APPLICATION_ID,
	DAILY,
	NULL,
	OWNER_DISPLAY,
	OWNER_ID,
	RANK_TYPE,
	TOP,
	TOTAL,
	WEEKLY;

	/**
	 * The default value and the null value are the same constant, NULL.
	 */
	@Override
	public RankApiMap getDefaultValue(){
		return NULL;
	}

	@Override
	public RankApiMap getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(RankApiMap v){
		if(v!=null){return v.toString();}else{return null;}
	}
	public static RankApiMap valueOfOrNull(String s){
		// valueOf matches the exact, case-sensitive constant name. An unknown name such as "daily"
		// throws IllegalArgumentException and a null string throws NullPointerException; both end
		// as null here.
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<RankApiMap.values().length;i++){
			// NULL is skipped by comparing ordinals, so the result holds the other eight names in
			// declaration order, from APPLICATION_ID to WEEKLY.
			if(RankApiMap.values()[i].ordinal()!=RankApiMap.NULL.ordinal()){values.add(RankApiMap.values()[i].toString());}
		}
		return values;
	}

	public static List<RankApiMap> getAllValues(){
		List<RankApiMap> values=new ArrayList<RankApiMap>();
		for(int i=0;i<RankApiMap.values().length;i++){
			if(RankApiMap.values()[i].ordinal()!=RankApiMap.NULL.ordinal()){values.add(RankApiMap.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<RankApiMap> value,String separator){
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(RankApiMap v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Removes the separator left after the last name. For example, [DAILY, TOP] with "," gives
		// "DAILY,TOP".
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<RankApiMap> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		// split reads the separator as a regular expression, so "|" or "." must be escaped. It
		// also drops trailing empty pieces.
		String[] args=str.split(separator);
		ArrayList<RankApiMap> values=new ArrayList<RankApiMap>();
		for(String v:args){
			// Pieces that name no constant are skipped silently. For example, "TOP,,WEEKLY" with
			// "," yields [TOP, WEEKLY], because the empty middle piece fails valueOf.
			try{values.add(RankApiMap.valueOf(v));
			} catch(Exception ex){}
		}
		// The caller gets null, not an empty list, when no piece matched.
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<RankApiMap> CREATOR=new Parcelable.Creator<RankApiMap>(){
		@Override
		public RankApiMap createFromParcel(Parcel in){return RankApiMap.values()[in.readInt()];}
		@Override
		public RankApiMap[] newArray(int size){return new RankApiMap[size];}
	};
}
