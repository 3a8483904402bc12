/*
 * Enumerates what extra data a response can include, with helpers for null-tolerant lookup,
 * listing, joining, splitting and parcelling. NULL is declared last, so it is the highest ordinal,
 * and the listing helpers skip it. The string forms are the constant names, and the parcel form is
 * the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ResponseIncludes implements IAltazoEnum, Parcelable {

	RETAILER,
	ASSETS, 
	OFFERS,
	CATEGORIES,
	FILTERS,
	QRCODE,
	NULL;

	/**
	 * The default and null value are both NULL.
	 */
	@Override
	public ResponseIncludes getDefaultValue(){
		return NULL;
	}

	@Override
	public ResponseIncludes getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(ResponseIncludes v){
		if(v!=null){return v.toString();}else{return null;}
	}
	/**
	 * Names must match exactly. For example, "qrcode" gives null and "QRCODE" gives QRCODE.
	 */
	public static ResponseIncludes valueOfOrNull(String s){
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<ResponseIncludes.values().length;i++){
			// NULL is the last of seven constants, so the result is the first six, RETAILER
			// through QRCODE.
			if(ResponseIncludes.values()[i].ordinal()!=ResponseIncludes.NULL.ordinal()){values.add(ResponseIncludes.values()[i].toString());}
		}
		return values;
	}

	public static List<ResponseIncludes> getAllValues(){
		List<ResponseIncludes> values=new ArrayList<ResponseIncludes>();
		for(int i=0;i<ResponseIncludes.values().length;i++){
			// Gives the same six constants, keeping declaration order rather than alphabetical
			// order.
			if(ResponseIncludes.values()[i].ordinal()!=ResponseIncludes.NULL.ordinal()){values.add(ResponseIncludes.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<ResponseIncludes> value,String separator){
		// A null or empty list returns null. Each element must be non-null because its toString is
		// called.
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(ResponseIncludes v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Trims the trailing separator. For example, [RETAILER, OFFERS] with "," gives
		// "RETAILER,OFFERS".
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<ResponseIncludes> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		// split uses the separator as a regular expression, and trailing empty pieces are dropped.
		String[] args=str.split(separator);
		ArrayList<ResponseIncludes> values=new ArrayList<ResponseIncludes>();
		for(String v:args){
			// Non-matching pieces are skipped. For example, "ASSETS,IMAGES,OFFERS" with "," yields
			// [ASSETS, OFFERS].
			try{values.add(ResponseIncludes.valueOf(v));
			} catch(Exception ex){}
		}
		// Returns null if no name parsed.
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<ResponseIncludes> CREATOR=new Parcelable.Creator<ResponseIncludes>(){
		@Override
		public ResponseIncludes createFromParcel(Parcel in){return ResponseIncludes.values()[in.readInt()];}
		@Override
		public ResponseIncludes[] newArray(int size){return new ResponseIncludes[size];}
	};
}
