/*
 * Enumerates favourite field keys with a NULL placeholder used for both default and null. Listing
 * helpers filter NULL out by ordinal, and the join and split helpers convert lists to delimited
 * text and back. The OrNull helpers map null or unknown input to null instead of exceptions.
 * Parcelling relies on ordinals, which ties stored parcels to this declaration order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum FavoriteApiMap implements IAltazoEnum, Parcelable {
ACTIVE,
CREATED,
DELETED,
DISPLAY,
ID,
/**
 * NULL is ordinal 5 of 8, so getAllValues returns the other 7 in declaration order: ACTIVE through
 * ID, then SEARCH_TAGS and UPDATED.
 */
NULL,
SEARCH_TAGS,
UPDATED;

public FavoriteApiMap getDefaultValue()
{ return NULL; }
public FavoriteApiMap getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < FavoriteApiMap.values().length; i++)
{
if(FavoriteApiMap.values()[i].ordinal() != NULL.ordinal())
{
output.add(FavoriteApiMap.values()[i].toString());
}
}
return output;
}
public static List<FavoriteApiMap> getAllValues(){
ArrayList<FavoriteApiMap> output = new ArrayList<FavoriteApiMap>();
for(int i = 0; i < FavoriteApiMap.values().length; i++)
{
if(FavoriteApiMap.values()[i].ordinal() != NULL.ordinal())
{
output.add(FavoriteApiMap.values()[i]);
}
}
return output;
}
public static String separateValues(List<FavoriteApiMap> enums, String separator){
// A null or empty list yields null, not an empty string, so callers must handle null before using
// the joined result.
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
for(FavoriteApiMap a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length() - separator.length());
return builder.toString();
}
public static ArrayList<FavoriteApiMap> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<FavoriteApiMap> output = new ArrayList<FavoriteApiMap>();
String[] parseString = enumString.split(separator);
for(String s : parseString) {
try { output.add(FavoriteApiMap.valueOf(s));} catch (Exception ignored){ }
}
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(FavoriteApiMap enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static FavoriteApiMap valueOfOrNull(String enumString){
// Returns null for a null name or for one that matches no constant exactly. The string "NULL" is a
// real constant name and yields the NULL constant, not null.
try{return FavoriteApiMap.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<FavoriteApiMap> CREATOR = new Parcelable.Creator<FavoriteApiMap>() {
public FavoriteApiMap createFromParcel(Parcel in) { return FavoriteApiMap.values()[in.readInt()]; }

public FavoriteApiMap[] newArray(int size) { return new FavoriteApiMap[size]; }
};

}
