/*
 * Holds one user row of comet_chat_users: an image string, a name and the String id that keys the
 * row.
 */
package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;


@Entity(tableName = "comet_chat_users")
public class CometChatUser {

    @ColumnInfo(name = "image")
    public String image;

    /**
     * Defaults to an empty string so a new object never carries a null key.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id = "";

    @ColumnInfo(name = "name")
    public String name;

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
