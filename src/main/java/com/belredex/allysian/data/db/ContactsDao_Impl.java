/*
 * Implements ContactsDao on a RoomDatabase by writing ContactEntity fields into contact_table and
 * reading them back. Writes use one reusable insertion adapter and one shared delete statement,
 * both set up in the constructor. Each write runs in its own transaction, which commits only if
 * the statement finishes without throwing. The read returns LiveData that Room's invalidation
 * tracker re-runs whenever contact_table changes, and each run maps every cursor row into a new
 * ContactEntity. Booleans are stored as 1 and 0 in isBlocked and isBlockedBy, and any nonzero
 * value reads back as true.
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
public final class ContactsDao_Impl implements ContactsDao {
  // The database that every statement, transaction and invalidation-tracker call here goes
  // through.
  private final RoomDatabase __db;
  // Holds the INSERT OR REPLACE statement and the binding logic that both insert methods share.
  private final EntityInsertionAdapter __insertionAdapterOfContactEntity;
  // Compiled once and reused: acquire hands the statement out and release returns it, so deleteAll
  // does not recompile it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders; Room compiles their SQL lazily, the first time each one is
  // acquired.
  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes, running from 1 for first_name to 10 for
        // isBlockedBy. OR REPLACE deletes any row that conflicts on a unique or primary key before
        // inserting, so inserting an existing contact again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `contact_table`(`first_name`,`middle_name`,`last_name`,`contact_number`,`contact_id`,`full_name`,`user_id`,`image_url`,`isBlocked`,`isBlockedBy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // Nullable strings are bound as SQL NULL rather than skipped. The adapter reuses this
        // statement across rows, so every placeholder must be bound each time, or the previous
        // row's value would remain.
        if (value.firstName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.firstName);
        }
        if (value.middleName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.middleName);
        }
        if (value.lastName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lastName);
        }
        if (value.contactNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contactNumber);
        }
        // contactId is a primitive long, so it is always bound as a number and never as NULL; an
        // unset id is stored as 0.
        stmt.bindLong(5, value.contactId);
        if (value.fullName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fullName);
        }
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
        if (value.imageURL == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imageURL);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_blocked;
        _tmp_blocked = value.blocked ? 1 : 0;
        stmt.bindLong(9, _tmp_blocked);
        final int _tmp_blockedBy;
        _tmp_blockedBy = value.blockedBy ? 1 : 0;
        stmt.bindLong(10, _tmp_blockedBy);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact_table";
        return _query;
      }
    };
  }

  // The insert runs inside a transaction. setTransactionSuccessful is reached only if insert
  // returns, so endTransaction in finally commits in that case and rolls back if insert threw.
  @Override
  public void insertContact(final ContactEntity contact) {
    // Throws if this blocking call is made while the current thread is inside one of Room's
    // suspending transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactEntity.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every entity in the list is written in one transaction, so either all rows are stored or, if
  // one insert throws, none are. An empty list commits without writing anything.
  @Override
  public void insertContacList(final List<ContactEntity> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactEntity.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactEntity>> queryAllContacts() {
    final String _sql = "SELECT * FROM contact_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has observers, Room re-runs the callable on a background executor each
    // time contact_table changes. The false argument means the SELECT is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_table"}, false, new Callable<List<ContactEntity>>() {
      @Override
      public List<ContactEntity> call() throws Exception {
        // Each run opens a fresh cursor over the table's current contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per run, before the row loop, so a missing
          // column throws here instead of producing half-filled entities.
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockedBy");
          // Sized to the row count so the list never has to grow; an empty table gives an empty
          // list, not null.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactEntity _item;
            _item = new ContactEntity();
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _item.firstName = _tmpFirstName;
            final String _tmpMiddleName;
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            _item.middleName = _tmpMiddleName;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _item.lastName = _tmpLastName;
            final String _tmpContactNumber;
            _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            _item.contactNumber = _tmpContactNumber;
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            _item.contactId = _tmpContactId;
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            _item.fullName = _tmpFullName;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.userId = _tmpUserId;
            final String _tmpImageURL;
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
            _item.imageURL = _tmpImageURL;
            final boolean _tmpBlocked;
            final int _tmpBlocked_1;
            _tmpBlocked_1 = _cursor.getInt(_cursorIndexOfBlocked);
            // Example: a stored isBlocked of 1 gives blocked true and 0 gives false; any other
            // nonzero value also reads as true.
            _tmpBlocked = _tmpBlocked_1 != 0;
            _item.blocked = _tmpBlocked;
            final boolean _tmpBlockedBy;
            final int _tmpBlockedBy_1;
            _tmpBlockedBy_1 = _cursor.getInt(_cursorIndexOfBlockedBy);
            _tmpBlockedBy = _tmpBlockedBy_1 != 0;
            _item.blockedBy = _tmpBlockedBy;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a mapping step
          // throws.
          _cursor.close();
        }
      }

      // Every re-run of the callable uses this same query object, so it goes back to Room's pool
      // only when the callable is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The shared statement is acquired before the transaction and released in finally after
  // endTransaction, so it returns to the pool whether the delete commits or throws.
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
