/*
 * Enumerates filter field keys plus a NULL placeholder that is the default and null value. Its
 * helpers list every constant except NULL, join lists into delimited strings, and parse them back
 * while skipping unknown tokens. Single values are converted with null in place of failures. Only
 * the ordinal is written to a Parcel, so the constant order must not change between writer and
 * reader.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum FilterApiMap implements IAltazoEnum, Parcelable {
ACTIVE,
CREATED,
DELETED,
DISPLAY,
ID,
NAME,
/**
 * NULL has ordinal 6 of 9; ACTIVE through NAME precede it, and SEARCH_TAGS and UPDATED follow.
 */
NULL,
SEARCH_TAGS,
UPDATED;

public FilterApiMap getDefaultValue()
{ return NULL; }
public FilterApiMap getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < FilterApiMap.values().length; i++)
{
if(FilterApiMap.values()[i].ordinal() != NULL.ordinal())
{
output.add(FilterApiMap.values()[i].toString());
}
}
return output;
}
public static List<FilterApiMap> getAllValues(){
ArrayList<FilterApiMap> output = new ArrayList<FilterApiMap>();
for(int i = 0; i < FilterApiMap.values().length; i++)
{
if(FilterApiMap.values()[i].ordinal() != NULL.ordinal())
{
output.add(FilterApiMap.values()[i]);
}
}
return output;
}
public static String separateValues(List<FilterApiMap> enums, String separator){
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
for(FilterApiMap a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length()-separator.length());
return builder.toString();
}
public static ArrayList<FilterApiMap> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<FilterApiMap> output = new ArrayList<FilterApiMap>();
// For example, "ID,NAME,name" with "," splits into three tokens and yields [ID, NAME]; the
// lowercase token fails valueOf and is skipped.
String[] parseString = enumString.split(separator);
for(String s : parseString) {
try { output.add(FilterApiMap.valueOf(s));} catch (Exception ignored){ }
}
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(FilterApiMap enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static FilterApiMap valueOfOrNull(String enumString){
try{return FilterApiMap.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<FilterApiMap> CREATOR = new Parcelable.Creator<FilterApiMap>() {
// Reads back the ordinal written by writeToParcel, so 5 becomes NAME; the reader and the writer
// must share this declaration order.
public FilterApiMap createFromParcel(Parcel in) { return FilterApiMap.values()[in.readInt()]; }

public FilterApiMap[] newArray(int size) { return new FilterApiMap[size]; }
};

}
