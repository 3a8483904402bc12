/*
 * The create-chat screen's contract: bind a view, load contact pages, turn chosen users into a
 * chat, then unbind.
 */
package com.belredex.allysian.ui.chat_v2;

import com.belredex.allysian.data.entities.UserEntity;

import java.util.List;

public interface ICreateChatPresenter {
    void bindView(ICreateChatView view);

    void createChatWithUUIDS(List<UserEntity> users, String groupName);

    void unbindView();

    void getContacts(int page);
}
