/*
 * Sorts an age in years into one of six fixed brackets and turns a bracket into birthday cutoffs,
 * names, delimited strings and Android parcels. Each constant stores inclusive lower and upper
 * ages and a display label. getAgeGroupGivenAge tests the brackets from youngest up, and the two
 * birthday methods count a bracket's bounds back from the current date. The list and string
 * helpers leave the NULL placeholder out of the full listings and turn failed lookups into a Java
 * null instead of an exception.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.interfaces.IAltazoEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Brackets touch without gaps, so each whole age from 0 upward falls in exactly one.
 * Integer.MAX_VALUE serves as an open top, and NULL has null bounds, so the birthday methods apply
 * only to the six real brackets.
 */
public enum AgeGroup implements IAltazoEnum, Parcelable {
    AGE_0_13(0, 13, "Ages 0-13"),
    AGE_14_17(14, 17, "Ages 14-17"),
    AGE_18_22(18, 22, "Ages 18-22"),
    AGE_23_30(23, 30, "Ages 23-30"),
    AGE_31_54(31, 54, "Ages 31-54"),
    AGE_55_PLUS(55, Integer.MAX_VALUE, "Ages 55+"),
    NULL(null, null, "NULL");

    private Integer minValue;
    private Integer maxValue;
    private String readableString;

    AgeGroup(Integer minValue, Integer maxValue, String readableString){
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.readableString = readableString;
    }

    /**
     * Example: 20 fails the 0-13 and 14-17 tests and matches 18-22. 60 matches none of the five
     * checks and keeps the AGE_55_PLUS starting value, so this method never returns NULL.
     */
    public static AgeGroup getAgeGroupGivenAge(int yourAge){
        AgeGroup returnVal = AGE_55_PLUS;

        if (yourAge >= AGE_0_13.getMinValue() && yourAge <= AGE_0_13.getMaxValue())
            returnVal = AGE_0_13;

        else if (yourAge >= AGE_14_17.getMinValue() && yourAge <= AGE_14_17.getMaxValue())
            returnVal = AGE_14_17;

        else if (yourAge >= AGE_18_22.getMinValue() && yourAge <= AGE_18_22.getMaxValue())
            returnVal = AGE_18_22;

        else if (yourAge >= AGE_23_30.getMinValue() && yourAge <= AGE_23_30.getMaxValue())
            returnVal = AGE_23_30;

        else if (yourAge >= AGE_31_54.getMinValue() && yourAge <= AGE_31_54.getMaxValue())
            returnVal = AGE_31_54;

        return returnVal;
    }

    public Integer getMinValue(){
        return minValue;
    }

    public Integer getMaxValue(){
        return maxValue;
    }

    public String getReadableString() { return readableString; }

    /**
     * Returns the later cutoff: today at 23:59:59 moved back minValue years. For AGE_14_17 that is
     * the end of this date 14 years ago, so anyone born on or before it has had a 14th birthday.
     */
    public Date getMinBirthdayDate(){
        Calendar calendar = Calendar.getInstance();

        //maximum bday will be today if the user was born 0 years ago.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        calendar.add(Calendar.YEAR, -minValue);

        return calendar.getTime();
    }

    /**
     * Returns the earlier cutoff: today at exactly midnight moved back maxValue years. For
     * AGE_14_17 that is the start of this date 17 years ago; with getMinBirthdayDate it bounds a
     * birth-date window for the bracket.
     */
    public Date getMaxBirthdayDate(){
        Calendar calendar = Calendar.getInstance();

        //reset to 12AM
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        //maximum bday will be the date of maxValue years ago
        calendar.add(Calendar.YEAR, -maxValue);

        return calendar.getTime();
    }

    public static String toStringOrNull(AgeGroup source) {
        return source != null ? source.toString() : null;
    }

    /**
     * valueOf is case-sensitive and throws on an unknown name or null, and both cases become a
     * null return. The text "NULL" yields the NULL constant, not a Java null.
     */
    public static AgeGroup valueOfOrNull(String source) {
        try {
            return valueOf(source);
        } catch (Exception ex) {
            return null;
        }
    }

    public static List<AgeGroup> getAllValues() {
        List<AgeGroup> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i]);
        }
        return list;
    }

    public static List<String> getAllStringValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            if (values()[i].ordinal() == NULL.ordinal())
                continue;
            list.add(values()[i].toString());
        }
        return list;
    }

    public static String separateValues(List<AgeGroup> list, String delimiter) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // Each name is followed by the delimiter, and the last delimiter is cut off by its length.
        // For [AGE_0_13, AGE_14_17] with ", " this builds "AGE_0_13, AGE_14_17, " and then trims
        // two characters.
        StringBuilder stringList = new StringBuilder();
        for (AgeGroup current : list) {
            stringList.append(current.toString()).append(delimiter);
        }
        // remove the last delimiter
        stringList.setLength(stringList.length() - String.valueOf(delimiter).length());

        return stringList.toString();
    }

    public static ArrayList<AgeGroup> separateValuesToList(String stringList, String delimiter) {
        if (TextUtils.isEmpty(stringList)) {
            return null;
        }
        ArrayList<AgeGroup> list = new ArrayList<>();
        // String.split reads the delimiter as a regular expression. Tokens that name no constant
        // are dropped, and when none parse the method returns null rather than an empty list.
        String[] stringArray = stringList.split(delimiter);
        for (String current : stringArray) {
            try {
                list.add(valueOf(current));
            } catch (Exception ex) {
                // swallow
            }
        }
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ordinal is the whole parcel payload and CREATOR indexes values() with it, so
        // inserting or reordering constants changes which constant an int stands for.
        parcel.writeInt(this.ordinal());
    }

    @Override
    public AgeGroup getDefaultValue() {
        return AGE_18_22;
    }

    @Override
    public AgeGroup getNullValue() {
        return NULL;
    }

    public static Creator<AgeGroup> CREATOR = new Creator<AgeGroup>() {
        @Override
        public AgeGroup createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public AgeGroup[] newArray(int size) {
            return new AgeGroup[size];
        }
    };
}
