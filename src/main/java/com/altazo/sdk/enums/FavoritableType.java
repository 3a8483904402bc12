/*
 * Enumerates the kinds of item that can be favourited, with NULL as the default and null value.
 * Name lists exclude NULL. separateValues and separateValuesToList round-trip a list through a
 * delimited string when the separator has no regular-expression meaning. A constant crosses a
 * Parcel as its ordinal alone.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum FavoritableType implements IAltazoEnum, Parcelable {
ALBUM,
CATEGORY,
/**
 * NULL is declared third (ordinal 2), between CATEGORY and OFFER, so the listing helpers match its
 * ordinal rather than assuming it is last.
 */
NULL,
OFFER,
OFFER_LOCATION,
RETAILER_LOCATION;

public FavoritableType getDefaultValue()
{ return NULL; }
public FavoritableType getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < FavoritableType.values().length; i++)
{
if(FavoritableType.values()[i].ordinal() != NULL.ordinal())
{
output.add(FavoritableType.values()[i].toString());
}
}
return output;
}
public static List<FavoritableType> getAllValues(){
ArrayList<FavoritableType> output = new ArrayList<FavoritableType>();
for(int i = 0; i < FavoritableType.values().length; i++)
{
if(FavoritableType.values()[i].ordinal() != NULL.ordinal())
{
output.add(FavoritableType.values()[i]);
}
}
return output;
}
public static String separateValues(List<FavoritableType> enums, String separator){
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
for(FavoritableType a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length()-separator.length());
return builder.toString();
}
public static ArrayList<FavoritableType> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<FavoritableType> output = new ArrayList<FavoritableType>();
String[] parseString = enumString.split(separator);
for(String s : parseString) {
// valueOf throws IllegalArgumentException for an unknown name, and the exception is swallowed, so
// unknown tokens vanish: "ALBUM,SHOP,OFFER" with "," yields [ALBUM, OFFER].
try { output.add(FavoritableType.valueOf(s));} catch (Exception ignored){ }
}
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(FavoritableType enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static FavoritableType valueOfOrNull(String enumString){
try{return FavoritableType.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<FavoritableType> CREATOR = new Parcelable.Creator<FavoritableType>() {
// The int read must be a valid index into the 6 constants; any other value makes the array lookup
// throw ArrayIndexOutOfBoundsException.
public FavoritableType createFromParcel(Parcel in) { return FavoritableType.values()[in.readInt()]; }

public FavoritableType[] newArray(int size) { return new FavoritableType[size]; }
};

}
