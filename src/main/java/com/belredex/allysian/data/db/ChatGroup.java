/*
 * Holds one group chat row of Room's chat_group_table, with public fields that Room reads and
 * writes directly and plain getters and setters over the same fields.
 */
package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;


/**
 * A group chat of the chat service, keyed by its client group id.
 */
@Entity(tableName = "chat_group_table")
public class ChatGroup {

    /**
     * A plain integer column rather than the key, so several rows may share a value;
     * ChatGroupDao.deleteGroupsByIds matches rows on this column.
     */
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    /**
     * The primary key; it starts as an empty string so a new object never holds null, and
     * inserting a group whose key already exists replaces that row.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "client_group_Id")
    public String clientGroupId = "";

    /**
     * Stored in the admin_id column although the field is named adminKey.
     */
    @ColumnInfo(name = "admin_id")
    public String adminKey;

    /**
     * Stored as given; nothing here keeps this count in step with the avatar list.
     */
    @ColumnInfo(name = "users_count")
    public int userCount;

    /** The members' image URLs as a JSON array. */
    @ColumnInfo(name = "users_avatars")
    public String userAvatars;

    @ColumnInfo(name = "group_type")
    public String groupType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientGroupId() {
        return clientGroupId;
    }

    public void setClientGroupId(@NonNull String clientGroupId) {
        this.clientGroupId = clientGroupId;
    }

    public String getAdminKey() {
        return adminKey;
    }

    public void setAdminKey(String adminKey) {
        this.adminKey = adminKey;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getUserAvatars() {
        return userAvatars;
    }

    public void setUserAvatars(String userAvatars) {
        this.userAvatars = userAvatars;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
