/*
 * Enumerates recurrence frequencies, putting the NULL placeholder first and naming DAILY as the
 * default value, while getNullValue still returns NULL. Listing helpers skip NULL, join and split
 * helpers move lists to and from delimited strings, and the OrNull helpers return null on bad
 * input. Parcel support writes and reads the ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum Frequency implements IAltazoEnum, Parcelable {
/**
 * NULL is first at ordinal 0, so a parcelled 0 reads back as NULL, and the listing helpers start
 * at DAILY.
 */
NULL,
DAILY,
WEEKLY,
MONTHLY,
ANNUALLY,
WEEK_DAY_ONLY;

public Frequency getDefaultValue()
{ return Frequency.DAILY; }
public Frequency getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < Frequency.values().length; i++)
{
if(Frequency.values()[i].ordinal() != NULL.ordinal())
{
output.add(Frequency.values()[i].toString());
}
}
return output;
}
public static List<Frequency> getAllValues(){
ArrayList<Frequency> output = new ArrayList<Frequency>();
for(int i = 0; i < Frequency.values().length; i++)
{
if(Frequency.values()[i].ordinal() != NULL.ordinal())
{
output.add(Frequency.values()[i]);
}
}
return output;
}
public static String separateValues(List<Frequency> enums, String separator){
// For example, [WEEKLY, MONTHLY] with "; " gives "WEEKLY; MONTHLY", and a single-element list ends
// up with no separator at all.
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
for(Frequency a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length()-separator.length());
return builder.toString();
}
public static ArrayList<Frequency> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<Frequency> output = new ArrayList<Frequency>();
String[] parseString = enumString.split(separator);
for(String s : parseString) {
try { output.add(Frequency.valueOf(s));} catch (Exception ignored){ }
}
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(Frequency enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static Frequency valueOfOrNull(String enumString){
try{return Frequency.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<Frequency> CREATOR = new Parcelable.Creator<Frequency>() {
public Frequency createFromParcel(Parcel in) { return Frequency.values()[in.readInt()]; }

public Frequency[] newArray(int size) { return new Frequency[size]; }
};

}
