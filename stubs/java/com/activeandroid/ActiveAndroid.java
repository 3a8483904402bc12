// Stand-in for ActiveAndroid 3.1 (the library is not served by the registry): opens one SQLite
// database for the app's @Table models; each model's table is created on its first use.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class ActiveAndroid {

    static final String DATABASE_NAME = "Application.db";

    private static SQLiteOpenHelper sHelper;
    private static boolean sLoggingEnabled;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (sHelper != null) return;
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void dispose() {
        synchronized (ActiveAndroid.class) {
            if (sHelper != null) sHelper.close();
            sHelper = null;
        }
        // outside the lock: TableInfo.get holds TableInfo's lock when it asks for the database
        TableInfo.clear();
    }

    public static void setLoggingEnabled(boolean enabled) {
        sLoggingEnabled = enabled;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) throw new IllegalStateException("ActiveAndroid.initialize was not called");
        return sHelper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    static void log(String sql) {
        if (sLoggingEnabled) Log.v("ActiveAndroid", sql);
    }
}
