/*
 * Declares the operations for a one-to-one chat info screen: binding its view, setting the
 * contact, deleting the chat, muting, checking friendship and blocking or unblocking.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import com.applozic.mobicommons.people.contact.Contact;

public interface ISingleChatInforPresenter {

    void bindView(SingleChatInfoActivityView singleChatInfoActivityView);

    void deleteChatRoom(Contact contact);

    void muteGroupChat();

    void umuteGroupChat();

    void setContact(Contact contact);

    void getUserIsFriend(Contact contact);

    void blockUser(Contact contact);

    void unblockUser(Contact contact);

}
