/*
 * Declares the operations the group info screen calls on its presenter: binding, choosing the
 * group, loading members and participants, renaming, locking, leaving, exploding, clearing
 * history, adding contacts and muting.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.chat.models.MemberModel;

import java.util.Map;

public interface IGroupInfoPresenter {

    void bindView(IGroupInfoActivityView IGroupInfoActivityView);

    void unbindView();

    MemberModel getGroupParticipants();

    void updateGroupName(Channel channel);

    void getListParticipant(String room_id, int page);

    void openOneToOneChat(Contact contact);

    void removeUser(String user_id, Integer channelKey);

    Channel getChannelInfo();

    void lockChatRoom(Map<String, String> metaData, Channel channel);

    void unLockChatRoom(Map<String, String> metaData, Channel channel);

    void explodeChatRoom(String channel);

    void leaveRoom(String channel);

    /**
     * GroupInfoPresenter reads the context from the bound view here, so this must follow bindView.
     */
    void setChatId(int chatId);

    void getGroupInfo();

    void addContact();

    void deleteChatRoom(Integer channel);

    void mapChatRoomItem();

    void muteGroupChat();

    void umuteGroupChat();

}
