/*
 * Implements ChatGroupDao over a RoomDatabase and wraps each write in its own transaction. A
 * reusable insert adapter binds a group's seven fields to an INSERT OR REPLACE statement, and a
 * shared statement clears the table. Deletion by ids builds its SQL on every call, because the
 * number of placeholders depends on the list size.
 */
package com.belredex.allysian.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Integer;
import java.lang.Override;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGroupDao_Impl implements ChatGroupDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfChatGroup;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Values are bound in the order of the query's column list, so index 1 is id and index 7 is
    // group_type; adding a column means changing both the query and the bind order.
    this.__insertionAdapterOfChatGroup = new EntityInsertionAdapter<ChatGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_group_table`(`id`,`name`,`client_group_Id`,`admin_id`,`users_count`,`users_avatars`,`group_type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroup value) {
        // The int fields are bound directly, while each String field is checked first so that a
        // null value is stored as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.clientGroupId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.clientGroupId);
        }
        if (value.adminKey == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.adminKey);
        }
        stmt.bindLong(5, value.userCount);
        if (value.userAvatars == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userAvatars);
        }
        if (value.groupType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.groupType);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_group_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ChatGroup> groups) {
    // Room rejects the call when it is made inside a suspending transaction. The whole list is
    // then inserted in one transaction, so a failure part-way skips setTransactionSuccessful and
    // rolls back every row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroupsByIds(final List<Integer> groupIds) {
    __db.assertNotSuspendingTransaction();
    // For ids [5, 9] this builds "DELETE FROM chat_group_table WHERE id IN (?,?)" and binds 5 at
    // index 1 and 9 at index 2; a null element binds NULL, which matches no row.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM chat_group_table WHERE id IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : groupIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed for this call and released in finally, so later calls can
    // reuse it even after a failure.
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
