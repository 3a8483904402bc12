/*
 * Enumerates ranking modes and gives them null-tolerant string parsing, joining and splitting of
 * lists, and parcel transport by ordinal. NULL is the placeholder: the default and null getters
 * return it, and the list helpers exclude it. A name produced by toString parses back through
 * valueOf, so the string helpers round-trip.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RankMode implements IAltazoEnum, Parcelable {

	CUSTOM,
	FRIENDS,
	GLOBAL,
	LOCAL,
	NULL,
	SEARCH;

	/**
	 * Both getters return NULL, so an unset mode and an explicit null mode look the same through
	 * them.
	 */
	@Override
	public RankMode getDefaultValue(){
		return NULL;
	}

	@Override
	public RankMode getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(RankMode v){
		// toString is not overridden, so the result is the constant's name, which valueOfOrNull
		// and separateValuesToList accept back.
		if(v!=null){return v.toString();}else{return null;}
	}
	public static RankMode valueOfOrNull(String s){
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<RankMode.values().length;i++){
			// Gives CUSTOM, FRIENDS, GLOBAL, LOCAL and SEARCH; NULL, at ordinal 4, is left out.
			if(RankMode.values()[i].ordinal()!=RankMode.NULL.ordinal()){values.add(RankMode.values()[i].toString());}
		}
		return values;
	}

	public static List<RankMode> getAllValues(){
		List<RankMode> values=new ArrayList<RankMode>();
		for(int i=0;i<RankMode.values().length;i++){
			if(RankMode.values()[i].ordinal()!=RankMode.NULL.ordinal()){values.add(RankMode.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<RankMode> value,String separator){
		// A null or empty list returns null rather than "". Every element must be non-null,
		// because toString is called on each one.
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(RankMode v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Cuts off the separator after the last name. For example, [GLOBAL, FRIENDS] with ";"
		// gives "GLOBAL;FRIENDS".
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<RankMode> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		String[] args=str.split(separator);
		ArrayList<RankMode> values=new ArrayList<RankMode>();
		for(String v:args){
			// Unknown or wrongly cased pieces are dropped, and null is returned if none match.
			try{values.add(RankMode.valueOf(v));
			} catch(Exception ex){}
		}
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<RankMode> CREATOR=new Parcelable.Creator<RankMode>(){
		// Maps the written ordinal back through values(), for example 5 to SEARCH. This stays
		// correct only while the constant order is unchanged.
		@Override
		public RankMode createFromParcel(Parcel in){return RankMode.values()[in.readInt()];}
		@Override
		public RankMode[] newArray(int size){return new RankMode[size];}
	};
}
