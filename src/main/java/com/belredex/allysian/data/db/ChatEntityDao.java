/*
 * Room DAO for chats_table. Inserts replace any row with the same chat_id and is_group, reads come
 * back as plain lists or as LiveData, and deletes go by id or clear the whole table.
 */
package com.belredex.allysian.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;


import com.belredex.allysian.data.db.relation.ChatWithSender;

@Dao
public interface ChatEntityDao {

    /**
     * REPLACE overwrites the whole row for an existing chat_id and is_group pair, so any field
     * left unset on the new object is lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChat(ChatEntity chat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChats(List<ChatEntity> chats);

    /**
     * Blocking read of every row, in no set order.
     */
    @Query("SELECT * FROM chats_table")
    List<ChatEntity> queryAll();

    /**
     * The same rows as LiveData, which re-queries whenever the table changes.
     */
    @Query("SELECT * FROM chats_table")
    LiveData<List<ChatEntity>> queryAllLiveData();

    /**
     * The LEFT JOIN keeps chats that have no matching user; rows come newest last_time first, by
     * text order.
     */
    @Query("SELECT chats_table.*, comet_chat_users.image AS sender_image, comet_chat_users.id AS sender_id, comet_chat_users.name AS sender_name"
            + " FROM chats_table LEFT JOIN comet_chat_users ON comet_chat_users.id = chats_table.from_id ORDER BY chats_table.last_time DESC")
    LiveData<List<ChatWithSender>> queryAllChats();

    /**
     * Returns a list because chat_id alone is not the key: at most one group row and one non-group
     * row.
     */
    @Query("SELECT * FROM chats_table WHERE chat_id = :chatId")
    List<ChatEntity> loadById(String chatId);

    @Query("DELETE FROM chats_table WHERE chat_id = :chatId")
    void deleteById(String chatId);

    @Query("DELETE FROM chats_table")
    void deleteAll();
}
