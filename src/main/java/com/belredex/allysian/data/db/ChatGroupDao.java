/*
 * Declares the writes on chat_group_table: a batch insert that replaces rows with the same
 * clientGroupId, deletion matched on the non-key id column, and clearing the table.
 */
package com.belredex.allysian.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;


@Dao
public interface ChatGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ChatGroup> groups);

    @Query("DELETE FROM chat_group_table WHERE id IN (:groupIds)")
    void deleteGroupsByIds(List<Integer> groupIds);

    @Query("DELETE FROM chat_group_table")
    void deleteAll();
}
