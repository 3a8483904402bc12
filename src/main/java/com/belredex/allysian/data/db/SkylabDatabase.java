/*
 * Room database over five chat tables that hands out one DAO per table; getDatabase builds it once
 * and returns that same instance to every later caller.
 */
package com.belredex.allysian.data.db;

import android.content.Context;


import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The chat store. Its DAOs run on the calling thread.
 */
@Database(entities = {ChatEntity.class, CometChatUser.class, ChatGroup.class, MessageEntity.class, ContactEntity.class},
        version = 2, exportSchema = false)
public abstract class SkylabDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "skylab_database";

    // Volatile so a thread reading it outside the lock sees a fully built database.
    private static volatile SkylabDatabase instance;

    public abstract ChatEntityDao chatEntityDao();

    public abstract CometChatUserDao cometChatUserDao();

    public abstract MessagesDao messagesDao();

    public abstract ChatGroupDao chatGroupDao();

    public abstract ContactsDao contactsDao();

    public static SkylabDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (SkylabDatabase.class) {
                // Rechecked under the lock, since another thread may have built it while this one
                // waited.
                if (instance == null) {
                    // Only the first caller's context is used, as its application context.
                    instance = Room.databaseBuilder(context.getApplicationContext(), SkylabDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
