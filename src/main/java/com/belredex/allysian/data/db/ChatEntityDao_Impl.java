/*
 * Implements ChatEntityDao on top of a RoomDatabase. Every write runs inside a transaction.
 * Inserts go through one insertion adapter whose INSERT OR REPLACE column list and bind order must
 * agree position by position, and deletes reuse two shared prepared statements. Reads build
 * ChatEntity objects row by row from a cursor. One-shot reads release their statement as soon as
 * they finish, while LiveData reads keep it for re-runs and release it only when finalized.
 * queryAllChats also builds an optional CometChatUser from the joined user columns.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatEntityDao_Impl implements ChatEntityDao {
  // The database every method runs against; it owns the transactions and the invalidation tracker
  // behind the LiveData reads.
  private final RoomDatabase __db;
  // Declared without a type argument; the constructor builds it as an adapter for ChatEntity.
  private final EntityInsertionAdapter __insertionAdapterOfChatEntity;
  // Both delete statements are compiled once and lent out through acquire, so every use must hand
  // its statement back through release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the insertion adapter and the two delete statements once, fixing their SQL for the life
  // of this DAO.
  public ChatEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder numbers that bind uses: chat_id is 1,
        // is_group 3, message_type 6, last_time 10, to_id 13. Reordering the columns here without
        // doing the same in bind writes values into the wrong columns. On a clash over chat_id and
        // is_group, REPLACE deletes the old row before inserting the new one.
        return "INSERT OR REPLACE INTO `chats_table`(`chat_id`,`chat_name`,`is_group`,`avatar`,`last_message`,`message_type`,`invite_group_id`,`invite_group_name`,`invite_group_pass`,`last_time`,`sender`,`from_id`,`to_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // Each nullable string follows the same pattern: SQL NULL when the field is null, its text
        // otherwise.
        if (value.chatId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.chatId);
        }
        if (value.chatName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chatName);
        }
        // Booleans are stored as 1 or 0, so a group chat writes 1 into is_group, placeholder 3.
        final int _tmp_group;
        _tmp_group = value.group ? 1 : 0;
        stmt.bindLong(3, _tmp_group);
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        if (value.lastMessage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastMessage);
        }
        // The int type binds as a long with no translation, so the stored number is exactly the
        // field's value.
        stmt.bindLong(6, value.type);
        if (value.inviteGroupId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.inviteGroupId);
        }
        if (value.inviteGroupName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.inviteGroupName);
        }
        if (value.inviteGroupPass == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.inviteGroupPass);
        }
        if (value.lastTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.lastTime);
        }
        // The same 1 or 0 encoding applies to sender, placeholder 11.
        final int _tmp_sender;
        _tmp_sender = value.sender ? 1 : 0;
        stmt.bindLong(11, _tmp_sender);
        if (value.fromId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fromId);
        }
        if (value.toId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.toId);
        }
      }
    };
    // chat_id is bound later, at call time, as argument 1.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats_table WHERE chat_id = ?";
        return _query;
      }
    };
    // Takes no arguments and removes every chat row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats_table";
        return _query;
      }
    };
  }

  @Override
  public void insertChat(final ChatEntity chat) {
    // Fails fast when called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatEntity.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChats(final List<ChatEntity> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in a single transaction, so if any row throws, none of the rows from
      // this call stay.
      __insertionAdapterOfChatEntity.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatEntity> queryAll() {
    final String _sql = "SELECT * FROM chats_table";
    // Zero bind arguments; acquire hands out a pooled query object that the finally block returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException here instead of mid-row.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfInviteGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_id");
      final int _cursorIndexOfInviteGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_name");
      final int _cursorIndexOfInviteGroupPass = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_pass");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      // Sized from the row count so the list never needs to grow.
      final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatEntity _item;
        _item = new ChatEntity();
        final String _tmpChatId;
        // getString yields null for a NULL cell, so absent text stays null on the entity.
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        _item.chatId = _tmpChatId;
        final String _tmpChatName;
        _tmpChatName = _cursor.getString(_cursorIndexOfChatName);
        _item.chatName = _tmpChatName;
        final boolean _tmpGroup;
        final int _tmpGroup_1;
        // Any nonzero value reads as true: a stored 1 gives true and 0 gives false.
        _tmpGroup_1 = _cursor.getInt(_cursorIndexOfGroup);
        _tmpGroup = _tmpGroup_1 != 0;
        _item.group = _tmpGroup;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.avatar = _tmpAvatar;
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _item.lastMessage = _tmpLastMessage;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpInviteGroupId;
        _tmpInviteGroupId = _cursor.getString(_cursorIndexOfInviteGroupId);
        _item.inviteGroupId = _tmpInviteGroupId;
        final String _tmpInviteGroupName;
        _tmpInviteGroupName = _cursor.getString(_cursorIndexOfInviteGroupName);
        _item.inviteGroupName = _tmpInviteGroupName;
        final String _tmpInviteGroupPass;
        _tmpInviteGroupPass = _cursor.getString(_cursorIndexOfInviteGroupPass);
        _item.inviteGroupPass = _tmpInviteGroupPass;
        final String _tmpLastTime;
        _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
        _item.lastTime = _tmpLastTime;
        final boolean _tmpSender;
        final int _tmpSender_1;
        _tmpSender_1 = _cursor.getInt(_cursorIndexOfSender);
        _tmpSender = _tmpSender_1 != 0;
        _item.sender = _tmpSender;
        final String _tmpFromId;
        _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
        _item.fromId = _tmpFromId;
        final String _tmpToId;
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _item.toId = _tmpToId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ChatEntity>> queryAllLiveData() {
    final String _sql = "SELECT * FROM chats_table";
    // This statement lives as long as the returned LiveData, because every re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches chats_table: each change to the table re-runs call() while the LiveData has active
    // observers, and false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chats_table"}, false, new Callable<List<ChatEntity>>() {
      @Override
      public List<ChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Same name-to-index lookup and row mapping as queryAll.
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfInviteGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_id");
          final int _cursorIndexOfInviteGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_name");
          final int _cursorIndexOfInviteGroupPass = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_pass");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            _item = new ChatEntity();
            final String _tmpChatId;
            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            _item.chatId = _tmpChatId;
            final String _tmpChatName;
            _tmpChatName = _cursor.getString(_cursorIndexOfChatName);
            _item.chatName = _tmpChatName;
            final boolean _tmpGroup;
            final int _tmpGroup_1;
            _tmpGroup_1 = _cursor.getInt(_cursorIndexOfGroup);
            _tmpGroup = _tmpGroup_1 != 0;
            _item.group = _tmpGroup;
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.avatar = _tmpAvatar;
            final String _tmpLastMessage;
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            _item.lastMessage = _tmpLastMessage;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpInviteGroupId;
            _tmpInviteGroupId = _cursor.getString(_cursorIndexOfInviteGroupId);
            _item.inviteGroupId = _tmpInviteGroupId;
            final String _tmpInviteGroupName;
            _tmpInviteGroupName = _cursor.getString(_cursorIndexOfInviteGroupName);
            _item.inviteGroupName = _tmpInviteGroupName;
            final String _tmpInviteGroupPass;
            _tmpInviteGroupPass = _cursor.getString(_cursorIndexOfInviteGroupPass);
            _item.inviteGroupPass = _tmpInviteGroupPass;
            final String _tmpLastTime;
            _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
            _item.lastTime = _tmpLastTime;
            final boolean _tmpSender;
            final int _tmpSender_1;
            _tmpSender_1 = _cursor.getInt(_cursorIndexOfSender);
            _tmpSender = _tmpSender_1 != 0;
            _item.sender = _tmpSender;
            final String _tmpFromId;
            _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            _item.fromId = _tmpFromId;
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            _item.toId = _tmpToId;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the statement is kept for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChatWithSender>> queryAllChats() {
    // The aliases give the joined user columns distinct names that the mapping below looks up:
    // image becomes sender_image, id becomes sender_id, name becomes sender_name.
    final String _sql = "SELECT chats_table.*, comet_chat_users.image AS sender_image, comet_chat_users.id AS sender_id, comet_chat_users.name AS sender_name FROM chats_table LEFT JOIN comet_chat_users ON comet_chat_users.id = chats_table.from_id ORDER BY chats_table.last_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both tables, so a change to a user row, such as a new name, also refreshes the chat
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chats_table", "comet_chat_users"}, false, new Callable<List<ChatWithSender>>() {
      @Override
      public List<ChatWithSender> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfInviteGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_id");
          final int _cursorIndexOfInviteGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_name");
          final int _cursorIndexOfInviteGroupPass = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_pass");
          final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          // The three aliased sender columns, resolved after the thirteen chat columns.
          final int _cursorIndexOfSenderImage = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_image");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final List<ChatWithSender> _result = new ArrayList<ChatWithSender>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatWithSender _item;
            final ChatEntity _tmpChatEntity;
            _tmpChatEntity = new ChatEntity();
            final String _tmpChatEntityChatId;
            _tmpChatEntityChatId = _cursor.getString(_cursorIndexOfChatId);
            _tmpChatEntity.chatId = _tmpChatEntityChatId;
            final String _tmpChatEntityChatName;
            _tmpChatEntityChatName = _cursor.getString(_cursorIndexOfChatName);
            _tmpChatEntity.chatName = _tmpChatEntityChatName;
            final boolean _tmpChatEntityGroup;
            final int _tmpChatEntityGroup_1;
            _tmpChatEntityGroup_1 = _cursor.getInt(_cursorIndexOfGroup);
            _tmpChatEntityGroup = _tmpChatEntityGroup_1 != 0;
            _tmpChatEntity.group = _tmpChatEntityGroup;
            final String _tmpChatEntityAvatar;
            _tmpChatEntityAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _tmpChatEntity.avatar = _tmpChatEntityAvatar;
            final String _tmpChatEntityLastMessage;
            _tmpChatEntityLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            _tmpChatEntity.lastMessage = _tmpChatEntityLastMessage;
            final int _tmpChatEntityType;
            _tmpChatEntityType = _cursor.getInt(_cursorIndexOfType);
            _tmpChatEntity.type = _tmpChatEntityType;
            final String _tmpChatEntityInviteGroupId;
            _tmpChatEntityInviteGroupId = _cursor.getString(_cursorIndexOfInviteGroupId);
            _tmpChatEntity.inviteGroupId = _tmpChatEntityInviteGroupId;
            final String _tmpChatEntityInviteGroupName;
            _tmpChatEntityInviteGroupName = _cursor.getString(_cursorIndexOfInviteGroupName);
            _tmpChatEntity.inviteGroupName = _tmpChatEntityInviteGroupName;
            final String _tmpChatEntityInviteGroupPass;
            _tmpChatEntityInviteGroupPass = _cursor.getString(_cursorIndexOfInviteGroupPass);
            _tmpChatEntity.inviteGroupPass = _tmpChatEntityInviteGroupPass;
            final String _tmpChatEntityLastTime;
            _tmpChatEntityLastTime = _cursor.getString(_cursorIndexOfLastTime);
            _tmpChatEntity.lastTime = _tmpChatEntityLastTime;
            final boolean _tmpChatEntitySender;
            final int _tmpChatEntitySender_1;
            _tmpChatEntitySender_1 = _cursor.getInt(_cursorIndexOfSender);
            _tmpChatEntitySender = _tmpChatEntitySender_1 != 0;
            _tmpChatEntity.sender = _tmpChatEntitySender;
            final String _tmpChatEntityFromId;
            _tmpChatEntityFromId = _cursor.getString(_cursorIndexOfFromId);
            _tmpChatEntity.fromId = _tmpChatEntityFromId;
            final String _tmpChatEntityToId;
            _tmpChatEntityToId = _cursor.getString(_cursorIndexOfToId);
            _tmpChatEntity.toId = _tmpChatEntityToId;
            final CometChatUser _tmpSender;
            // A sender object is built only when at least one joined column holds a value. For
            // example, a chat whose from_id has no matching user row gets three NULLs and a null
            // sender, while a matching user with only a name gives a sender with that name and a
            // null image.
            if (! (_cursor.isNull(_cursorIndexOfSenderImage) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfSenderName))) {
              _tmpSender = new CometChatUser();
              final String _tmpSenderImage;
              _tmpSenderImage = _cursor.getString(_cursorIndexOfSenderImage);
              _tmpSender.image = _tmpSenderImage;
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpSender.id = _tmpSenderId;
              final String _tmpSenderName;
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
              _tmpSender.name = _tmpSenderName;
            } else {
              _tmpSender = null;
            }
            // Pairs each chat with its sender, which is null when no user matched.
            _item = new ChatWithSender();
            _item.chatEntity = _tmpChatEntity;
            _item.sender = _tmpSender;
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

  @Override
  public List<ChatEntity> loadById(final String chatId) {
    final String _sql = "SELECT * FROM chats_table WHERE chat_id = ?";
    // One bind argument: the chat id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and chat_id = NULL matches no row in SQL, so the result is an empty
    // list.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfInviteGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_id");
      final int _cursorIndexOfInviteGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_name");
      final int _cursorIndexOfInviteGroupPass = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_group_pass");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      // Holds at most two rows: this chat_id with is_group true and with is_group false.
      final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatEntity _item;
        _item = new ChatEntity();
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        _item.chatId = _tmpChatId;
        final String _tmpChatName;
        _tmpChatName = _cursor.getString(_cursorIndexOfChatName);
        _item.chatName = _tmpChatName;
        final boolean _tmpGroup;
        final int _tmpGroup_1;
        _tmpGroup_1 = _cursor.getInt(_cursorIndexOfGroup);
        _tmpGroup = _tmpGroup_1 != 0;
        _item.group = _tmpGroup;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.avatar = _tmpAvatar;
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _item.lastMessage = _tmpLastMessage;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpInviteGroupId;
        _tmpInviteGroupId = _cursor.getString(_cursorIndexOfInviteGroupId);
        _item.inviteGroupId = _tmpInviteGroupId;
        final String _tmpInviteGroupName;
        _tmpInviteGroupName = _cursor.getString(_cursorIndexOfInviteGroupName);
        _item.inviteGroupName = _tmpInviteGroupName;
        final String _tmpInviteGroupPass;
        _tmpInviteGroupPass = _cursor.getString(_cursorIndexOfInviteGroupPass);
        _item.inviteGroupPass = _tmpInviteGroupPass;
        final String _tmpLastTime;
        _tmpLastTime = _cursor.getString(_cursorIndexOfLastTime);
        _item.lastTime = _tmpLastTime;
        final boolean _tmpSender;
        final int _tmpSender_1;
        _tmpSender_1 = _cursor.getInt(_cursorIndexOfSender);
        _tmpSender = _tmpSender_1 != 0;
        _item.sender = _tmpSender;
        final String _tmpFromId;
        _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
        _item.fromId = _tmpFromId;
        final String _tmpToId;
        _tmpToId = _cursor.getString(_cursorIndexOfToId);
        _item.toId = _tmpToId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final String chatId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared delete statement; the finally block returns it whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // As in loadById, a null id binds NULL and deletes nothing.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      // Removes both the group row and the one-to-one row for this id; the count of deleted rows
      // is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement and returns it in finally, as deleteById does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every chat row in one transaction; LiveData reads watching chats_table then re-run
      // for any active observers.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
