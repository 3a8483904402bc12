/*
 * Lists ticket object kinds and translates them to and from names, joined strings and Parcels.
 * getDefaultValue and getNullValue both answer with the NULL placeholder, which getAllValues and
 * getAllStringValues exclude but the parsing and joining methods pass through. A Parcel holds just
 * the ordinal, which CREATOR turns back into a constant.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum TicketObjectType implements IAltazoEnum, Parcelable {
    APPLICATION,
    ASSET,
    GAME,
    GAME_LEVEL,
    GAME_OBJECT,
    MISSION,
    NULL,
    PACK,
    PROFILE,
    TICKETS;


	//Methods
	public TicketObjectType getDefaultValue(){
		return NULL;
	}
    
    public TicketObjectType getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(TicketObjectType type){
		String value = type != null ? type.toString() : null;
		
		return value;
	}
	
	public static TicketObjectType valueOfOrNull(String s){
		TicketObjectType value = null;
		
		try{
			// A null or misspelled name makes valueOf throw; the catch turns that into a null
			// return.
			value = TicketObjectType.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<TicketObjectType> getAllValues(){
		List<TicketObjectType> list = new ArrayList<TicketObjectType>();
		
		for(int i = 0; i < TicketObjectType.values().length;i++){
			// The list has nine entries: every constant except NULL, in declaration order.
			if(TicketObjectType.values()[i].ordinal() != NULL.ordinal()){
				list.add(TicketObjectType.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < TicketObjectType.values().length;i++){
			if(TicketObjectType.values()[i].ordinal() != NULL.ordinal()){
				list.add(TicketObjectType.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<TicketObjectType> list, String separator){
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(TicketObjectType value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// Removes the trailing separator: [GAME, PACK] with ";" becomes "GAME;PACK".
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<TicketObjectType> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// split reads the separator as a regex, so "." matches every character: "GAME.PACK" splits
		// to nothing and the method returns null.
		String[] array = s.split(separator);
		final ArrayList<TicketObjectType> list = new ArrayList<TicketObjectType>();

		for(String str : array){
			try{
				TicketObjectType type = TicketObjectType.valueOf(str);
				list.add(type);
			}
			catch(Exception e){
				// unknown names are skipped
			}
		}
		
		// An input with no valid name returns null rather than an empty list.
		if(list.size() == 0){
			return null;
		}
		else{
			return list;
		}
		
	}

    public static Creator<TicketObjectType> CREATOR = new Creator<TicketObjectType>() {
        public TicketObjectType createFromParcel(Parcel in) {
            return TicketObjectType.values()[in.readInt()];
        }

        public TicketObjectType[] newArray(int size) {
            return new TicketObjectType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flag)
    {
        // Only the ordinal is written, e.g. GAME_LEVEL as 3; inserting a constant before it
        // changes what a stored 3 reads back as.
        dest.writeInt(this.ordinal());
    }
}
