/*
 * Enumerates field type and update operation kinds, ending with a NULL placeholder returned as
 * both the default and null value. The static helpers enumerate, join and parse constants by their
 * exact names, answering null for empty or wholly unknown input. The Parcelable methods carry a
 * constant as its ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum FieldTypes implements IAltazoEnum, Parcelable {
STRING,
NUMBER,
BOOLEAN,
DATE,
IDENTITY,
ADDONETOMANY,
ADDMANYTOMANY,
REMOVEMANYTOMANY,
INCREAMENT,
DELETE,
/**
 * NULL is last (ordinal 10 of 11), so the listing helpers return the first ten constants. Adding a
 * constant before NULL moves NULL's ordinal, so values parcelled under the old order would read
 * back differently.
 */
NULL;

public FieldTypes getDefaultValue()
{ return NULL; }
public FieldTypes getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < FieldTypes.values().length; i++)
{
if(FieldTypes.values()[i].ordinal() != NULL.ordinal())
{
output.add(FieldTypes.values()[i].toString());
}
}
return output;
}
public static List<FieldTypes> getAllValues(){
ArrayList<FieldTypes> output = new ArrayList<FieldTypes>();
for(int i = 0; i < FieldTypes.values().length; i++)
{
if(FieldTypes.values()[i].ordinal() != NULL.ordinal())
{
output.add(FieldTypes.values()[i]);
}
}
return output;
}
public static String separateValues(List<FieldTypes> enums, String separator){
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
for(FieldTypes a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length()-separator.length());
return builder.toString();
}
public static ArrayList<FieldTypes> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<FieldTypes> output = new ArrayList<FieldTypes>();
// The separator is a regular expression, not a literal; "," works as expected, but "+" or "|"
// would not split on that character.
String[] parseString = enumString.split(separator);
for(String s : parseString) {
try { output.add(FieldTypes.valueOf(s));} catch (Exception ignored){ }
}
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(FieldTypes enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static FieldTypes valueOfOrNull(String enumString){
try{return FieldTypes.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

/**
 * describeContents returns 0 because the parcel holds one int and no file descriptors. The flags
 * argument is not used.
 */
public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<FieldTypes> CREATOR = new Parcelable.Creator<FieldTypes>() {
public FieldTypes createFromParcel(Parcel in) { return FieldTypes.values()[in.readInt()]; }

public FieldTypes[] newArray(int size) { return new FieldTypes[size]; }
};

}
