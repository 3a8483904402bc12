package com.belredex.allysian.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.belredex.allysian.data.database.auth.Auth;

/**
 * Timing of the stored access token: its lifetime comes with the token (Auth.expires_in, in
 * seconds), and the moment it was stored is kept here.
 */
public class TokenRefreshManager {

    private static final String PREFERENCES = "token_refresh";
    private static final String KEY_UPDATE_TIME = "token_update_time";

    private static TokenRefreshManager instance;

    private final SharedPreferences preferences;

    private TokenRefreshManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized TokenRefreshManager getInstance(Context context) {
        if (instance == null) {
            instance = new TokenRefreshManager(context);
        }
        return instance;
    }

    /**
     * Seconds the stored token lives; 0 without a stored token.
     */
    public long getExpiredTime() {
        Auth auth = Auth.get();
        return auth == null ? 0 : auth.expires_in;
    }

    /**
     * Epoch milliseconds when the token was stored; 0 if never.
     */
    public long getTokenUpdateTime() {
        return preferences.getLong(KEY_UPDATE_TIME, 0);
    }

    /**
     * Records now as the time the token was stored.
     */
    public void setTokenUpdateTime() {
        preferences.edit().putLong(KEY_UPDATE_TIME, System.currentTimeMillis()).apply();
    }
}
