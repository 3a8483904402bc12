// Stand-in for the Applozic chat SDK (not served by any registry): the logged-in chat user, kept in SharedPreferences.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Each getInstance call here builds a new object over the same preferences, where the Applozic SDK
 * hands back one cached instance.
 */
public class MobiComUserPreference {

    private static final String PREFS = "applozic_user";
    private final SharedPreferences prefs;

    private MobiComUserPreference(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static MobiComUserPreference getInstance(Context context) {
        return new MobiComUserPreference(context);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    public boolean isRegistered() {
        return prefs.getBoolean("registered", false);
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public String getDisplayName() {
        return prefs.getString("displayName", null);
    }

    public void setLoggedInUser(User user) {
        prefs.edit().putString("userId", user.getUserId()).putString("displayName", user.getDisplayName())
                .putBoolean("registered", true).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
