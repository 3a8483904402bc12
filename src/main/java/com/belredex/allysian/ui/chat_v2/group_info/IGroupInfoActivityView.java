/*
 * Declares what the group info screen must do when the presenter drives it: progress and errors,
 * member and participant lists, admin and group details, lock and mute state, tags, the
 * add-contacts screen and closing.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;
import com.belredex.allysian.chat.models.MemberModel;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.MvpView;

import java.util.List;

public interface IGroupInfoActivityView extends MvpView {

    void groupNameUpdated();

    void openAddContacts(ChatRoomItem chatRoomItem);

    /**
     * next is true when the server reported another page.
     */
    void updateParticipantList(List<UserEntity> participantList, boolean next);

    void showLoadingProgress();

    /**
     * The throwable may be null when the server returned no results.
     */
    void showLoadingContactsError(Throwable throwable);

    void hideLoadingProgress();

    void setGroupInfo(MemberModel model);

    void setMembersList(MemberModel model);

    void updateChannelInfo(Channel channelInfo);

    void setLockChat();

    void setUnLockChat();

    void addContactIsEnable(boolean enable);

    void finish();

    void setAdminInfo(Contact contact, Channel channel);

    void showDND(boolean isDND);

    /**
     * The group presenter passes an empty current user id.
     */
    void showTagList(List<Tags> tags, String tagOperator, String currentUserId);
}
