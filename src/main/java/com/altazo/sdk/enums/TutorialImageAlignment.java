/*
 * Enumerates alignment constants and converts them between names, separator-joined strings and
 * Parcels. NONE and NULL are distinct constants: only NULL is the default and null value, and only
 * NULL is dropped from getAllValues and getAllStringValues. Parsing failures become null results,
 * and a Parcel carries the ordinal, which CREATOR maps back through values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

public enum TutorialImageAlignment implements IAltazoEnum, Parcelable {
    IMAGE_ABOVE,
    IMAGE_BELOW,
    IMAGE_LEFT,
    IMAGE_ONLY,
    IMAGE_RIGHT,
    NONE,
    NULL,
    TEXT_ONLY;


	//Methods
	public TutorialImageAlignment getDefaultValue(){
		return NULL;
	}
    
    public TutorialImageAlignment getNullValue(){
		return NULL;
	}
	
	
	public static String toStringOrNull(TutorialImageAlignment alignment){
		String value = alignment != null ? alignment.toString() : null;
		
		return value;
	}
	
	public static TutorialImageAlignment valueOfOrNull(String s){
		TutorialImageAlignment value = null;
		
		try{
			// valueOf needs the exact name; "IMAGE_TOP" or null lands in the catch and null is
			// returned.
			value = TutorialImageAlignment.valueOf(s);
		}
		catch(Exception e){
		}
		
		return value;
	}
	
	
	public static List<TutorialImageAlignment> getAllValues(){
		List<TutorialImageAlignment> list = new ArrayList<TutorialImageAlignment>();
		
		for(int i = 0; i < TutorialImageAlignment.values().length;i++){
			// NONE stays in; the result has seven entries, IMAGE_ABOVE through TEXT_ONLY without
			// NULL.
			if(TutorialImageAlignment.values()[i].ordinal() != NULL.ordinal()){
				list.add(TutorialImageAlignment.values()[i]);
			}
		}
		
		return list;
	}
	
	public static List<String> getAllStringValues(){
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < TutorialImageAlignment.values().length;i++){
			if(TutorialImageAlignment.values()[i].ordinal() != NULL.ordinal()){
				list.add(TutorialImageAlignment.values()[i].toString());
			}
		}
		
		return list;
	}
	
	public static String separateValues(List<TutorialImageAlignment> list, String separator){
		if(list == null || list.size() == 0){
			return null;
		}
		
		final StringBuilder builder = new StringBuilder();
		
		for(TutorialImageAlignment value : list){
			builder.append(value.toString());
			builder.append(separator);
		}
		
		// Every value is followed by the separator, so exactly one separator is cut: [NONE,
		// TEXT_ONLY] with "/" gives "NONE/TEXT_ONLY".
		String res = builder.substring(0, builder.length() - separator.length());
		
		return res;
	}
	
	public static ArrayList<TutorialImageAlignment> separateValuesToList(String s, String separator){
		
		if(TextUtils.isEmpty(s)){
			return null;
		}
		
		// Output of separateValues splits back into the same list when the same plain separator is
		// used: "NONE/TEXT_ONLY" with "/" gives [NONE, TEXT_ONLY].
		String[] array = s.split(separator);
		final ArrayList<TutorialImageAlignment> list = new ArrayList<TutorialImageAlignment>();

		for(String str : array){
			try{
				TutorialImageAlignment type = TutorialImageAlignment.valueOf(str);
				list.add(type);
			}
			catch(Exception e){
				// unknown names are skipped
			}
		}
		
		// Returns null when no piece names a constant.
		if(list.size() == 0){
			return null;
		}
		else{
			return list;
		}
		
	}

    public static Creator<TutorialImageAlignment> CREATOR = new Creator<TutorialImageAlignment>() {
        public TutorialImageAlignment createFromParcel(Parcel in) {
            // NULL has ordinal 6 and TEXT_ONLY 7, so reordering constants changes how stored ints
            // are read.
            return TutorialImageAlignment.values()[in.readInt()];
        }

        public TutorialImageAlignment[] newArray(int size) {
            return new TutorialImageAlignment[size];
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
