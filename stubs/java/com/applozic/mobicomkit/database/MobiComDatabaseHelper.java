// Stand-in for the Applozic chat SDK (not served by any registry): the chat store on this device (SQLite).
package com.applozic.mobicomkit.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MobiComDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "applozic.db";
    private static MobiComDatabaseHelper instance;

    private MobiComDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized MobiComDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MobiComDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contact (userId TEXT PRIMARY KEY, fullName TEXT, firstName TEXT, middleName TEXT,"
                + " lastName TEXT, contactNO TEXT, contactId INTEGER, contactImageURL TEXT, metadata TEXT,"
                + " blocked INTEGER, blockedBy INTEGER, notificationAfterTime INTEGER)");
        db.execSQL("CREATE TABLE channel (channelKey INTEGER PRIMARY KEY, clientGroupId TEXT, channelName TEXT,"
                + " adminId TEXT, type INTEGER, userCount INTEGER, metadata TEXT, deletedAtTime INTEGER,"
                + " notificationAfterTime INTEGER)");
        db.execSQL("CREATE TABLE channel_User_X (channelKey INTEGER, userId TEXT, role INTEGER,"
                + " PRIMARY KEY (channelKey, userId))");
        db.execSQL("CREATE TABLE sms (id INTEGER PRIMARY KEY AUTOINCREMENT, keyString TEXT UNIQUE, toField TEXT,"
                + " contactNumbers TEXT, channelKey INTEGER, clientGroupId TEXT, message TEXT, type INTEGER,"
                + " contentType INTEGER, createdAt INTEGER, sentMessageTimeAtServer INTEGER, delivered INTEGER,"
                + " read INTEGER, sent INTEGER, status INTEGER, metadata TEXT, conversationId INTEGER, topicId TEXT,"
                + " userKey TEXT)");
    }

    /**
     * The empty body means nothing is migrated and the schema stays at version 1, unlike the SDK's
     * helper, which alters its tables on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Empties every table: what logout leaves behind. */
    public synchronized void clearAll() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : new String[]{"contact", "channel", "channel_User_X", "sms"}) {
            db.delete(table, null, null);
        }
    }
}
