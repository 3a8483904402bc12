package com.belredex.allysian.data.db.relation;

import androidx.room.Embedded;
import androidx.room.Ignore;


import com.belredex.allysian.data.db.ChatGroup;
import com.belredex.allysian.data.db.ContactEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.enums.RoomMode;

/**
 * A conversation's last message with its contact (one-to-one) or its group; mode is set by the
 * chat list when it sorts the conversations into tabs.
 */
public class SingleChatsInfo {

    @Embedded
    public MessageEntity messageEntity;

    @Embedded(prefix = "contact_")
    public ContactEntity contactEntity;

    @Embedded(prefix = "chat_group_")
    public ChatGroup groupEntity;

    @Ignore
    public RoomMode mode;
}
