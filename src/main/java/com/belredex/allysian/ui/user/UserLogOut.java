package com.belredex.allysian.ui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.models.LogOutRequest;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs the user out: the server is told (with the device's push token and player id, so it
 * stops pushing to this device), then the chat and the socket are left, the local session and
 * data are wiped and the welcome screen opens on a new task. The local part runs whether or not
 * the server answers, so a session the server has already ended is left as well.
 */
public class UserLogOut {
    private static final String NOTIFICATION_PREFERENCES = "NOTIFICATION_PRE";

    private final IChatManager chatManager;
    private final Context context;

    public UserLogOut(IChatManager chatManager, Context context) {
        this.chatManager = chatManager;
        this.context = context;
    }

    public void logOutUser() {
        SharedPreferences prefs = context.getSharedPreferences(NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE);
        String deviceToken = prefs.getString("deviceToken", "");
        String playerId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ONE_SIGNAL_PLAYER_ID);
        Dependencies.getServerAPI().logOut(new LogOutRequest(deviceToken, playerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> clearSession(), error -> clearSession());
    }

    private void clearSession() {
        chatManager.logout();
        Dependencies.getSocketManager().disconnect();
        FileUtils.deleteKeyPreference(context, "is_allowed_sync_contact");
        FileUtils.deleteKeyPreference(context, "planet_logged");
        context.getSharedPreferences(NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
        clearAllTables();
        Navigator.openWelcome(context);
    }

    /**
     * Empties every table of the app's database (the session, the user and what was cached for
     * them) and keeps the schema; SQLite's and Android's own tables are left alone.
     */
    private void clearAllTables() {
        SQLiteDatabase database = ActiveAndroid.getDatabase();
        List<String> tableNames = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (!name.equals("android_metadata") && !name.equals("sqlite_sequence")) {
                    tableNames.add(name);
                }
            }
        }
        for (String name : tableNames) {
            database.execSQL("DELETE FROM " + name);
        }
    }
}
