/*
 * Enumerates the kinds of quantity a ranking can count, with the shared helpers for strings, lists
 * and parcels. Single-value lookups return null on bad input. The list helpers treat NULL as
 * absent, and the parcel form is the ordinal alone.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum RankType implements IAltazoEnum, Parcelable {

	ACTIONS,
	CREATIONS,
	DOWNLOADS,
	INVITATIONS,
	NULL,
	POINTS,
	REDEEMED,
	VOTES;

	/**
	 * NULL serves as both the default and the null value.
	 */
	@Override
	public RankType getDefaultValue(){
		return NULL;
	}

	@Override
	public RankType getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(RankType v){
		if(v!=null){return v.toString();}else{return null;}
	}
	public static RankType valueOfOrNull(String s){
		// Any exception from valueOf, for an unknown name or a null string, becomes a null result.
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<RankType.values().length;i++){
			// The result lists seven names in declaration order, ACTIONS through VOTES, with NULL
			// (ordinal 4) excluded.
			if(RankType.values()[i].ordinal()!=RankType.NULL.ordinal()){values.add(RankType.values()[i].toString());}
		}
		return values;
	}

	public static List<RankType> getAllValues(){
		List<RankType> values=new ArrayList<RankType>();
		for(int i=0;i<RankType.values().length;i++){
			if(RankType.values()[i].ordinal()!=RankType.NULL.ordinal()){values.add(RankType.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<RankType> value,String separator){
		// Returns null for a null or empty list. A single element, such as [VOTES], gives "VOTES"
		// with no separator.
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(RankType v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Removes the trailing separator by its length. For example, [POINTS, VOTES] with "," is
		// "POINTS,VOTES," before the cut and "POINTS,VOTES" after it.
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<RankType> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		// The separator is a regular expression, and empty pieces never match a constant.
		String[] args=str.split(separator);
		ArrayList<RankType> values=new ArrayList<RankType>();
		for(String v:args){
			// Unmatched pieces are skipped without error. For example, "POINTS,points" with ","
			// yields [POINTS] only.
			try{values.add(RankType.valueOf(v));
			} catch(Exception ex){}
		}
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<RankType> CREATOR=new Parcelable.Creator<RankType>(){
		// Decodes by position in values(), so REDEEMED, written as 6, reads back as REDEEMED only
		// if no constant is added before it.
		@Override
		public RankType createFromParcel(Parcel in){return RankType.values()[in.readInt()];}
		@Override
		public RankType[] newArray(int size){return new RankType[size];}
	};
}
