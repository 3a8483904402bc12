/*
 * Enumerates response group scopes, with NULL as the last constant and as the default and null
 * value. Static helpers list the other constants, join and split delimited strings of names, and
 * map null or unknown names to null. A Parcel carries the ordinal alone, and the creator turns it
 * back into a constant by array index, so the constant order is shared between writer and reader.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum FilterResponseGroup implements Parcelable, IAltazoEnum {
ALL,
GLOBAL,
MINE,
/**
 * NULL is last at ordinal 3, so getAllValues yields [ALL, GLOBAL, MINE]. The ALL constant is an
 * ordinary value, not that full listing.
 */
NULL;

public FilterResponseGroup getDefaultValue()
{ return NULL; }
public FilterResponseGroup getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < FilterResponseGroup.values().length; i++)
{
if(FilterResponseGroup.values()[i].ordinal() != NULL.ordinal())
{
output.add(FilterResponseGroup.values()[i].toString());
}
}
return output;
}
public static List<FilterResponseGroup> getAllValues(){
ArrayList<FilterResponseGroup> output = new ArrayList<FilterResponseGroup>();
for(int i = 0; i < FilterResponseGroup.values().length; i++)
{
if(FilterResponseGroup.values()[i].ordinal() != NULL.ordinal())
{
output.add(FilterResponseGroup.values()[i]);
}
}
return output;
}
public static String separateValues(List<FilterResponseGroup> enums, String separator){
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
for(FilterResponseGroup a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length()-separator.length());
return builder.toString();
}
public static ArrayList<FilterResponseGroup> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<FilterResponseGroup> output = new ArrayList<FilterResponseGroup>();
String[] parseString = enumString.split(separator);
for(String s : parseString) {
// Unknown or differently cased tokens are skipped silently, so a partial result is possible:
// "MINE;All" with ";" gives [MINE].
try { output.add(FilterResponseGroup.valueOf(s));} catch (Exception ignored){ }
}
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(FilterResponseGroup enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static FilterResponseGroup valueOfOrNull(String enumString){
// A null argument makes valueOf throw NullPointerException, which is caught, so null in gives null
// out.
try{return FilterResponseGroup.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<FilterResponseGroup> CREATOR = new Parcelable.Creator<FilterResponseGroup>() {
public FilterResponseGroup createFromParcel(Parcel in) { return FilterResponseGroup.values()[in.readInt()]; }

public FilterResponseGroup[] newArray(int size) { return new FilterResponseGroup[size]; }
};

}
