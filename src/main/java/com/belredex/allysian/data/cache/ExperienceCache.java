/*
 * Stores one Experience as a Gson JSON string under a single key of a private preferences file.
 * save overwrites that key, getUserExperience parses it back, and clear removes only that key.
 */
package com.belredex.allysian.data.cache;

import android.content.Context;
import android.content.SharedPreferences;


import com.belredex.allysian.domain.model.Experience;
import com.google.gson.Gson;

/**
 * Keeps the current user's experience in SharedPreferences as JSON.
 */
public class ExperienceCache {

    private static final String PREF_EXPERIENCE = "pref_experience";
    private static final String KEY_USER_EXPERIENCE = "user_experience";

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    public ExperienceCache(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_EXPERIENCE, Context.MODE_PRIVATE);
    }

    public void save(Experience experience) {
        // apply() updates memory at once and writes to disk in the background; saving null stores
        // the text null, which reads back as null.
        sharedPreferences.edit().putString(KEY_USER_EXPERIENCE, gson.toJson(experience)).apply();
    }

    /** Null when none is saved. */
    public Experience getUserExperience() {
        String json = sharedPreferences.getString(KEY_USER_EXPERIENCE, null);
        // Malformed stored JSON makes fromJson throw instead of returning null.
        return json == null ? null : gson.fromJson(json, Experience.class);
    }

    public void clear() {
        sharedPreferences.edit().remove(KEY_USER_EXPERIENCE).apply();
    }
}
