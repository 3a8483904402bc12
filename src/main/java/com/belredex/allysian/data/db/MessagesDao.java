/*
 * Declares Room access to message_table, which holds one latest message per conversation key
 * (to_user, group_id). Inserts overwrite the row that has the same key. List queries return
 * LiveData that refreshes when the table changes. Lookups and deletes pick one-to-one chats with
 * group_id = 0 and group chats by their group id.
 */
package com.belredex.allysian.data.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;


import com.belredex.allysian.data.db.relation.SingleChatsInfo;

@Dao
public interface MessagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(MessageEntity message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessageList(List<MessageEntity> messages);

    /**
     * Newest first, ordered by message_time.
     */
    @Query("SELECT * FROM message_table ORDER BY message_time DESC")
    LiveData<List<MessageEntity>> queryAllMessages();

    /**
     * Rows whose is_read is stored as 0, in no defined order.
     */
    @Query("SELECT * FROM message_table WHERE is_read = 0")
    LiveData<List<MessageEntity>> getUnreadMessages();

    /**
     * Each LEFT JOIN has its own guard on group_id, so a one-to-one row (group_id 0) can match
     * only a contact and a group row can match only a chat group. A row with no match keeps its
     * message and gets NULL in the joined columns. The joined columns take contact_ and
     * chat_group_ prefixes so they cannot clash with message_table names such as client_group_id.
     */
    @Query("SELECT message_table.*,"
            + " contact_table.first_name AS contact_first_name, contact_table.middle_name AS contact_middle_name,"
            + " contact_table.last_name AS contact_last_name, contact_table.contact_number AS contact_contact_number,"
            + " contact_table.contact_id AS contact_contact_id, contact_table.full_name AS contact_full_name,"
            + " contact_table.user_id AS contact_user_id, contact_table.image_url AS contact_image_url,"
            + " contact_table.isBlocked AS contact_isBlocked, contact_table.isBlockedBy AS contact_isBlockedBy,"
            + " chat_group_table.id AS chat_group_id, chat_group_table.name AS chat_group_name,"
            + " chat_group_table.client_group_Id AS chat_group_client_group_Id, chat_group_table.admin_id AS chat_group_admin_id,"
            + " chat_group_table.users_count AS chat_group_users_count, chat_group_table.users_avatars AS chat_group_users_avatars,"
            + " chat_group_table.group_type AS chat_group_group_type"
            + " FROM message_table"
            + " LEFT JOIN contact_table ON message_table.group_id = 0 AND contact_table.user_id = message_table.to_user"
            + " LEFT JOIN chat_group_table ON message_table.group_id != 0 AND chat_group_table.id = message_table.group_id"
            + " ORDER BY message_table.message_time DESC")
    LiveData<List<SingleChatsInfo>> queryAllMessagesWithContacts();

    /**
     * Several rows can share one group_id with different to_user values; this returns one of them,
     * or null when none match.
     */
    @Query("SELECT * FROM message_table WHERE group_id = :groupId")
    MessageEntity queryGroupConversation(String groupId);

    /**
     * (to_user, 0) is a complete primary key, so at most one row matches; the result is null if
     * none does.
     */
    @Query("SELECT * FROM message_table WHERE to_user = :userId AND group_id = 0")
    MessageEntity queryOneToOneConversation(String userId);

    /**
     * Group rows for the same to_user are kept, because the condition requires group_id = 0.
     */
    @Query("DELETE FROM message_table WHERE to_user = :userId AND group_id = 0")
    void deleteMessageByUserId(String userId);

    @Query("DELETE FROM message_table WHERE group_id = :channelId")
    void deleteMessageByChannelId(Integer channelId);

    /**
     * Runs the same delete as deleteMessageByChannelId.
     */
    @Query("DELETE FROM message_table WHERE group_id = :channelId")
    void removeMessageByChannelId(Integer channelId);

    /**
     * Room expands the list into one placeholder per element.
     */
    @Query("DELETE FROM message_table WHERE group_id IN (:groupIds)")
    void deleteListMessagesByGroupId(List<Integer> groupIds);

    @Query("DELETE FROM message_table")
    void deleteAll();
}
