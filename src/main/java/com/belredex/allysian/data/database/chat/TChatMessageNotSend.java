/*
 * ActiveAndroid model for the "TChatMessageNotSend" table, keeping one message text per chat room
 * id. It offers two static queries: one fetching a single row by room and one listing every row.
 */
package com.belredex.allysian.data.database.chat;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "TChatMessageNotSend")
public class TChatMessageNotSend extends Model  {
    @Column(name = "room_id")
    public String room_id;

    @Column(name = "message")
    public String message;

    /**
     * executeSingle yields one matching row, so if a room has several rows only one of them is
     * returned.
     */
    public static TChatMessageNotSend getMessageByRoomId(String room_id) {
        return new Select().
                from(TChatMessageNotSend.class)
                .where("room_id=?", room_id)
                .executeSingle();
    }

    public static List<TChatMessageNotSend> all() {
        return new Select().
                from(TChatMessageNotSend.class).execute();
    }
}
