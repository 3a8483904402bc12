package com.belredex.allysian.ui.chat.details.group;

import android.view.LayoutInflater;

import com.belredex.allysian.data.entities.ChatRoomItem;

/**
 * The participants of a group chat shown from its info screen: the room's participant rows, with
 * the remove button for the room's owner.
 */
public class ParticipantAdapterNew extends ParticipantAdapter {

    public ParticipantAdapterNew(LayoutInflater inflater, Listener listener, ContactListener contactListener,
                                 ChatRoomItem chatRoomItem, boolean callFeatureEnabled) {
        super(inflater, listener, contactListener, chatRoomItem, callFeatureEnabled);
    }

    public interface Listener extends ParticipantAdapter.Listener {
    }

    public interface ContactListener extends ParticipantAdapter.ContactListener {
    }
}
