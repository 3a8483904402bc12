/*
 * Declares access to comet_chat_users: single and batch inserts that replace any row with the same
 * id, an observable query of all rows, a lookup by id, and clearing the table.
 */
package com.belredex.allysian.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;


@Dao
public interface CometChatUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(CometChatUser user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUsers(List<CometChatUser> users);

    @Query("SELECT * FROM comet_chat_users")
    LiveData<List<CometChatUser>> queryAllUsers();

    @Query("SELECT * FROM comet_chat_users WHERE id = :userId")
    CometChatUser queryUser(String userId);

    @Query("DELETE FROM comet_chat_users")
    void deleteAll();
}
