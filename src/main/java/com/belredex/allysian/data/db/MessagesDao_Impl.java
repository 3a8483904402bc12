/*
 * Implements MessagesDao on a RoomDatabase, moving MessageEntity rows in and out of message_table
 * and, for the chat list, joining each row with contact_table and chat_group_table. The
 * constructor prepares one insertion adapter and four shared delete statements; each write borrows
 * one, runs inside its own transaction and returns it in finally. The three list queries return
 * LiveData whose callables Room re-runs on table changes. The two lookups run once on the calling
 * thread and return the first matching row or null. Every read rebuilds entities column by column.
 */
package com.belredex.allysian.data.db;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  // The database that every statement, cursor, transaction and invalidation-tracker call in this
  // class goes through.
  private final RoomDatabase __db;
  // The single INSERT OR REPLACE statement and binder that insertMessage and insertMessageList
  // both use.
  private final EntityInsertionAdapter __insertionAdapterOfMessageEntity;
  // Each shared statement below is compiled once and reused; acquire hands it out and release
  // returns it, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByUserId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByChannelId;
  private final SharedSQLiteStatement __preparedStmtOfRemoveMessageByChannelId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement holders; Room compiles their SQL lazily, the first time
  // each one is acquired.
  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes bind indexes 1 to 18. OR REPLACE removes any row with the same
        // (to_user, group_id) key before inserting, so a new message for a conversation replaces
        // the previous one instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `message_table`(`created_at_time`,`to_user`,`message`,`key`,`user_key`,`is_sent`,`is_delivered`,`message_type`,`contact_ids`,`group_id`,`message_time`,`client_group_id`,`message_id`,`is_read`,`conversation_id`,`topic_id`,`content_type`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Every placeholder is bound on every call, NULL included. The adapter reuses the
        // statement across rows, so an index left unbound would keep the previous row's value.
        if (value.createdAtTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.createdAtTime);
        }
        if (value.to == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.to);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        if (value.key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.key);
        }
        if (value.userKey == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userKey);
        }
        final int _tmp_sent;
        // Booleans are stored as 1 or 0, and the readers below treat any nonzero value as true.
        _tmp_sent = value.sent ? 1 : 0;
        stmt.bindLong(6, _tmp_sent);
        final int _tmp_delivered;
        _tmp_delivered = value.delivered ? 1 : 0;
        stmt.bindLong(7, _tmp_delivered);
        // type is a boxed Short: null becomes SQL NULL, and a value is widened to long, so 3 is
        // bound as 3L.
        if (value.type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.type);
        }
        if (value.contactIds == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.contactIds);
        }
        // groupId, the message time, contentType and status are primitives and are always bound as
        // numbers; a groupId left at 0 marks a one-to-one row.
        stmt.bindLong(10, value.groupId);
        stmt.bindLong(11, value.sentMessageTimeAtServer);
        if (value.clientGroupId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.clientGroupId);
        }
        if (value.messageId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.messageId);
        }
        final int _tmp_read;
        _tmp_read = value.read ? 1 : 0;
        stmt.bindLong(14, _tmp_read);
        // A null conversation id stays NULL, so readers can tell it apart from an id of 0.
        if (value.conversationId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.conversationId);
        }
        if (value.topicId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.topicId);
        }
        stmt.bindLong(17, value.contentType);
        stmt.bindLong(18, value.status);
      }
    };
    // Deletes only the one-to-one row for a recipient; the group_id = 0 condition leaves that
    // user's group rows in place.
    this.__preparedStmtOfDeleteMessageByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_table WHERE to_user = ? AND group_id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageByChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_table WHERE group_id = ?";
        return _query;
      }
    };
    // Same SQL as the statement above, but a separate shared instance, so the two delete methods
    // never compete for one statement.
    this.__preparedStmtOfRemoveMessageByChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_table WHERE group_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_table";
        return _query;
      }
    };
  }

  // The insert runs in its own transaction. setTransactionSuccessful runs only if insert returns,
  // so endTransaction commits in that case and rolls back if insert threw.
  @Override
  public void insertMessage(final MessageEntity message) {
    // Throws when called inside a suspending Room transaction on this thread, where a blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so the batch is all or nothing. If two entries
  // share a key, only the later one remains, because REPLACE overwrites the row the earlier insert
  // created.
  @Override
  public void insertMessageList(final List<MessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MessageEntity>> queryAllMessages() {
    // Newest first, by message_time.
    final String _sql = "SELECT * FROM message_table ORDER BY message_time DESC";
    // The query takes no arguments; this pooled object is kept for as long as the LiveData's
    // callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has observers, Room re-runs the callable on its query executor each time
    // message_table changes. The false argument means the SELECT is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message_table"}, false, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by column name once per run, and a renamed or missing column
          // throws here before any row is read.
          final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_time");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivered");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfContactIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_ids");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfSentMessageTimeAtServer = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_group_id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Pre-sized to the row count; a table with no rows gives an empty list, not null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            _item = new MessageEntity();
            final String _tmpCreatedAtTime;
            _tmpCreatedAtTime = _cursor.getString(_cursorIndexOfCreatedAtTime);
            _item.createdAtTime = _tmpCreatedAtTime;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            _item.to = _tmpTo;
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item.message = _tmpMessage;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.key = _tmpKey;
            final String _tmpUserKey;
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            _item.userKey = _tmpUserKey;
            final boolean _tmpSent;
            final int _tmpSent_1;
            _tmpSent_1 = _cursor.getInt(_cursorIndexOfSent);
            // Example: is_sent 1 gives true and 0 gives false.
            _tmpSent = _tmpSent_1 != 0;
            _item.sent = _tmpSent;
            final boolean _tmpDelivered;
            final int _tmpDelivered_1;
            _tmpDelivered_1 = _cursor.getInt(_cursorIndexOfDelivered);
            _tmpDelivered = _tmpDelivered_1 != 0;
            _item.delivered = _tmpDelivered;
            final Short _tmpType;
            // isNull is checked first because getShort has no way to report NULL; a NULL
            // message_type comes back as a null Short instead of 0.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(_cursorIndexOfType);
            }
            _item.type = _tmpType;
            final String _tmpContactIds;
            _tmpContactIds = _cursor.getString(_cursorIndexOfContactIds);
            _item.contactIds = _tmpContactIds;
            final int _tmpGroupId;
            // A group_id of 0 marks a one-to-one conversation; any other value is a group id.
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            _item.groupId = _tmpGroupId;
            final long _tmpSentMessageTimeAtServer;
            // The long timestamp is read exactly as stored; it is the value the list is sorted by.
            _tmpSentMessageTimeAtServer = _cursor.getLong(_cursorIndexOfSentMessageTimeAtServer);
            _item.sentMessageTimeAtServer = _tmpSentMessageTimeAtServer;
            final String _tmpClientGroupId;
            _tmpClientGroupId = _cursor.getString(_cursorIndexOfClientGroupId);
            _item.clientGroupId = _tmpClientGroupId;
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.messageId = _tmpMessageId;
            final boolean _tmpRead;
            final int _tmpRead_1;
            _tmpRead_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmpRead_1 != 0;
            _item.read = _tmpRead;
            final Integer _tmpConversationId;
            // The same NULL check, for the boxed conversation id.
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
            }
            _item.conversationId = _tmpConversationId;
            final String _tmpTopicId;
            _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            _item.topicId = _tmpTopicId;
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            _item.contentType = _tmpContentType;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.status = _tmpStatus;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a throw during mapping still frees the cursor.
          _cursor.close();
        }
      }

      // Every re-run of the callable uses this one query object, so it goes back to the pool only
      // when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same row mapping as queryAllMessages, limited to rows with is_read 0.
  @Override
  public LiveData<List<MessageEntity>> getUnreadMessages() {
    final String _sql = "SELECT * FROM message_table WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only message_table is observed. Any write that stores is_read 1 for a row drops that row
    // from the next emitted list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message_table"}, false, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // Each run opens a fresh cursor over the table's current contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_time");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivered");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfContactIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_ids");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfSentMessageTimeAtServer = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_group_id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // Visits every unread row in whatever order SQLite returns them, because the SQL has no
          // ORDER BY.
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            _item = new MessageEntity();
            final String _tmpCreatedAtTime;
            _tmpCreatedAtTime = _cursor.getString(_cursorIndexOfCreatedAtTime);
            _item.createdAtTime = _tmpCreatedAtTime;
            final String _tmpTo;
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
            _item.to = _tmpTo;
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item.message = _tmpMessage;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.key = _tmpKey;
            final String _tmpUserKey;
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            _item.userKey = _tmpUserKey;
            final boolean _tmpSent;
            final int _tmpSent_1;
            _tmpSent_1 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmpSent_1 != 0;
            _item.sent = _tmpSent;
            final boolean _tmpDelivered;
            final int _tmpDelivered_1;
            _tmpDelivered_1 = _cursor.getInt(_cursorIndexOfDelivered);
            _tmpDelivered = _tmpDelivered_1 != 0;
            _item.delivered = _tmpDelivered;
            final Short _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getShort(_cursorIndexOfType);
            }
            _item.type = _tmpType;
            final String _tmpContactIds;
            _tmpContactIds = _cursor.getString(_cursorIndexOfContactIds);
            _item.contactIds = _tmpContactIds;
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            _item.groupId = _tmpGroupId;
            final long _tmpSentMessageTimeAtServer;
            _tmpSentMessageTimeAtServer = _cursor.getLong(_cursorIndexOfSentMessageTimeAtServer);
            _item.sentMessageTimeAtServer = _tmpSentMessageTimeAtServer;
            final String _tmpClientGroupId;
            _tmpClientGroupId = _cursor.getString(_cursorIndexOfClientGroupId);
            _item.clientGroupId = _tmpClientGroupId;
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.messageId = _tmpMessageId;
            final boolean _tmpRead;
            final int _tmpRead_1;
            _tmpRead_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmpRead_1 != 0;
            _item.read = _tmpRead;
            final Integer _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
            }
            _item.conversationId = _tmpConversationId;
            final String _tmpTopicId;
            _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
            _item.topicId = _tmpTopicId;
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            _item.contentType = _tmpContentType;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.status = _tmpStatus;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the chat list by pairing each message row with the contact or chat group its key points
  // to.
  @Override
  public LiveData<List<SingleChatsInfo>> queryAllMessagesWithContacts() {
    final String _sql = "SELECT message_table.*, contact_table.first_name AS contact_first_name, contact_table.middle_name AS contact_middle_name, contact_table.last_name AS contact_last_name, contact_table.contact_number AS contact_contact_number, contact_table.contact_id AS contact_contact_id, contact_table.full_name AS contact_full_name, contact_table.user_id AS contact_user_id, contact_table.image_url AS contact_image_url, contact_table.isBlocked AS contact_isBlocked, contact_table.isBlockedBy AS contact_isBlockedBy, chat_group_table.id AS chat_group_id, chat_group_table.name AS chat_group_name, chat_group_table.client_group_Id AS chat_group_client_group_Id, chat_group_table.admin_id AS chat_group_admin_id, chat_group_table.users_count AS chat_group_users_count, chat_group_table.users_avatars AS chat_group_users_avatars, chat_group_table.group_type AS chat_group_group_type FROM message_table LEFT JOIN contact_table ON message_table.group_id = 0 AND contact_table.user_id = message_table.to_user LEFT JOIN chat_group_table ON message_table.group_id != 0 AND chat_group_table.id = message_table.group_id ORDER BY message_table.message_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are observed, so a change to a contact or a chat group re-emits the list
    // even when message_table itself has not changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message_table", "contact_table", "chat_group_table"}, false, new Callable<List<SingleChatsInfo>>() {
      @Override
      public List<SingleChatsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The first eighteen indexes are message_table's own columns, which come through
          // message_table.* under their plain names.
          final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_time");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivered");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfContactIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_ids");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfSentMessageTimeAtServer = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_group_id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The joined columns are read by their aliases, so these names must stay in step with
          // the AS clauses in the SQL above.
          final int _cursorIndexOfContactFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_first_name");
          final int _cursorIndexOfContactMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_middle_name");
          final int _cursorIndexOfContactLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_last_name");
          final int _cursorIndexOfContactContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_contact_number");
          final int _cursorIndexOfContactContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_contact_id");
          final int _cursorIndexOfContactFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_full_name");
          final int _cursorIndexOfContactUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_user_id");
          final int _cursorIndexOfContactImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_image_url");
          final int _cursorIndexOfContactBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_isBlocked");
          final int _cursorIndexOfContactBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_isBlockedBy");
          final int _cursorIndexOfChatgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
          final int _cursorIndexOfChatgroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_name");
          final int _cursorIndexOfChatgroupClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_client_group_Id");
          // The admin_id column arrives as chat_group_admin_id and is stored in the group's
          // adminKey field.
          final int _cursorIndexOfChatgroupAdminKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_admin_id");
          final int _cursorIndexOfChatgroupUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_users_count");
          final int _cursorIndexOfChatgroupUserAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_users_avatars");
          final int _cursorIndexOfChatgroupGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_group_type");
          final List<SingleChatsInfo> _result = new ArrayList<SingleChatsInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SingleChatsInfo _item;
            final MessageEntity _tmpMessageEntity;
            // The message part is always built, because every result row starts from a
            // message_table row.
            _tmpMessageEntity = new MessageEntity();
            final String _tmpMessageEntityCreatedAtTime;
            _tmpMessageEntityCreatedAtTime = _cursor.getString(_cursorIndexOfCreatedAtTime);
            _tmpMessageEntity.createdAtTime = _tmpMessageEntityCreatedAtTime;
            final String _tmpMessageEntityTo;
            _tmpMessageEntityTo = _cursor.getString(_cursorIndexOfTo);
            _tmpMessageEntity.to = _tmpMessageEntityTo;
            final String _tmpMessageEntityMessage;
            _tmpMessageEntityMessage = _cursor.getString(_cursorIndexOfMessage);
            _tmpMessageEntity.message = _tmpMessageEntityMessage;
            final String _tmpMessageEntityKey;
            _tmpMessageEntityKey = _cursor.getString(_cursorIndexOfKey);
            _tmpMessageEntity.key = _tmpMessageEntityKey;
            final String _tmpMessageEntityUserKey;
            _tmpMessageEntityUserKey = _cursor.getString(_cursorIndexOfUserKey);
            _tmpMessageEntity.userKey = _tmpMessageEntityUserKey;
            final boolean _tmpMessageEntitySent;
            final int _tmpMessageEntitySent_1;
            _tmpMessageEntitySent_1 = _cursor.getInt(_cursorIndexOfSent);
            _tmpMessageEntitySent = _tmpMessageEntitySent_1 != 0;
            _tmpMessageEntity.sent = _tmpMessageEntitySent;
            final boolean _tmpMessageEntityDelivered;
            final int _tmpMessageEntityDelivered_1;
            _tmpMessageEntityDelivered_1 = _cursor.getInt(_cursorIndexOfDelivered);
            _tmpMessageEntityDelivered = _tmpMessageEntityDelivered_1 != 0;
            _tmpMessageEntity.delivered = _tmpMessageEntityDelivered;
            final Short _tmpMessageEntityType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpMessageEntityType = null;
            } else {
              _tmpMessageEntityType = _cursor.getShort(_cursorIndexOfType);
            }
            _tmpMessageEntity.type = _tmpMessageEntityType;
            final String _tmpMessageEntityContactIds;
            _tmpMessageEntityContactIds = _cursor.getString(_cursorIndexOfContactIds);
            _tmpMessageEntity.contactIds = _tmpMessageEntityContactIds;
            final int _tmpMessageEntityGroupId;
            _tmpMessageEntityGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            _tmpMessageEntity.groupId = _tmpMessageEntityGroupId;
            final long _tmpMessageEntitySentMessageTimeAtServer;
            _tmpMessageEntitySentMessageTimeAtServer = _cursor.getLong(_cursorIndexOfSentMessageTimeAtServer);
            _tmpMessageEntity.sentMessageTimeAtServer = _tmpMessageEntitySentMessageTimeAtServer;
            final String _tmpMessageEntityClientGroupId;
            _tmpMessageEntityClientGroupId = _cursor.getString(_cursorIndexOfClientGroupId);
            _tmpMessageEntity.clientGroupId = _tmpMessageEntityClientGroupId;
            final String _tmpMessageEntityMessageId;
            _tmpMessageEntityMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _tmpMessageEntity.messageId = _tmpMessageEntityMessageId;
            final boolean _tmpMessageEntityRead;
            final int _tmpMessageEntityRead_1;
            _tmpMessageEntityRead_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpMessageEntityRead = _tmpMessageEntityRead_1 != 0;
            _tmpMessageEntity.read = _tmpMessageEntityRead;
            final Integer _tmpMessageEntityConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpMessageEntityConversationId = null;
            } else {
              _tmpMessageEntityConversationId = _cursor.getInt(_cursorIndexOfConversationId);
            }
            _tmpMessageEntity.conversationId = _tmpMessageEntityConversationId;
            final String _tmpMessageEntityTopicId;
            _tmpMessageEntityTopicId = _cursor.getString(_cursorIndexOfTopicId);
            _tmpMessageEntity.topicId = _tmpMessageEntityTopicId;
            final int _tmpMessageEntityContentType;
            _tmpMessageEntityContentType = _cursor.getInt(_cursorIndexOfContentType);
            _tmpMessageEntity.contentType = _tmpMessageEntityContentType;
            final int _tmpMessageEntityStatus;
            _tmpMessageEntityStatus = _cursor.getInt(_cursorIndexOfStatus);
            _tmpMessageEntity.status = _tmpMessageEntityStatus;
            final ContactEntity _tmpContactEntity;
            // A contact is built only when at least one of its ten columns is non-NULL. The LEFT
            // JOIN fills all ten with NULL when the row is a group (group_id not 0) or when no
            // contact has a user_id equal to to_user, and those rows get a null contactEntity.
            if (! (_cursor.isNull(_cursorIndexOfContactFirstName) && _cursor.isNull(_cursorIndexOfContactMiddleName) && _cursor.isNull(_cursorIndexOfContactLastName) && _cursor.isNull(_cursorIndexOfContactContactNumber) && _cursor.isNull(_cursorIndexOfContactContactId) && _cursor.isNull(_cursorIndexOfContactFullName) && _cursor.isNull(_cursorIndexOfContactUserId) && _cursor.isNull(_cursorIndexOfContactImageURL) && _cursor.isNull(_cursorIndexOfContactBlocked) && _cursor.isNull(_cursorIndexOfContactBlockedBy))) {
              _tmpContactEntity = new ContactEntity();
              final String _tmpContactEntityFirstName;
              _tmpContactEntityFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
              _tmpContactEntity.firstName = _tmpContactEntityFirstName;
              final String _tmpContactEntityMiddleName;
              _tmpContactEntityMiddleName = _cursor.getString(_cursorIndexOfContactMiddleName);
              _tmpContactEntity.middleName = _tmpContactEntityMiddleName;
              final String _tmpContactEntityLastName;
              _tmpContactEntityLastName = _cursor.getString(_cursorIndexOfContactLastName);
              _tmpContactEntity.lastName = _tmpContactEntityLastName;
              final String _tmpContactEntityContactNumber;
              _tmpContactEntityContactNumber = _cursor.getString(_cursorIndexOfContactContactNumber);
              _tmpContactEntity.contactNumber = _tmpContactEntityContactNumber;
              final long _tmpContactEntityContactId;
              _tmpContactEntityContactId = _cursor.getLong(_cursorIndexOfContactContactId);
              _tmpContactEntity.contactId = _tmpContactEntityContactId;
              final String _tmpContactEntityFullName;
              _tmpContactEntityFullName = _cursor.getString(_cursorIndexOfContactFullName);
              _tmpContactEntity.fullName = _tmpContactEntityFullName;
              final String _tmpContactEntityUserId;
              _tmpContactEntityUserId = _cursor.getString(_cursorIndexOfContactUserId);
              _tmpContactEntity.userId = _tmpContactEntityUserId;
              final String _tmpContactEntityImageURL;
              _tmpContactEntityImageURL = _cursor.getString(_cursorIndexOfContactImageURL);
              _tmpContactEntity.imageURL = _tmpContactEntityImageURL;
              final boolean _tmpContactEntityBlocked;
              final int _tmpContactEntityBlocked_1;
              _tmpContactEntityBlocked_1 = _cursor.getInt(_cursorIndexOfContactBlocked);
              _tmpContactEntityBlocked = _tmpContactEntityBlocked_1 != 0;
              _tmpContactEntity.blocked = _tmpContactEntityBlocked;
              final boolean _tmpContactEntityBlockedBy;
              final int _tmpContactEntityBlockedBy_1;
              _tmpContactEntityBlockedBy_1 = _cursor.getInt(_cursorIndexOfContactBlockedBy);
              _tmpContactEntityBlockedBy = _tmpContactEntityBlockedBy_1 != 0;
              _tmpContactEntity.blockedBy = _tmpContactEntityBlockedBy;
            } else {
              // Example: a message to a user with no stored contact keeps its text and time but
              // has no contact attached.
              _tmpContactEntity = null;
            }
            final ChatGroup _tmpGroupEntity;
            // The group follows the same rule. Rows with group_id 0 always fail the join guard and
            // get null here. A row with group_id 12 gets a ChatGroup only if chat_group_table has
            // a row with id 12.
            if (! (_cursor.isNull(_cursorIndexOfChatgroupId) && _cursor.isNull(_cursorIndexOfChatgroupName) && _cursor.isNull(_cursorIndexOfChatgroupClientGroupId) && _cursor.isNull(_cursorIndexOfChatgroupAdminKey) && _cursor.isNull(_cursorIndexOfChatgroupUserCount) && _cursor.isNull(_cursorIndexOfChatgroupUserAvatars) && _cursor.isNull(_cursorIndexOfChatgroupGroupType))) {
              _tmpGroupEntity = new ChatGroup();
              final int _tmpGroupEntityId;
              _tmpGroupEntityId = _cursor.getInt(_cursorIndexOfChatgroupId);
              _tmpGroupEntity.id = _tmpGroupEntityId;
              final String _tmpGroupEntityName;
              _tmpGroupEntityName = _cursor.getString(_cursorIndexOfChatgroupName);
              _tmpGroupEntity.name = _tmpGroupEntityName;
              final String _tmpGroupEntityClientGroupId;
              _tmpGroupEntityClientGroupId = _cursor.getString(_cursorIndexOfChatgroupClientGroupId);
              _tmpGroupEntity.clientGroupId = _tmpGroupEntityClientGroupId;
              final String _tmpGroupEntityAdminKey;
              _tmpGroupEntityAdminKey = _cursor.getString(_cursorIndexOfChatgroupAdminKey);
              _tmpGroupEntity.adminKey = _tmpGroupEntityAdminKey;
              final int _tmpGroupEntityUserCount;
              _tmpGroupEntityUserCount = _cursor.getInt(_cursorIndexOfChatgroupUserCount);
              _tmpGroupEntity.userCount = _tmpGroupEntityUserCount;
              final String _tmpGroupEntityUserAvatars;
              _tmpGroupEntityUserAvatars = _cursor.getString(_cursorIndexOfChatgroupUserAvatars);
              _tmpGroupEntity.userAvatars = _tmpGroupEntityUserAvatars;
              final String _tmpGroupEntityGroupType;
              _tmpGroupEntityGroupType = _cursor.getString(_cursorIndexOfChatgroupGroupType);
              _tmpGroupEntity.groupType = _tmpGroupEntityGroupType;
            } else {
              _tmpGroupEntity = null;
            }
            // The wrapper is assembled after both optional parts are decided, one per cursor row,
            // so the message_time DESC order is kept.
            _item = new SingleChatsInfo();
            _item.messageEntity = _tmpMessageEntity;
            _item.contactEntity = _tmpContactEntity;
            _item.groupEntity = _tmpGroupEntity;
            _result.add(_item);
          }
          // Rows that have neither a contact nor a group still appear, carrying only the message.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs once on the calling thread instead of returning LiveData, and releases its query object
  // in finally as soon as it is done.
  @Override
  public MessageEntity queryGroupConversation(final String groupId) {
    final String _sql = "SELECT * FROM message_table WHERE group_id = ?";
    // groupId is bound as text. SQLite applies the integer column's affinity when comparing, so
    // "12" matches a stored 12.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds NULL, and group_id = NULL is never true, so the method then returns
    // null.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously; Room rejects it on the main thread unless the database allows
    // main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_time");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
      final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivered");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfContactIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_ids");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfSentMessageTimeAtServer = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_group_id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final MessageEntity _result;
      // Only the first row is mapped. When several recipients share the same group, which row
      // comes first is unspecified, because the SQL has no ORDER BY. No rows gives null.
      if(_cursor.moveToFirst()) {
        _result = new MessageEntity();
        final String _tmpCreatedAtTime;
        _tmpCreatedAtTime = _cursor.getString(_cursorIndexOfCreatedAtTime);
        _result.createdAtTime = _tmpCreatedAtTime;
        final String _tmpTo;
        _tmpTo = _cursor.getString(_cursorIndexOfTo);
        _result.to = _tmpTo;
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.message = _tmpMessage;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.key = _tmpKey;
        final String _tmpUserKey;
        _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        _result.userKey = _tmpUserKey;
        final boolean _tmpSent;
        final int _tmpSent_1;
        _tmpSent_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmpSent_1 != 0;
        _result.sent = _tmpSent;
        final boolean _tmpDelivered;
        final int _tmpDelivered_1;
        _tmpDelivered_1 = _cursor.getInt(_cursorIndexOfDelivered);
        _tmpDelivered = _tmpDelivered_1 != 0;
        _result.delivered = _tmpDelivered;
        final Short _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getShort(_cursorIndexOfType);
        }
        _result.type = _tmpType;
        final String _tmpContactIds;
        _tmpContactIds = _cursor.getString(_cursorIndexOfContactIds);
        _result.contactIds = _tmpContactIds;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.groupId = _tmpGroupId;
        final long _tmpSentMessageTimeAtServer;
        _tmpSentMessageTimeAtServer = _cursor.getLong(_cursorIndexOfSentMessageTimeAtServer);
        _result.sentMessageTimeAtServer = _tmpSentMessageTimeAtServer;
        final String _tmpClientGroupId;
        _tmpClientGroupId = _cursor.getString(_cursorIndexOfClientGroupId);
        _result.clientGroupId = _tmpClientGroupId;
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _result.messageId = _tmpMessageId;
        final boolean _tmpRead;
        final int _tmpRead_1;
        _tmpRead_1 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmpRead_1 != 0;
        _result.read = _tmpRead;
        final Integer _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
        }
        _result.conversationId = _tmpConversationId;
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _result.topicId = _tmpTopicId;
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.contentType = _tmpContentType;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.status = _tmpStatus;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight away, because nothing else holds this query object.
      _statement.release();
    }
  }

  // At most one row can match, since (to_user, 0) is a complete primary key; the result is that
  // row or null.
  @Override
  public MessageEntity queryOneToOneConversation(final String userId) {
    final String _sql = "SELECT * FROM message_table WHERE to_user = ? AND group_id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_time");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
      final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivered");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfContactIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_ids");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfSentMessageTimeAtServer = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
      final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_group_id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final MessageEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result.
      if(_cursor.moveToFirst()) {
        _result = new MessageEntity();
        final String _tmpCreatedAtTime;
        _tmpCreatedAtTime = _cursor.getString(_cursorIndexOfCreatedAtTime);
        _result.createdAtTime = _tmpCreatedAtTime;
        final String _tmpTo;
        _tmpTo = _cursor.getString(_cursorIndexOfTo);
        _result.to = _tmpTo;
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.message = _tmpMessage;
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.key = _tmpKey;
        final String _tmpUserKey;
        _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        _result.userKey = _tmpUserKey;
        final boolean _tmpSent;
        final int _tmpSent_1;
        _tmpSent_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmpSent_1 != 0;
        _result.sent = _tmpSent;
        final boolean _tmpDelivered;
        final int _tmpDelivered_1;
        _tmpDelivered_1 = _cursor.getInt(_cursorIndexOfDelivered);
        _tmpDelivered = _tmpDelivered_1 != 0;
        _result.delivered = _tmpDelivered;
        final Short _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getShort(_cursorIndexOfType);
        }
        _result.type = _tmpType;
        final String _tmpContactIds;
        _tmpContactIds = _cursor.getString(_cursorIndexOfContactIds);
        _result.contactIds = _tmpContactIds;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.groupId = _tmpGroupId;
        final long _tmpSentMessageTimeAtServer;
        _tmpSentMessageTimeAtServer = _cursor.getLong(_cursorIndexOfSentMessageTimeAtServer);
        _result.sentMessageTimeAtServer = _tmpSentMessageTimeAtServer;
        final String _tmpClientGroupId;
        _tmpClientGroupId = _cursor.getString(_cursorIndexOfClientGroupId);
        _result.clientGroupId = _tmpClientGroupId;
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _result.messageId = _tmpMessageId;
        final boolean _tmpRead;
        final int _tmpRead_1;
        _tmpRead_1 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmpRead_1 != 0;
        _result.read = _tmpRead;
        final Integer _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
        }
        _result.conversationId = _tmpConversationId;
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _result.topicId = _tmpTopicId;
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.contentType = _tmpContentType;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.status = _tmpStatus;
      } else {
        _result = null;
      }
      // The returned object is detached: changing it does not touch the table until it is inserted
      // again.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the one-to-one row for userId; a null userId deletes nothing, because to_user = NULL
  // is never true.
  @Override
  public void deleteMessageByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins, and this binding
    // replaces whatever the previous call left.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the statement returns to the pool whether the
      // delete commits or rolls back.
      __preparedStmtOfDeleteMessageByUserId.release(_stmt);
    }
  }

  // Deletes every row whose group_id equals channelId, across all recipients of that group.
  // Passing 0 deletes every one-to-one row.
  @Override
  public void deleteMessageByChannelId(final Integer channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByChannelId.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The Integer is unboxed to a long for binding; null takes the NULL branch and deletes
      // nothing.
      _stmt.bindLong(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageByChannelId.release(_stmt);
    }
  }

  // Same SQL and behavior as deleteMessageByChannelId, but it uses its own shared statement.
  @Override
  public void removeMessageByChannelId(final Integer channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMessageByChannelId.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMessageByChannelId.release(_stmt);
    }
  }

  // The SQL text depends on the list size, so it is built and compiled on each call instead of
  // being kept as a shared statement.
  @Override
  public void deleteListMessagesByGroupId(final List<Integer> groupIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM message_table WHERE group_id IN (");
    // A null list throws NullPointerException here, before anything is compiled.
    final int _inputSize = groupIds.size();
    // Adds one comma-separated ? per element. For [3, 7] the SQL becomes DELETE FROM message_table
    // WHERE group_id IN (?,?). An empty list gives IN (), which SQLite accepts and which matches
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // SQLite limits the number of bound parameters per statement, so a very long list makes this
    // compile fail.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameters are 1-based and follow list order: for [3, 7], 3 binds at index 1 and 7 at index
    // 2. A null element binds NULL and matches no row.
    for (Integer _item : groupIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Compiling and binding happen outside the transaction; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties message_table, so the LiveData queries above then emit empty lists to their observers.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
