/*
 * Implements CometChatUserDao over a RoomDatabase. Both inserts share one adapter that binds
 * image, id and name to an INSERT OR REPLACE statement, and each write runs in its own
 * transaction. queryAllUsers gives Room's invalidation tracker a callable that rereads the table
 * whenever it changes. queryUser reads at most one row on the calling thread.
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
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CometChatUserDao_Impl implements CometChatUserDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfCometChatUser;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CometChatUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order follows the query's column list, with image at 1, id at 2 and name at 3; a
    // null string field is stored as SQL NULL.
    this.__insertionAdapterOfCometChatUser = new EntityInsertionAdapter<CometChatUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `comet_chat_users`(`image`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CometChatUser value) {
        if (value.image == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.image);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comet_chat_users";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final CometChatUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCometChatUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUsers(final List<CometChatUser> users) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failing row skips
    // setTransactionSuccessful and rolls back every user in the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCometChatUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CometChatUser>> queryAllUsers() {
    final String _sql = "SELECT * FROM comet_chat_users";
    // One query object serves the whole life of the LiveData: it is reused each time the callable
    // reruns and is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches comet_chat_users and reruns the callable when that table changes while the
    // LiveData is observed; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"comet_chat_users"}, false, new Callable<List<CometChatUser>>() {
      @Override
      public List<CometChatUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name, so a missing column throws instead of filling
          // the wrong field.
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized to the row count, and an empty table gives an empty list, not null.
          final List<CometChatUser> _result = new ArrayList<CometChatUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CometChatUser _item;
            _item = new CometChatUser();
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.image = _tmpImage;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.name = _tmpName;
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
  public CometChatUser queryUser(final String userId) {
    final String _sql = "SELECT * FROM comet_chat_users WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and because id = NULL is never true in SQL the lookup then
    // finds no row and returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CometChatUser _result;
      // Only the first row is read; because id is the primary key there can be at most one.
      if(_cursor.moveToFirst()) {
        _result = new CometChatUser();
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.image = _tmpImage;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.name = _tmpName;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when reading fails, since this
      // query is not kept for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is borrowed for each call and returned after the transaction
    // ends, so it stays usable after a failure.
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
