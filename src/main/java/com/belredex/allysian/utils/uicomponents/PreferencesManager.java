/*
 * Static wrappers that read and write String, boolean and int values in one private
 * SharedPreferences file named by PREFS_NAME, plus a dedicated key for a base URL. Each setter
 * opens a fresh editor and commits with apply, so the value is visible to readers at once while
 * the disk write happens in the background. Getters return fixed defaults for missing keys: an
 * empty string, false, 0, or null for the base URL.
 */
package com.belredex.allysian.utils.uicomponents;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

    /**
     * Every method uses this file name, so clearAllPreferences also erases the base URL and all
     * other keys.
     */
    private static String PREFS_NAME = "allysian";
    private static String BASE_URL = "base_url";
    /**
     * Public key name that callers can pass to the generic getters and setters.
     */
    public static final String ACTIVITYCOUNT = "ACTIVITYCOUNT";

    /**
     * get the preference String from Shared Preferences
     *
     * @return String
     */
    public static String getPreferenceByKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // A missing key yields an empty string, so callers cannot tell an unset key from one
        // stored as empty.
        return sp.getString(key, "");
    }

    public static void clearAllPreferences(Context context) {
        SharedPreferences.Editor sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        sp.clear();
        // apply returns without waiting for the disk write.
        sp.apply();
    }

    /**
     * set the preference String in Shared Preferences
     */
    public static void setPreferenceByKey(Context context, String key,
                                          String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.apply();
    }

    /**
     * get the preference boolean from Shared Preferences
     *
     * @return boolean
     */
    public static boolean getPreferenceBooleanByKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /**
     * set the preference boolean in Shared Preferences
     */
    public static void setPreferenceBooleanByKey(Context context, String key,
                                                 boolean value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, value);
        sp.apply();
    }

    /**
     * get the preference Int from Shared Preferences
     *
     * @return int
     */
    public static int getPreferenceIntByKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * set the preference Int in Shared Preferences
     */
    public static void setPreferenceIntByKey(Context context, String key,
                                             int value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        sp.putInt(key, value);
        sp.apply();
    }


    public static void setBaseURL(Context context, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        sp.putString(BASE_URL, value);
        sp.apply();
    }

    public static String getBaseURL(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Null here marks a base URL that was never set, while reading the same key through
        // getPreferenceByKey would give an empty string.
        return sp.getString(BASE_URL, null);
    }

}
