/*
 * Reads and writes values in the app's default SharedPreferences through one shared instance.
 * Typed setters and getters take a PREF_KEY, whose KEY string is the name actually stored.
 * Overloads without a Context use SkylabApplication.getInstance(). Writes go through apply(), so
 * the in-memory value changes at once and the disk write happens in the background.
 */
package com.belredex.allysian.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belredex.allysian.SkylabApplication;

/**
 * {@link AppSharedPreferences} is used to get or set values to
 * default SharedPreferences.
 */
public class AppSharedPreferences {
  private static AppSharedPreferences preferences;

  /**
   * Created on first call and reused afterwards; the object holds no state of its own, and all
   * data lives in SharedPreferences.
   */
  public static AppSharedPreferences getInstance() {
    if (preferences == null) {
      preferences = new AppSharedPreferences();
    }
    return preferences;
  }

  private String getString(Context context, String key) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
  }

  public String getString(String key) {
    return getString(SkylabApplication.getInstance(), key);
  }

  /**
   * Returns "" for a missing key because it goes through the PREF_KEY overload, while
   * getString(String) returns null in the same case.
   */
  public String getString(PREF_KEY key) {
    return getString(SkylabApplication.getInstance(), key);
  }

  public void putString(Context context, PREF_KEY key, String value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString(key.KEY, value);
    editor.apply();
  }

  public String getString(Context context, PREF_KEY key) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(key.KEY, "");
  }

  public void putBoolean(Context context, PREF_KEY key, boolean value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putBoolean(key.KEY, value);
    editor.apply();
  }

  public boolean getBoolean(Context context, PREF_KEY key) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key.KEY, false);
  }

  public void putInt(Context context, PREF_KEY key, int value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putInt(key.KEY, value);
    editor.apply();
  }

  public int getInt(Context context, PREF_KEY key) {
    return PreferenceManager.getDefaultSharedPreferences(context).getInt(key.KEY, 0);
  }

  /**
   * Clears every entry in the default preferences file, including keys not listed in PREF_KEY.
   */
  public void clearAllPrefs(Context context) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.clear();
    editor.apply();
  }

  public void clearPrefs(Context context, PREF_KEY key) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.remove(key.KEY);
    editor.apply();
  }

  public enum PREF_KEY {


    ACCOUNT_NAME("account_name"),
    ENV_ID("env_id"),
    ACROSS_PLANET("across_planet"),
    IS_DEFAULT_EXP("is_default_exp"),
    LIVE_STREAM_STATUS("live_stream_status"),
    LIVE_STREAM_ID("live_stream_id"),
    LAST_VIDEO_ID("last_video_id"),
    ONE_SIGNAL_PLAYER_ID("one_signal_player_id");

    /**
     * Name under which the value is stored; changing it leaves earlier saved values under the old
     * name, out of reach through this key.
     */
    public final String KEY;

    PREF_KEY(String key) {
      this.KEY = key;
    }
  }

}
