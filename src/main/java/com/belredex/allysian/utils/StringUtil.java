package com.belredex.allysian.utils;

public class StringUtil {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }
}
