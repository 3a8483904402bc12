/*
 * Defines the app's Room database over five chat tables. It builds the SQLite open helper, whose
 * callback creates the schema on first use, checks every table after a migration, and stores the
 * handle and starts change tracking on open. It also registers the same five tables with an
 * invalidation tracker and hands out DAO instances. Each DAO is created lazily on first request,
 * is cached, and is built with this database instance, so all DAOs share its open helper and
 * tracker.
 */
package com.belredex.allysian.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkylabDatabase_Impl extends SkylabDatabase {
  // Stays null until chatEntityDao first runs. It is volatile so that the unlocked null check
  // there sees a value that another thread fully published under the lock.
  private volatile ChatEntityDao _chatEntityDao;

  // Same lazy, volatile caching as the other DAO fields; cometChatUserDao fills it.
  private volatile CometChatUserDao _cometChatUserDao;

  private volatile MessagesDao _messagesDao;

  private volatile ChatGroupDao _chatGroupDao;

  private volatile ContactsDao _contactsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 2. The first string after the delegate is the same
    // identity hash that createAllTables writes into room_master_table, so the stored and expected
    // hashes agree for a database this code created.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // chat_id and is_group together form the primary key, so one chat_id can appear twice:
        // once with is_group set and once without. IF NOT EXISTS makes a repeated call leave
        // existing tables and rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chats_table` (`chat_id` TEXT NOT NULL, `chat_name` TEXT, `is_group` INTEGER NOT NULL, `avatar` TEXT, `last_message` TEXT, `message_type` INTEGER NOT NULL, `invite_group_id` TEXT, `invite_group_name` TEXT, `invite_group_pass` TEXT, `last_time` TEXT, `sender` INTEGER NOT NULL, `from_id` TEXT, `to_id` TEXT, PRIMARY KEY(`chat_id`, `is_group`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comet_chat_users` (`image` TEXT, `id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // The key is client_group_Id, not id. id is only NOT NULL, so two groups may share an id
        // but never a client_group_Id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_group_table` (`id` INTEGER NOT NULL, `name` TEXT, `client_group_Id` TEXT NOT NULL, `admin_id` TEXT, `users_count` INTEGER NOT NULL, `users_avatars` TEXT, `group_type` TEXT, PRIMARY KEY(`client_group_Id`))");
        // The key is the pair (to_user, group_id), so the table holds at most one row for each
        // pair. A second row with the same to_user and group_id collides with the first under that
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`created_at_time` TEXT, `to_user` TEXT NOT NULL, `message` TEXT, `key` TEXT, `user_key` TEXT, `is_sent` INTEGER NOT NULL, `is_delivered` INTEGER NOT NULL, `message_type` INTEGER, `contact_ids` TEXT, `group_id` INTEGER NOT NULL, `message_time` INTEGER NOT NULL, `client_group_id` TEXT, `message_id` TEXT, `is_read` INTEGER NOT NULL, `conversation_id` INTEGER, `topic_id` TEXT, `content_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`to_user`, `group_id`))");
        // user_id is the key, so each user has at most one contact row. The block flags are stored
        // as NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `contact_number` TEXT, `contact_id` INTEGER NOT NULL, `full_name` TEXT, `user_id` TEXT NOT NULL, `image_url` TEXT, `isBlocked` INTEGER NOT NULL, `isBlockedBy` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id, so re-creating the schema overwrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b15b2338fea320ebba5602b6c80b20d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped. room_master_table survives, and a later
        // createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `chats_table`");
        _db.execSQL("DROP TABLE IF EXISTS `comet_chat_users`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_group_table`");
        _db.execSQL("DROP TABLE IF EXISTS `message_table`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise each one is called in
        // list order with the new database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is set up before any user onOpen
        // callback runs, so those callbacks see a database that is already wired up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected schema of each table and compares it with the live one that
        // TableInfo.read returns. The first mismatch throws IllegalStateException with both
        // descriptions, so opening the database fails instead of running on a wrong schema. A
        // Column's last argument is its 1-based position in the primary key, with 0 meaning not in
        // the key. For example, chat_id is 1 and is_group is 2, matching PRIMARY KEY(`chat_id`,
        // `is_group`).
        final HashMap<String, TableInfo.Column> _columnsChatsTable = new HashMap<String, TableInfo.Column>(13);
        _columnsChatsTable.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 1));
        _columnsChatsTable.put("chat_name", new TableInfo.Column("chat_name", "TEXT", false, 0));
        _columnsChatsTable.put("is_group", new TableInfo.Column("is_group", "INTEGER", true, 2));
        _columnsChatsTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsChatsTable.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0));
        // Here message_type is NOT NULL (true); in message_table below the same column name is
        // nullable.
        _columnsChatsTable.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0));
        _columnsChatsTable.put("invite_group_id", new TableInfo.Column("invite_group_id", "TEXT", false, 0));
        _columnsChatsTable.put("invite_group_name", new TableInfo.Column("invite_group_name", "TEXT", false, 0));
        _columnsChatsTable.put("invite_group_pass", new TableInfo.Column("invite_group_pass", "TEXT", false, 0));
        _columnsChatsTable.put("last_time", new TableInfo.Column("last_time", "TEXT", false, 0));
        _columnsChatsTable.put("sender", new TableInfo.Column("sender", "INTEGER", true, 0));
        _columnsChatsTable.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0));
        _columnsChatsTable.put("to_id", new TableInfo.Column("to_id", "TEXT", false, 0));
        // These sets are empty, not null, so the live table must also have no foreign keys and no
        // indices for equals to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatsTable = new TableInfo("chats_table", _columnsChatsTable, _foreignKeysChatsTable, _indicesChatsTable);
        final TableInfo _existingChatsTable = TableInfo.read(_db, "chats_table");
        if (! _infoChatsTable.equals(_existingChatsTable)) {
          throw new IllegalStateException("Migration didn't properly handle chats_table(com.belredex.allysian.data.db.ChatEntity).\n"
                  + " Expected:\n" + _infoChatsTable + "\n"
                  + " Found:\n" + _existingChatsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCometChatUsers = new HashMap<String, TableInfo.Column>(3);
        _columnsCometChatUsers.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsCometChatUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCometChatUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCometChatUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCometChatUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCometChatUsers = new TableInfo("comet_chat_users", _columnsCometChatUsers, _foreignKeysCometChatUsers, _indicesCometChatUsers);
        final TableInfo _existingCometChatUsers = TableInfo.read(_db, "comet_chat_users");
        if (! _infoCometChatUsers.equals(_existingCometChatUsers)) {
          throw new IllegalStateException("Migration didn't properly handle comet_chat_users(com.belredex.allysian.data.db.CometChatUser).\n"
                  + " Expected:\n" + _infoCometChatUsers + "\n"
                  + " Found:\n" + _existingCometChatUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsChatGroupTable = new HashMap<String, TableInfo.Column>(7);
        // id has position 0, so it is not part of the key despite its name; client_group_Id
        // (position 1) is the only key column.
        _columnsChatGroupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsChatGroupTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsChatGroupTable.put("client_group_Id", new TableInfo.Column("client_group_Id", "TEXT", true, 1));
        _columnsChatGroupTable.put("admin_id", new TableInfo.Column("admin_id", "TEXT", false, 0));
        _columnsChatGroupTable.put("users_count", new TableInfo.Column("users_count", "INTEGER", true, 0));
        _columnsChatGroupTable.put("users_avatars", new TableInfo.Column("users_avatars", "TEXT", false, 0));
        _columnsChatGroupTable.put("group_type", new TableInfo.Column("group_type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGroupTable = new TableInfo("chat_group_table", _columnsChatGroupTable, _foreignKeysChatGroupTable, _indicesChatGroupTable);
        final TableInfo _existingChatGroupTable = TableInfo.read(_db, "chat_group_table");
        if (! _infoChatGroupTable.equals(_existingChatGroupTable)) {
          throw new IllegalStateException("Migration didn't properly handle chat_group_table(com.belredex.allysian.data.db.ChatGroup).\n"
                  + " Expected:\n" + _infoChatGroupTable + "\n"
                  + " Found:\n" + _existingChatGroupTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageTable = new HashMap<String, TableInfo.Column>(18);
        _columnsMessageTable.put("created_at_time", new TableInfo.Column("created_at_time", "TEXT", false, 0));
        _columnsMessageTable.put("to_user", new TableInfo.Column("to_user", "TEXT", true, 1));
        _columnsMessageTable.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsMessageTable.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsMessageTable.put("user_key", new TableInfo.Column("user_key", "TEXT", false, 0));
        _columnsMessageTable.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0));
        _columnsMessageTable.put("is_delivered", new TableInfo.Column("is_delivered", "INTEGER", true, 0));
        // This nullable flag (false) must stay in step with the `message_type` INTEGER declaration
        // in the CREATE statement, which has no NOT NULL.
        _columnsMessageTable.put("message_type", new TableInfo.Column("message_type", "INTEGER", false, 0));
        _columnsMessageTable.put("contact_ids", new TableInfo.Column("contact_ids", "TEXT", false, 0));
        // Position 2 makes group_id the second key column after to_user (position 1), matching the
        // order in PRIMARY KEY(`to_user`, `group_id`).
        _columnsMessageTable.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 2));
        _columnsMessageTable.put("message_time", new TableInfo.Column("message_time", "INTEGER", true, 0));
        _columnsMessageTable.put("client_group_id", new TableInfo.Column("client_group_id", "TEXT", false, 0));
        _columnsMessageTable.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0));
        _columnsMessageTable.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0));
        _columnsMessageTable.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", false, 0));
        _columnsMessageTable.put("topic_id", new TableInfo.Column("topic_id", "TEXT", false, 0));
        _columnsMessageTable.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0));
        _columnsMessageTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTable = new TableInfo("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
        final TableInfo _existingMessageTable = TableInfo.read(_db, "message_table");
        if (! _infoMessageTable.equals(_existingMessageTable)) {
          throw new IllegalStateException("Migration didn't properly handle message_table(com.belredex.allysian.data.db.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageTable + "\n"
                  + " Found:\n" + _existingMessageTable);
        }
        final HashMap<String, TableInfo.Column> _columnsContactTable = new HashMap<String, TableInfo.Column>(10);
        _columnsContactTable.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsContactTable.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0));
        _columnsContactTable.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsContactTable.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0));
        _columnsContactTable.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0));
        _columnsContactTable.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0));
        // user_id is the only key column (position 1); contact_id is NOT NULL but has position 0.
        _columnsContactTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        _columnsContactTable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsContactTable.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0));
        _columnsContactTable.put("isBlockedBy", new TableInfo.Column("isBlockedBy", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactTable = new TableInfo("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
        final TableInfo _existingContactTable = TableInfo.read(_db, "contact_table");
        if (! _infoContactTable.equals(_existingContactTable)) {
          throw new IllegalStateException("Migration didn't properly handle contact_table(com.belredex.allysian.data.db.ContactEntity).\n"
                  + " Expected:\n" + _infoContactTable + "\n"
                  + " Found:\n" + _existingContactTable);
        }
      }

      // Nothing needs to run after a migration, so this hook is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "2b15b2338fea320ebba5602b6c80b20d", "b6c70f57f76f117b879ff6f4f8ed9bd6");
    // A null configuration.name gives an in-memory database in SupportSQLiteOpenHelper; otherwise
    // this names the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory passed in the configuration picks the SQLite implementation; this method only
    // supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty. The tracker
    // watches exactly the five table names passed after them, which must match the names in
    // createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats_table","comet_chat_users","chat_group_table","message_table","contact_table");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the deletes, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the earlier deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chats_table`");
      _db.execSQL("DELETE FROM `comet_chat_users`");
      _db.execSQL("DELETE FROM `chat_group_table`");
      _db.execSQL("DELETE FROM `message_table`");
      _db.execSQL("DELETE FROM `contact_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether it commits or
      // rolls back.
      super.endTransaction();
      // Runs a full write-ahead-log checkpoint so freed pages reach the main file before VACUUM.
      // The returned cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables is called within an outer
      // transaction, endTransaction leaves that one open, this check is false, and VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatEntityDao chatEntityDao() {
    // Double-checked locking: a cheap unlocked read first, then a recheck under the lock, so two
    // racing threads still create only one ChatEntityDao_Impl and both get that instance.
    if (_chatEntityDao != null) {
      return _chatEntityDao;
    } else {
      synchronized(this) {
        if(_chatEntityDao == null) {
          _chatEntityDao = new ChatEntityDao_Impl(this);
        }
        return _chatEntityDao;
      }
    }
  }

  @Override
  public CometChatUserDao cometChatUserDao() {
    // Same double-checked locking as chatEntityDao, on the same monitor (this).
    if (_cometChatUserDao != null) {
      return _cometChatUserDao;
    } else {
      synchronized(this) {
        if(_cometChatUserDao == null) {
          _cometChatUserDao = new CometChatUserDao_Impl(this);
        }
        return _cometChatUserDao;
      }
    }
  }

  @Override
  public MessagesDao messagesDao() {
    // Same double-checked locking, so one MessagesDao_Impl exists per database instance.
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public ChatGroupDao chatGroupDao() {
    // Same double-checked locking as the other DAO getters; the DAO is built with this database.
    if (_chatGroupDao != null) {
      return _chatGroupDao;
    } else {
      synchronized(this) {
        if(_chatGroupDao == null) {
          _chatGroupDao = new ChatGroupDao_Impl(this);
        }
        return _chatGroupDao;
      }
    }
  }

  @Override
  public ContactsDao contactsDao() {
    // Same double-checked locking; after the first call the unlocked branch returns the cached
    // ContactsDao_Impl.
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }
}
