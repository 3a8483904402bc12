/*
 * Enumerates response formats and converts them to and from names, separated strings and parcels.
 * NULL is not last here, so position-based code must not assume the placeholder ends the list.
 * Lookups give null for bad names, the list helpers skip NULL, and parcels carry only the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum ResponseFormat implements IAltazoEnum, Parcelable {

	HTML,
	JSON,
	NULL,
	XML,
	CSV;

	/**
	 * Default and null both resolve to NULL, not to any real format.
	 */
	@Override
	public ResponseFormat getDefaultValue(){
		return NULL;
	}

	@Override
	public ResponseFormat getNullValue(){
		return NULL;
	}

	public static String toStringOrNull(ResponseFormat v){
		if(v!=null){return v.toString();}else{return null;}
	}
	/**
	 * An unknown or wrongly cased name, such as "json", returns null instead of throwing.
	 */
	public static ResponseFormat valueOfOrNull(String s){
		try{ return valueOf(s); }
		catch(Exception ex){ return null; }
	}

	public static List<String> getAllStringValues(){
		List<String> values=new ArrayList<String>();
		for(int i=0;i<ResponseFormat.values().length;i++){
			// NULL sits at ordinal 2, between JSON and XML, so the result is HTML, JSON, XML, CSV.
			if(ResponseFormat.values()[i].ordinal()!=ResponseFormat.NULL.ordinal()){values.add(ResponseFormat.values()[i].toString());}
		}
		return values;
	}

	public static List<ResponseFormat> getAllValues(){
		List<ResponseFormat> values=new ArrayList<ResponseFormat>();
		for(int i=0;i<ResponseFormat.values().length;i++){
			if(ResponseFormat.values()[i].ordinal()!=ResponseFormat.NULL.ordinal()){values.add(ResponseFormat.values()[i]);}
		}
		return values;
	}

	public static String separateValues(List<ResponseFormat> value,String separator){
		// Returns null for a null or empty list. Every element must be non-null.
		if(value==null || value.size()==0){return null;}
		StringBuilder sb=new StringBuilder();
		for(ResponseFormat v:value){
			sb.append(v.toString());
			sb.append(separator);
		}
		// Drops the trailing separator. For example, [JSON, XML] with "," gives "JSON,XML".
		return sb.substring(0, sb.length()-separator.length());
	}

	public static ArrayList<ResponseFormat> separateValuesToList(String str,String separator){
		if(TextUtils.isEmpty(str)){return null;}
		// Treats the separator as a regular expression, and pieces left empty by adjacent
		// separators fail to parse.
		String[] args=str.split(separator);
		ArrayList<ResponseFormat> values=new ArrayList<ResponseFormat>();
		for(String v:args){
			// Unmatched names are skipped. For example, "JSON,YAML,CSV" with "," yields [JSON,
			// CSV].
			try{values.add(ResponseFormat.valueOf(v));
			} catch(Exception ex){}
		}
		// The caller gets null when nothing in the string was a format name.
		if(values.size()==0){return null;}
		else{return values;}
	}

	@Override
	public int describeContents(){return 0;}
	/**
	 * Writes the ordinal, for example 4 for CSV.
	 */
	@Override
	public void writeToParcel(Parcel out,int flags){out.writeInt(this.ordinal());}

	public static Parcelable.Creator<ResponseFormat> CREATOR=new Parcelable.Creator<ResponseFormat>(){
		// Decodes by indexing values(). Because CSV comes after NULL, inserting a constant before
		// it would make older parcels decode to a different format.
		@Override
		public ResponseFormat createFromParcel(Parcel in){return ResponseFormat.values()[in.readInt()];}
		@Override
		public ResponseFormat[] newArray(int size){return new ResponseFormat[size];}
	};
}
