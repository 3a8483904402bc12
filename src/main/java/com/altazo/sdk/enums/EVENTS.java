/*
 * Enumerates event kinds in alphabetical order, with a NULL placeholder among them that serves as
 * the default and null value. The static helpers list the non-NULL constants, join a list into one
 * separator-delimited string, and parse such a string back, dropping tokens that name no constant.
 * Parcel support writes a single int, the ordinal, and decodes it by indexing values(), so both
 * sides must be built from the same constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public enum EVENTS implements IAltazoEnum, Parcelable {
ACCOUNT_LIKE,
ALBUM_LIKE,
ALBUM_NOTE,
ALBUM_PHOTOS_ADDED,
ALBUM_SHARED,
ASSET_LIKE,
ASSET_NOTE,
ASSIGNMENT_CHANGE,
CHALLENGE,
COLLECTION_ASSETS_ADDED,
COLLECTION_LIKE,
COLLECTION_NOTE,
COLLECTION_SHARED,
COMMENT,
CUSTOM,
EARN_COMMISSION_TICKETS,
FEEDBACK,
FOLLOW,
FRIEND_ADDED,
FRIEND_REMOVED,
FRIEND_REQUEST_ACCEPTED,
FRIEND_REQUEST_REJECTED,
FRIEND_REQUESTED,
GAME_LEVEL_LIKE,
GAME_LEVEL_NOTE,
LIKE,
NEW_SIGNUP,
NOTE_LIKE,
/**
 * NULL sits at ordinal 28 among 43 constants, so getAllValues returns 42 events. Adding an event
 * alphabetically above NULL shifts NULL and every later ordinal, which changes how parcelled
 * values decode.
 */
NULL,
PARTNER_CODE_INVITE,
PARTNER_EXISTING_INVITE,
PARTNER_INVITE,
PASSWORD_CHANGED,
PROFILE_PROXIMITY,
PURCHASE_ITEM_GIFTED,
REASSIGNMENT_REQUEST,
RESET_PASSWORD,
SUGGESTION_RECEIVED,
VALIDATE_MEMBER,
VOUCHER_PURCHASED,
WELCOME_BUSINESS,
WELCOME_EMAIL,
WELCOME_PARTNER;

public EVENTS getDefaultValue()
{ return NULL; }
public EVENTS getNullValue()
{ return NULL; }
public static List<String> getAllStringValues(){
ArrayList<String> output = new ArrayList<String>();
for(int i = 0; i < EVENTS.values().length; i++)
{
if(EVENTS.values()[i].ordinal() != NULL.ordinal())
{
output.add(EVENTS.values()[i].toString());
}
}
return output;
}
public static List<EVENTS> getAllValues(){
ArrayList<EVENTS> output = new ArrayList<EVENTS>();
for(int i = 0; i < EVENTS.values().length; i++)
{
if(EVENTS.values()[i].ordinal() != NULL.ordinal())
{
output.add(EVENTS.values()[i]);
}
}
return output;
}
public static String separateValues(List<EVENTS> enums, String separator){
if((enums == null)||(enums.size() == 0)){ return null;}
StringBuilder builder = new StringBuilder();
for(EVENTS a : enums) {
builder.append(a.toString());
builder.append(separator);
}
/* drop the trailing separator */
builder.setLength(builder.length()-separator.length());
return builder.toString();
}
public static ArrayList<EVENTS> separateValuesToList(String enumString, String separator){
if(TextUtils.isEmpty(enumString)){ return null;}
ArrayList<EVENTS> output = new ArrayList<EVENTS>();
// split takes a regular expression, so a separator such as "|" or "." must be escaped. Tokens must
// match exactly and case-sensitively, so " LIKE" with a leading space is dropped.
String[] parseString = enumString.split(separator);
for(String s : parseString) {
try { output.add(EVENTS.valueOf(s));} catch (Exception ignored){ }
}
// When no token names a constant, the result is null rather than an empty list, matching the null
// returned for empty input.
if(output.size() == 0){ return null;}
return output;
}
public static String toStringOrNull(EVENTS enumVal){
return (enumVal != null) ? enumVal.toString() : null;
}
public static EVENTS valueOfOrNull(String enumString){
try{return EVENTS.valueOf(enumString);} catch(Exception ignored){}
return null;
}
public int describeContents() { return 0; }

public void writeToParcel(Parcel dest, int flags) { dest.writeInt(this.ordinal()); }

public static Parcelable.Creator<EVENTS> CREATOR = new Parcelable.Creator<EVENTS>() {
public EVENTS createFromParcel(Parcel in) { return EVENTS.values()[in.readInt()]; }

public EVENTS[] newArray(int size) { return new EVENTS[size]; }
};

}
