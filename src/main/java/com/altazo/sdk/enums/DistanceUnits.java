/*
 * Enumerates distance units together with a NULL placeholder that is both the default and the null
 * value, and that the listing helpers leave out. Static helpers convert constants to names and to
 * separator-joined strings and back, returning null rather than throwing on empty or unrecognised
 * input. Parcelling stores only the ordinal, so the declaration order is the format a parcel is
 * decoded with.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum DistanceUnits implements IAltazoEnum, Parcelable {
FEET,
METERS,
/**
 * NULL has ordinal 2, and getAllValues and getAllStringValues compare each ordinal against it, so
 * they return [FEET, METERS] and ["FEET", "METERS"].
 */
NULL;

public DistanceUnits getDefaultValue()
{ return NULL; }
public DistanceUnits getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < DistanceUnits.values().length; i++)
{
if(DistanceUnits.values()[i].ordinal() != NULL.ordinal())
{
output.add(DistanceUnits.values()[i].toString());
}
}
return output;
}
public static List<DistanceUnits> getAllValues(){
ArrayList<DistanceUnits> output = new ArrayList<DistanceUnits>();
for(int i = 0; i < DistanceUnits.values().length; i++)
{
if(DistanceUnits.values()[i].ordinal() != NULL.ordinal())
{
output.add(DistanceUnits.values()[i]);
}
}
return output;
}
public static String separateValues(List<DistanceUnits> enums, String separator){
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
// Every name is followed by the separator: [FEET, METERS] with "," builds "FEET,METERS,", and then
// one separator length is cut off.
for(DistanceUnits a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length()-separator.length());
return builder.toString();
}
public static ArrayList<DistanceUnits> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<DistanceUnits> output = new ArrayList<DistanceUnits>();
String[] parseString = enumString.split(separator);
for(String s : parseString) {
try { output.add(DistanceUnits.valueOf(s));} catch (Exception ignored){ }
}
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(DistanceUnits enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static DistanceUnits valueOfOrNull(String enumString){
try{return DistanceUnits.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

/**
 * METERS is written as 1 and read back by indexing values(), so inserting a constant before it
 * would change what earlier parcels decode to.
 */
public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<DistanceUnits> CREATOR = new Parcelable.Creator<DistanceUnits>() {
public DistanceUnits createFromParcel(Parcel in) { return DistanceUnits.values()[in.readInt()]; }

public DistanceUnits[] newArray(int size) { return new DistanceUnits[size]; }
};

}
